/*
 * Keeps ThrowPotionAbility's construction but replaces the press with an area fire attack. A press
 * plays a sound, then after 50 milliseconds handles each entity that aoeTargets returns. Each one
 * gets fire time from the ability's duration, takes damage, and has a particle ring spawned at its
 * position. The ability is marked active for the cooldown length straight away, before the delayed
 * hit runs.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.sounds.ThematicSounds;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class ChemicalBurnAbility extends ThrowPotionAbility {
    public ChemicalBurnAbility(final String abilityId, final boolean lingering, final Integer color, final class_1293... effects) {
        super(abilityId, lingering, color, effects);
    }

    @Override
    public void onPress(final @NotNull class_1657 playerEntity, final @NotNull class_1799 armorStack) {
        this.playSound(playerEntity, ThematicSounds.field_15081, 0);
        // Targets are gathered when the task runs, not at press time. Entities that enter or leave
        // the range during the 50 ms delay are therefore counted by where they are when it fires.
        this.scheduleTaskMilliseconds("fire", 50L, server -> {
            final List<class_1309> targets = AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity));
            targets.forEach(livingEntity -> {
                livingEntity.method_20803((int) this.duration(playerEntity));
                livingEntity.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) this.damage(playerEntity));
                // CircleParticle gets (range - 1) / 2, range - 1 and 24. For example, range 5
                // gives 2.0 and 4.0.
                ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(),
                        livingEntity.method_19538(), new CircleParticle((float) (this.range(playerEntity) - 1) / 2,
                                (float) (this.range(playerEntity) - 1), 24, ThematicParticleTypes.field_11240));
            });
        });
        this.setActive(playerEntity, this.cooldown(playerEntity), false);
    }
}
