// Stand-in for Minecraft's ThrownItemEntity (class_3857): a thrown projectile drawn as the item it carries.
package net.minecraft;

public abstract class class_3857 extends class_1676 implements class_3856 {
    private class_1799 item = class_1799.field_8037;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        method_7432(owner);
    }

    /**
     * Keeps the full copy, where Minecraft keeps a one-item copy in tracked, synced data.
     */
    public void method_16940(class_1799 stack) { this.item = stack.method_7972(); }

    protected abstract class_1792 method_16942();

    protected class_1799 method_16943() { return item.method_7960() ? new class_1799(method_16942()) : item; }

    public class_1799 method_7495() { return method_16943(); }
}
