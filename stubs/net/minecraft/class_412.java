// Stand-in for Minecraft's ConnectScreen (class_412): shown while connecting; no connection is made here.
package net.minecraft;

public class class_412 extends class_437 {
    private class_412(class_437 parent, class_639 address, class_642 info) {
        super(class_2561.method_43471("connect.connecting"));
    }

    // connect: opens the connecting screen for the address.
    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info, boolean quickPlay) {
        // Only opens the screen here; Minecraft also starts connecting to the address.
        client.method_1507(new class_412(parent, address, info));
    }
}
