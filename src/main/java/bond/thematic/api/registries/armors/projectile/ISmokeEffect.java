/*
 * Drops smoke for a projectile hit. applyEffect runs applySmokeEffect, which spawns amplifier()
 * smoke screen entities around the hit point plus a smoke particle burst. applyTearGasEffect is a
 * separate variant that adds nausea and slowness.
 */
package bond.thematic.api.registries.armors.projectile;

import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.SmokeScreenEntity;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;

public interface ISmokeEffect extends IEffectLike {

    default void applySmokeEffect(class_1937 world, class_243 pos, class_1309 attacker, double radius, double duration) {
        if (world.field_9236) return;

        // amplifier() is re-read on each pass. The default 2 spawns two entities, and 2.5 would
        // spawn three.
        for (int i = 0; i < amplifier(); i++) {
            SmokeScreenEntity smokeEntity = new SmokeScreenEntity(ThematicEntities.SMOKE_SCREEN_ENTITY_ENTITY_TYPE, world);
            // Random offset within radius
            double angle = Math.random() * 2 * Math.PI;
            // Distance is uniform along the radius rather than over the area, so spots near the
            // centre come up more often; height stays at the hit point's y.
            double distance = Math.random() * radius;
            double xOffset = Math.cos(angle) * distance;
            double zOffset = Math.sin(angle) * distance;

            smokeEntity.method_5814(pos.field_1352 + xOffset, pos.field_1351, pos.field_1350 + zOffset);
            smokeEntity.method_7432(attacker);
            world.method_8649(smokeEntity);
        }

        ThematicParticleSystems.THICK_SMOKE_BOMB_SYSTEM.spawn(world, pos,
                new CircleParticle( 0, (float) radius, 30, class_2398.field_17431));
    }

    default void applyTearGasEffect(class_1937 world, class_243 pos, class_1309 attacker, double radius, double duration) {
        // Particles are drawn before the client check, so both sides show the gas while only the
        // server adds effects.
        ThematicParticleSystems.THICK_SMOKE_BOMB_SYSTEM.spawn(world, pos,
                new CircleParticle( 0, (float) radius, 30, ThematicParticleTypes.GREEN_GAS));

        if (world.field_9236) return;

        // Apply nausea and slowness effects to entities in radius
        GadgetUtil.effectCircle(world, pos, (int) radius).forEach(target -> {
            if (attacker.thematic$canHit(target)) {
                // Short nausea effect
                target.method_6092(new class_1293(class_1294.field_5916, (int) (duration / 2), 1, false, false));
                // Longer slowness effect
                target.method_6092(new class_1293(class_1294.field_5909, (int) duration, 2, false, false));
            }
        });
    }

    @Override
    default void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
        applySmokeEffect(world, pos, attacker, radius(), duration());
    }
}
