// Stand-in for Minecraft's AbstractFireballEntity (class_3855): a projectile pushed along by a fixed power,
// drawn as an item.
package net.minecraft;

public abstract class class_3855 extends class_1676 implements class_3856 {
    public double field_7601;
    public double field_7600;
    public double field_7599;
    private class_1799 item = class_1799.field_8037;

    public class_3855(class_1299<? extends class_3855> type, class_1937 world) { super(type, world); }

    public class_3855(class_1299<? extends class_3855> type, double x, double y, double z, double directionX, double directionY, double directionZ, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
        setPower(directionX, directionY, directionZ);
    }

    public class_3855(class_1299<? extends class_3855> type, class_1309 owner, double directionX, double directionY, double directionZ, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23318(), owner.method_23321(), directionX, directionY, directionZ, world);
        method_7432(owner);
    }

    /** Power is the direction scaled to a length of 0.1; the fireball starts moving with it. */
    private void setPower(double x, double y, double z) {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length == 0.0) return;
        this.field_7601 = x / length * 0.1;
        this.field_7600 = y / length * 0.1;
        this.field_7599 = z / length * 0.1;
        method_18799(new class_243(field_7601, field_7600, field_7599));
    }

    public class_1799 method_7495() { return item.method_7960() ? new class_1799(class_1802.field_8814) : item; }
}
