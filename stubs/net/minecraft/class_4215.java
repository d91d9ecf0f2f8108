// Stand-in for Minecraft's LookTargetUtil (class_4215): brain helpers for looking at targets.
package net.minecraft;

public class class_4215 {
    /** Turns the entity's head towards the target. */
    public static void method_19554(class_1309 entity, class_1309 target) {
        class_243 d = target.method_33571().method_1020(entity.method_33571());
        entity.method_5847((float) (Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0));
    }
}
