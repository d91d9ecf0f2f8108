// Stand-in for Minecraft's ExplosiveProjectileEntity (class_1668): a projectile pushed along a fixed direction each tick until it hits something.
package net.minecraft;

public abstract class class_1668 extends class_1676 {
    public double field_7601;
    public double field_7600;
    public double field_7599;

    protected class_1668(class_1299<? extends class_1668> type, class_1937 world) {
        super(type, world);
    }

    protected class_1668(class_1299<? extends class_1668> type, class_1309 owner, double directionX, double directionY, double directionZ, class_1937 world) {
        this(type, world);
        method_7432(owner);
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
        class_243 power = new class_243(directionX, directionY, directionZ).method_1029().method_1021(0.1);
        this.field_7601 = power.field_1352;
        this.field_7600 = power.field_1351;
        this.field_7599 = power.field_1350;
    }

    /** Hits what is in the way, then moves, slowed by drag and pushed by its power. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) {
            class_239 hit = class_1675.method_49997(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
        }
        if (method_31481()) return;
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        // Drag is always 0.95 here; vanilla uses 0.8 in water.
        method_18799(v.method_1021(0.95).method_1031(field_7601, field_7600, field_7599));
        class_1675.method_7484(this, 0.2f);
    }
}
