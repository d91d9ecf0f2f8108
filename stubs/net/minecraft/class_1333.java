// Stand-in for Minecraft's LookControl (class_1333): turns a mob's head towards what it looks at.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    /** Turns the head and pitch towards the entity's eyes, by at most the given degrees. */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        // Turns at once here; Minecraft turns on its tick.
        class_243 d = entity.method_33571().method_1020(mob.method_33571());
        float yaw = (float) (Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0);
        float pitch = (float) -Math.toDegrees(Math.atan2(d.field_1351, d.method_37267()));
        mob.method_5847(mob.method_5791() + class_3532.method_15363(class_3532.method_15393(yaw - mob.method_5791()), -maxYawChange, maxYawChange));
        mob.method_36457(mob.method_36455() + class_3532.method_15363(pitch - mob.method_36455(), -maxPitchChange, maxPitchChange));
    }
}
