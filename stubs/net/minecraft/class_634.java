// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the client's play connection and what it received.
package net.minecraft;

public class class_634 {
    private final class_1863 recipeManager = new class_1863();

    public class_634(class_310 client) {
    }

    public class_1863 method_2877() {
        return recipeManager;
    }
}
