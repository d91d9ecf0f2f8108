/*
 * Registers itself under thematic:explosive when constructed. It explodes at the exact hit point
 * on a block, or at the target's position when a living target is hit. Target hits explode only
 * when the shooter is allowed to hit that target, and the client never creates the explosion.
 */
package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

/**
 * A small explosion (power 2) where the hit lands, on a block or on a target. It breaks no blocks.
 */
public class ExplosiveEffect implements AbilityEffect {
    private static final float POWER = 2.0F;

    /**
     * Registration happens here, so each new instance replaces the last one under the same
     * identifier.
     */
    public ExplosiveEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "explosive");
    }

    @Override
    public void effect(class_3965 blockHitResult, class_1297 projectile) {
        explode(projectile.method_37908(), projectile, blockHitResult.method_17784());
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        // When the shooter may not hit the target, no explosion happens at all.
        if (!shooter.thematic$canHit(target)) return;
        explode(target.method_37908(), projectile, target.method_19538());
    }

    private static void explode(class_1937 world, class_1297 source, class_243 pos) {
        if (world.field_9236) return;
        // The projectile is passed as the source entity of the explosion.
        world.method_8437(source, pos.field_1352, pos.field_1351, pos.field_1350, POWER, class_1937.class_7867.field_40888);
    }
}
