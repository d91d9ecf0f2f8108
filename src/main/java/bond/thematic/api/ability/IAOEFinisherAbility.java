package bond.thematic.api.ability;

import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A temporarily active ability that ends with a finisher: when it runs out, every target within
 * range gets the finisher effects and the finisher particles are spawned.
 */
public interface IAOEFinisherAbility extends ITemporarilyActiveAbility {

    CircleParticle getFinisherParticleData(class_1657 player);

    List<class_1293> getFinisherStatusEffects(class_1657 player, class_1309 target);

    default void spawnFinisherParticles(class_1657 player) {
        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(), getFinisherParticleData(player));
    }

    /**
     * Does not call the inherited onDeactivate. An implementation that overrides this must run the
     * finisher itself if it still wants it.
     */
    @Override
    default void onDeactivate(class_1657 player, class_1799 armorStack) {
        // Returning on the client means the particles, too, are spawned only from the server.
        if (player.method_37908().field_9236) return;

        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            if (target == player) continue;
            // An ability that also deals area damage spares the same targets here.
            if (this instanceof IAOEDamageAbility damageAbility && !damageAbility.shouldAffectTarget(player, target)) continue;

            for (class_1293 effect : getFinisherStatusEffects(player, target)) {
                target.method_6092(effect);
            }
        }
        // Spawned once at the player's position after all targets are handled, even when no target
        // was in range.
        spawnFinisherParticles(player);
    }
}
