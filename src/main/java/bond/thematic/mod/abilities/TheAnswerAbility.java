/*
 * An ultimate that spawns a particle circle on activation. Then, on every active tick, it hurts
 * and debuffs each entity in range except angry bats. Damage, duration and amplifier come from the
 * inherited per-player values. The three debuffs last a quarter of the ability's duration and are
 * reapplied each tick while a target stays in range.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.HashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;

import org.jetbrains.annotations.NotNull;

public class TheAnswerAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public TheAnswerAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The inherited isBlocked is checked together with the cooldown and the client-side test.
        return this.getCooldown(player) <= 0 && !isBlocked(player) && !player.method_37908().field_9236;
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {

        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(4f, 12f, 45, class_2398.field_11237));
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity)).forEach(entity -> {

            // Entities of type ANGRY_BAT_ENTITY are excluded, so this aura never damages or
            // debuffs them.
            if (entity.method_5864() == ThematicEntities.ANGRY_BAT_ENTITY){
                return;
            }

            // Damage is dealt on every active tick, not once, so total damage grows with the time
            // a target spends in range.
            entity.method_5643(entity.method_48923().method_48802(playerEntity), (float) this.damage(playerEntity));
            // duration / 4 is truncated to int, so a duration of 150 gives 37 ticks. The player is
            // passed as the source of each effect.
            entity.method_37222(new class_1293(ThematicStatusEffects.field_5911, (int) (this.duration(playerEntity) / 4), (int) this.amplifier(playerEntity)), playerEntity);
            entity.method_37222(new class_1293(ThematicStatusEffects.STUN, (int) (this.duration(playerEntity) / 4)), playerEntity);
            entity.method_37222(new class_1293(ThematicStatusEffects.QUESTIONING, (int) (this.duration(playerEntity) / 4)), playerEntity);
        });
    }

    @Override
    public HashMap<Stat, Integer> getEffectedStats() {
        HashMap<Stat, Integer> statStats = new HashMap<>();
        // Sets a utility weight of 88.
        statStats.put(Stats.UTILITY, 2*44);
        return statStats;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
