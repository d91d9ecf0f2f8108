// Stand-in for Minecraft's AbstractTeam (class_270): a named team; friendly fire on by default.
package net.minecraft;

public class class_270 {
    private boolean friendlyFire = true;

    public class_270(String name) { }

    public boolean method_1205() { return friendlyFire; }

    /** The same team. */
    public boolean method_1206(class_270 other) { return other != null && this == other; }
}
