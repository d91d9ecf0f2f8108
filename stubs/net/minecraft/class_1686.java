// Stand-in for Minecraft's PotionEntity (class_1686): a thrown potion that splashes its effects on the living entities near where it lands.
package net.minecraft;

import java.util.List;

public class class_1686 extends class_3857 {
    public class_1686(class_1299<? extends class_1686> type, class_1937 world) {
        super(type, world);
    }

    public class_1686(class_1937 world, class_1309 owner) {
        super(class_1299.field_6045, owner, world);
    }

    @Override
    protected class_1792 method_16942() { return class_1802.field_8436; }

    /** Each effect reaches entities within 4 blocks, its duration scaled down with distance (full on a direct hit). */
    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (method_37908().field_9236) return;
        List<class_1293> effects = class_1844.method_8067(method_16943());
        class_1297 direct = hitResult instanceof class_3966 e ? e.method_17782() : null;
        for (class_1309 target : method_37908().method_18467(class_1309.class, method_5829().method_1009(4.0, 2.0, 4.0))) {
            double distSq = method_5858(target);
            if (distSq >= 16.0) continue;
            double factor = target == direct ? 1.0 : 1.0 - Math.sqrt(distSq) / 4.0;
            // Instant effects take this duration rule too; Minecraft applies them at once instead.
            for (class_1293 effect : effects) {
                int duration = (int) (factor * effect.method_5584() + 0.5);
                if (duration > 20) target.method_37222(new class_1293(effect.method_5579(), duration, effect.method_5578()), method_24921());
            }
        }
        method_31472();
    }
}
