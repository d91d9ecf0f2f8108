// Stand-in for Minecraft's AbstractDecorationEntity (class_1530): paintings, item frames and the like.
package net.minecraft;

public abstract class class_1530 extends class_1297 {
    protected class_1530(class_1299<? extends class_1530> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() { }

    @Override
    protected void method_5749(class_2487 nbt) { }

    @Override
    protected void method_5652(class_2487 nbt) { }
}
