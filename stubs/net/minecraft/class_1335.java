// Stand-in for Minecraft's MoveControl (class_1335): where a mob wants to move and how fast; ticking turns it and sets its speeds.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370;
    protected double field_6369;
    protected double field_6367;
    protected double field_6372;
    protected float forwardMovement;
    protected float sidewaysMovement;
    protected class_1336 field_6374 = class_1336.field_6377;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        if (field_6374 != class_1336.field_6379) field_6374 = class_1336.field_6378;
    }

    /** Stores a strafe request (forward and sideways amounts). */
    public void method_6243(float forward, float sideways) {
        this.field_6374 = class_1336.field_6376;
        this.forwardMovement = forward;
        this.sidewaysMovement = sideways;
        this.field_6372 = 0.25;
    }

    public boolean method_6241() { return field_6374 == class_1336.field_6378; }

    public void method_6240() {
        float speed = (float) (field_6372 * field_6371.method_26825(class_5134.field_23719));
        if (field_6374 == class_1336.field_6376) {
            field_6371.method_6125(speed);
            field_6371.method_5930(forwardMovement);
            field_6371.field_6212 = sidewaysMovement;
            field_6374 = class_1336.field_6377;
        } else if (field_6374 == class_1336.field_6378) {
            // Unlike Minecraft, moving to a spot never jumps and does not stop when the mob is
            // already there; it only turns by up to 90 degrees and sets the speed.
            field_6374 = class_1336.field_6377;
            double dx = field_6370 - field_6371.method_23317(), dz = field_6367 - field_6371.method_23321();
            float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
            field_6371.method_36456(method_6238(field_6371.method_36454(), yaw, 90.0f));
            field_6371.method_6125(speed);
        } else {
            field_6371.method_5930(0.0f);
        }
    }

    /** Turns from one angle towards another by at most max degrees. */
    protected float method_6238(float from, float to, float max) {
        float diff = class_3532.method_15363(class_3532.method_15393(to - from), -max, max);
        float result = from + diff;
        if (result < 0.0f) result += 360.0f;
        else if (result > 360.0f) result -= 360.0f;
        return result;
    }

    public enum class_1336 {
        field_6377, field_6378, field_6376, field_6379
    }
}
