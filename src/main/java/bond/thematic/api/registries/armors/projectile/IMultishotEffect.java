package bond.thematic.api.registries.armors.projectile;

import bond.thematic.api.registries.entity.ThematicArrowEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;

/**
 * An arrow that sheds extra arrows while it flies; a hit itself sets off nothing.
 */
public interface IMultishotEffect extends IEffectLike {

    @Override
    default void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
    }

    /**
     * Spawns amplifier() pairs of plain arrows (no arrow type, so they never split again), turned 10
     * degrees more to each side per pair, with the same speed, owner and damage as the arrow.
     */
    @SuppressWarnings("unchecked")
    default void applyMulti(ThematicArrowEntity arrow) {
        class_1937 world = arrow.method_37908();
        if (world.field_9236)
            return;

        class_1297 owner = arrow.method_24921();
        class_243 velocity = arrow.method_18798();
        // The amplifier is truncated and raised to at least 1, so 0 or 0.7 still gives one pair.
        // Example: 3 gives six arrows at 10, 20 and 30 degrees to each side.
        int pairs = Math.max(1, (int) amplifier());
        for (int i = 1; i <= pairs; i++) {
            for (int side = -1; side <= 1; side += 2) {
                float angle = (float) Math.toRadians(10.0 * i * side);
                // Each split uses the arrow's own entity type; the unchecked cast relies on that
                // type creating ThematicArrowEntity.
                ThematicArrowEntity split = new ThematicArrowEntity((class_1299<? extends ThematicArrowEntity>) arrow.method_5864(), world);
                split.method_7432(owner);
                split.method_7438(arrow.method_7448());
                split.method_33574(arrow.method_19538());
                class_243 splitVelocity = velocity.method_1024(angle);
                // The splits are given the length of the arrow's velocity as their speed, so they
                // fly as fast as the arrow that shed them.
                split.method_7485(splitVelocity.field_1352, splitVelocity.field_1351, splitVelocity.field_1350, (float) velocity.method_1033(), 0.0f);
                world.method_8649(split);
            }
        }
    }
}
