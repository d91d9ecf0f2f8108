/*
 * Sets hittable living targets in a radius on fire and draws a particle ring there, on the server
 * side only.
 */
package bond.thematic.api.registries.armors.projectile;

import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.GadgetUtil;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;

public interface IIncendiaryEffect extends IEffectLike {

    default void applyIncendiaryEffect(class_1937 world, class_243 pos, class_1309 attacker, double radius, double fireDuration) {
        // Client worlds return at once, so neither the fire nor the particles start there.
        if (world.field_9236) return;

        GadgetUtil.effectCircle(world, pos, (int) radius).forEach(target -> {
            if (attacker.thematic$canHit(target)) {
                // fireDuration is in seconds here; applyEffect converts duration() from ticks
                // to seconds before passing it in.
                target.method_20803((int) (fireDuration * 20));
            }
        });

        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(world, pos,
                new CircleParticle( 2, (float) radius, 24, ThematicParticleTypes.field_27783));
    }

    @Override
    default void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
        // The default 120 ticks becomes 6.0 seconds here, and 120 fire ticks again.
        applyIncendiaryEffect(world, pos, attacker, radius(), duration() / 20.0);
    }
}
