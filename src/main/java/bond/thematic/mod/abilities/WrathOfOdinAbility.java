/*
 * Runs a five-strike ground shock while the ability is active. onActivate resets a per-player tick
 * counter, and onActiveTick, on the server only, advances it and fires four ordinary strikes and
 * one stronger final strike at fixed counts. Each strike spawns dome and ring particles and a
 * sound in front of the player, then damages and shocks entities in range. Pressing needs a
 * ThorHammer item in the main hand, standing on the ground, no cooldown and a server-side call.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.ThorHammer;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class WrathOfOdinAbility extends ThematicAbility implements IPressableAbility, ITemporarilyActiveAbility {

    public WrathOfOdinAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        if(player.method_37908().field_9236) return;

        // The counter is kept in the player's stored data under a key that includes the ability
        // id, so it persists between ticks. It is incremented before the checks, so the first
        // active tick counts as 1.
        int currentTick = AbilityUtils.getInteger(player, "wrath_tick_" + getId());
        currentTick++;
        AbilityUtils.storeInteger(player, "wrath_tick_" + getId(), currentTick);

        // Define trigger ticks: 4 early hits and 1 major hit at the end
        boolean isHit = false;
        boolean isFinal = false;

        // Strikes fall on counts 9, 20, 30 and 39, and the final one on 49. Counts past 49 do
        // nothing until onActivate resets the counter.
        if (currentTick == 9 || currentTick == 20 || currentTick == 30 || currentTick == 39) {
            isHit = true; // Early hits
        } else if (currentTick == 49) {
            isHit = true;
            isFinal = true; // Final major hit
        }

        if (isHit) {
            double range = (double) range(player);
            // For example, a range of 8 becomes 12 for the final strike, and that widened value
            // also sizes the particles and the target search.
            if (isFinal) range *= 1.5; // Larger range for the impact

            class_243 rotation = player.method_5720();
            class_243 offset = rotation.method_1021(1.0D);
            // The cross product of the look vector with straight up points sideways, so the spawn
            // point sits one block ahead and half a block to the side. When looking straight up or
            // down the cross product is zero, so only the forward part remains.
            offset = offset.method_1019(rotation.method_1036(new class_243(0.0D, 1.0D, 0.0D)).method_1021(0.5D));
            class_243 spawnPos = player.method_19538().method_1019(offset);
            spawnPos = spawnPos.method_1031(0D, 0.25D, 0D);

            // Particles
            ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(player.method_37908(), spawnPos, new DomeParticleData(
                    ThematicParticleTypes.SHOCK_PARTICLE, (float)range, 3, 256, DomeParticleData.DomeEffectType.FULL_DOME
            ));
            ThematicParticleSystems.GROUND_SLAM_SYSTEM.spawn(player.method_37908(), spawnPos.method_1031(0D, 0.8f, 0D), new CircleParticle(0f,
                    (float) range, 48, ThematicParticleTypes.field_11203));

            // Sound: louder and lower-pitched on the final hit
            player.method_37908().method_43128(null, spawnPos.method_10216(), spawnPos.method_10214(), spawnPos.method_10215(),
                    class_3417.field_15152, class_3419.field_15248,
                    isFinal ? 0.8f : 0.4f, isFinal ? 0.5f : 0.6f);

            List<class_1309> targets = AbilityUtils.aoeTargets(player, range);
            for (class_1309 target : targets) {
                // The caster is skipped, so a strike never damages or shocks the player who cast
                // it.
                if(target == player) continue;
                // Final-strike damage is scaled by 1.5, so a damage of 10 becomes 15.
                target.method_5643(player.method_37908().method_48963().method_48802(player), (float)damage(player) * (isFinal ? 1.5f : 1.0f));
                target.method_6092(new class_1293(ThematicStatusEffects.SHOCK, 30, 0));
            }
        }
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        ITemporarilyActiveAbility.super.onActivate(player, armorStack);
        if(!player.method_37908().field_9236) {
            playSound(player, "wrath_of_odin", 0, 1.0f, 1.0f);
        }
        AbilityUtils.triggerAnimation(player, "wrath_of_odin");
        // Resetting after the parent onActivate makes the next active tick count as 1, so the
        // strike schedule restarts from the beginning on every activation.
        AbilityUtils.storeInteger(player, "wrath_tick_" + getId(), 0);
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        ITemporarilyActiveAbility.super.onDeactivate(player, armorStack);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Blocked unless the main-hand item is a ThorHammer. With the hammer held, the ability is
        // blocked only while the entity is off the ground.
        if(!(livingEntity.method_6118(class_1304.field_6173).method_7909() instanceof ThorHammer)) return true;
        return !livingEntity.method_24828();
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Because of the client-side check, presses succeed only on the server.
        return !isBlocked(player) && getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Override
    public class_2561 pressError() {
        return class_2561.method_43471("thematic.ability.error.ground_pound").method_27692(class_124.field_1061);
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
