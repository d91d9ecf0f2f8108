/*
 * A toggle ability whose tick runs only while toggled and on ticks where the wearer's age is a
 * multiple of 20. Each such tick, on the server, draws a particle circle sized by the range. It
 * then damages each target aoeTargets returns within that range.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Toggled aura: while on, once a second everything within range takes the ability's damage.
 */
public class AuraAbility extends ThematicAbility implements IToggleAbility, ITickableAbility {
    public AuraAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(),
                new CircleParticle((float) range(player), 2.0F, 24, ThematicParticleTypes.field_11251));
        // Each target takes damage(player) as the player's attack. With damage 4, a target
        // standing in the aura is hit for 4 every second.
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Both conditions are needed: toggling off stops the aura, and the modulo keeps it to one
        // pulse every 20 ticks.
        return isToggled(player) && player.field_6012 % 20 == 0;
    }
}
