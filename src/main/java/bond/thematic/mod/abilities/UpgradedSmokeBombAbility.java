/*
 * On press, sets the cooldown, spawns a circle of thick smoke at the caster, and gives
 * ThematicStatusEffects.field_38092 at amplifier 1, for this ability's duration, to each area
 * target except the caster that does not already have it. A press is allowed only when no cooldown
 * remains and the world's field_9236 flag is false.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressStatusEffect;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Upgraded smoke bomb — spawns thick smoke and applies a status effect
 * to nearby targets.
 */
public class UpgradedSmokeBombAbility extends ThematicAbility implements IPressStatusEffect, IPressableAbility {
    public UpgradedSmokeBombAbility(String abilityId, IAbilityLike.AbilityType type) {
        // The type argument is ignored, and the ability is always PRESS.
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // The cooldown is set before any effects run and is cast to int, which truncates; for
        // example, 12.9 becomes 12.
        setCooldown(playerEntity, (int) this.cooldown(playerEntity));

        // Spawn thick smoke particles
        ThematicParticleSystems.THICK_SMOKE_BOMB_SYSTEM.spawn(playerEntity.method_37908(),
                playerEntity.method_19538(), new CircleParticle(1.25F, 6.0F, 250, ThematicParticleTypes.THICK_SMOKE));

        // Apply the effect to nearby targets that don't already have it
        AbilityUtils.aoeTargets(playerEntity, range(playerEntity)).forEach(target -> {
            // A target that already has the effect keeps its current instance; it is not refreshed
            // or re-applied.
            if (target != playerEntity && !target.method_6059(ThematicStatusEffects.field_38092)) {
                target.method_6092(
                        new class_1293(ThematicStatusEffects.field_38092,
                                (int) this.duration(playerEntity), 1, false, false, true));
            }
        });

        this.onPress(playerEntity, this);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Both conditions must hold: a remaining cooldown above zero blocks the press, and so does
        // a world whose field_9236 is true.
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }
}
