// Stand-in for Minecraft's ItemEntity (class_1542): an item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    public void method_6988() { this.pickupDelay = 10; }

    @Override
    public void method_5773() {
        super.method_5773();
        // Unlike Minecraft, where a delay of 32767 means the item can never be picked up, every
        // positive delay counts down here.
        if (pickupDelay > 0) pickupDelay--;
    }

    @Override
    protected void method_5693() { }

    @Override
    protected void method_5749(class_2487 nbt) { pickupDelay = nbt.method_10568("PickupDelay"); }

    @Override
    protected void method_5652(class_2487 nbt) { nbt.method_10575("PickupDelay", (short) pickupDelay); }
}
