// Stand-in for Minecraft's ServerInfo (class_642): a server list entry's address.
package net.minecraft;

public class class_642 {
    public String field_3761;

    public class_642(String name, String address, boolean local) {
        // The name and local flag are dropped, unlike Minecraft's ServerInfo, which keeps them.
        this.field_3761 = address;
    }
}
