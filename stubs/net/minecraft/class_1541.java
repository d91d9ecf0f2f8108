// Stand-in for Minecraft's TntEntity (class_1541): primed TNT whose fuse counts down; at zero it is removed (no explosion is simulated).
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse = 80;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
        super(type, world);
    }

    public void method_6967(int fuse) { this.fuse = fuse; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (--fuse <= 0) method_31472();
    }

    @Override
    protected void method_5693() { }

    @Override
    protected void method_5749(class_2487 nbt) { fuse = nbt.method_10568("Fuse"); }

    @Override
    protected void method_5652(class_2487 nbt) { nbt.method_10575("Fuse", (short) fuse); }
}
