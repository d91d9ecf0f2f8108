// Stand-in for Minecraft's GenericContainerScreen (class_476): a chest-like screen over its handler; draws nothing.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    public class_476(class_1707 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }
}
