/*
 * An ultimate that wraps the player in a purple gas cloud. Activation spawns a large cloud, gives
 * the player field_5905 and schedules an explosion once duration(player) has passed. Each active
 * tick spawns a smaller cloud at the player's current position and reapplies STUN, field_5899,
 * field_5909 and field_38092 to every entity from the area query within range.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.IThematicExplosion;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class SmokescreenAbility extends ThematicAbility implements ITemporarilyActiveAbility, IThematicExplosion {
    public SmokescreenAbility(String abilityId, IAbilityLike.AbilityType type) {
        // The type argument is ignored, so the ability is always constructed as PRESS.
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        applyLingeringAOE(player);
    }
    /**
     * With getTickInterval fixed at 20, lingerDuration is 20 + 40 = 60, so each refresh outlasts
     * the gap to the next by 40 ticks.
     */
    private void applyLingeringAOE(class_1657 thrower) {
        // Effects need to last longer than the tick interval so they stay active
        int lingerDuration = getTickInterval(thrower) + 40;

        // Spawn visual cloud at current center
        ThematicParticleSystems.THICK_SMOKE_BOMB_SYSTEM.spawn(
                thrower.method_37908(), thrower.method_19538(),
                new CircleParticle(0.0f, (float) range(thrower), 30, ThematicParticleTypes.PURPLE_GAS));

        // Continuously apply effects to anyone currently in the bomb
        for (class_1309 target : AbilityUtils.aoeTargets(thrower, range(thrower))) {
            // STUN and field_5899 use the ability's amplifier, while field_5909 and field_38092
            // are fixed at 3 and 1.
            target.method_6092(new class_1293(ThematicStatusEffects.STUN, lingerDuration, (int) amplifier(thrower), false, true));
            target.method_6092(new class_1293(ThematicStatusEffects.field_5899, lingerDuration, (int) amplifier(thrower), false, true));
            target.method_6092(new class_1293(class_1294.field_5909, lingerDuration, 3, false, true));
            target.method_6092(new class_1293(class_1294.field_38092, lingerDuration, 1, false, true));
        }
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // The interface default runs first, before the cloud, the timer and the player's own
        // effect.
        ITemporarilyActiveAbility.super.onActivate(playerEntity, armorStack);
        ThematicParticleSystems.THICK_SMOKE_BOMB_SYSTEM.spawn(
                playerEntity.method_37908(), playerEntity.method_19538(),
                new CircleParticle(0.0f, (float) range(playerEntity), 80, ThematicParticleTypes.PURPLE_GAS));
        // The lambda reads the player's coordinates when it runs, so the explosion happens
        // wherever the player is at that moment, not where activation occurred.
        this.scheduleTask("explode", (long) duration(playerEntity), server -> {
            this.createExplosion(playerEntity, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), 8.0F, 10.0F, false, 0, false, true);
        });
        // The player's own effect uses the same duration as the explosion delay, with amplifier
        // 10.
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5905, (int) duration(playerEntity), 10));
    }

    @Override
    public int getTickInterval(@NotNull class_1657 player) {
        // Fixed at 20 for every player; lingerDuration is derived from it.
        return 20;
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        // Reports true for every entity passed in.
        return true;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
