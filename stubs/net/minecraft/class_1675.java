// Stand-in for Minecraft's ProjectileUtil (class_1675): entity raycasts and turning a projectile along its motion.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    /** The nearest entity (other than the source) whose box the segment min..max crosses within maxDistanceSq. */
    public static class_3966 method_18075(class_1297 source, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistanceSq) {
        double best = maxDistanceSq;
        class_1297 hit = null;
        class_243 hitPos = null;
        for (class_1297 e : source.method_37908().method_8333(source, box, predicate)) {
            class_238 eb = e.method_5829().method_1014(0.3);
            java.util.Optional<class_243> p = eb.method_992(min, max);
            if (p.isPresent()) {
                double d = min.method_1025(p.get());
                if (d < best) {
                    best = d;
                    hit = e;
                    hitPos = p.get();
                }
            }
        }
        return hit == null ? null : new class_3966(hit, hitPos);
    }

    /** What the entity runs into during this tick's motion: an entity if one is in the way, else the block ray result. */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 from = entity.method_19538();
        class_243 to = from.method_1019(entity.method_18798());
        class_239 blockHit = entity.method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
        if (blockHit.method_17783() != class_239.class_240.field_1333) to = blockHit.method_17784();
        class_3966 entityHit = method_18075(entity, from, to, entity.method_5829().method_18804(entity.method_18798()).method_1014(1.0),
                predicate, Double.MAX_VALUE);
        return entityHit != null ? entityHit : blockHit;
    }

    /** Turns the entity towards its motion, moving the given fraction of the way. */
    public static void method_7484(class_1297 entity, float delta) {
        class_243 v = entity.method_18798();
        if (v.method_1027() == 0.0) return;
        float yaw = (float) Math.toDegrees(Math.atan2(v.field_1350, v.field_1352)) + 90.0f;
        float pitch = (float) Math.toDegrees(Math.atan2(v.method_37267(), v.field_1351)) - 90.0f;
        // Vanilla first shifts the old angles by 360 so the turn takes the short way; here it can
        // swing across ±180 the long way.
        entity.method_36457(class_3532.method_16439(delta, entity.field_6004, pitch));
        entity.method_36456(class_3532.method_16439(delta, entity.field_5982, yaw));
    }
}
