/*
 * Implements a pressed ground slam. A press schedules shieldBash 1400 ms later, and shieldBash
 * hits every entity from aoeTargets with damage, a STUN effect and an upward push, then plays a
 * sound and particles. executePress requires a non-positive cooldown and a false isBlocked, and
 * isBlocked is true whenever method_24828 is false. The cooldown is incremented before the delay,
 * so repeat presses during that window do nothing. shouldTick keeps onTick running while the
 * cooldown is positive, and onTick decrements it when tickCooldown is set.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class ShieldBashAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    public ShieldBashAbility(String abilityId, IAbilityLike.AbilityType abilityType) {
        super(abilityId, abilityType);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        return livingEntity.method_24828() == false;
    }
    public void shieldBash(class_1657 playerEntity) {
        if(playerEntity.method_37908().field_9236 == false) {
            // Passes range, half the range, then range again; for example, a range of 6 gives (6,
            // 3, 6).
            AbilityUtils.aoeTargets(playerEntity, (float) range(playerEntity), (float)range(playerEntity) / 2, (float)range(playerEntity)).forEach(entity -> {
                entity.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                // The effect length is duration cast to int, and the amplifier is 0.
                entity.method_6092(new class_1293(ThematicStatusEffects.STUN, (int)duration(playerEntity), 0));
                // Adds 0.5 to the current vertical velocity instead of replacing it; the two flags
                // below are set on every entity that is hit.
                entity.method_18799(entity.method_18798().method_1031(0, 0.5, 0));
                entity.field_6007 = true;
                entity.field_6037 = true;
            });
            playerEntity.method_37908().method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_15152, class_3419.field_15248, 1.0f, 1.0f);

            // Particles need a class_3222, so other class_1657 instances get the damage and sound
            // but no particles.
            if(playerEntity instanceof class_3222 serverPlayer)
                particleEffects(serverPlayer);
        }
    }

    public void particleEffects(class_3222 playerEntity) {
        // Ground slam ring followed by a smoke burst dome
        ThematicParticleSystems.GROUND_SLAM_SYSTEM.spawn(
                playerEntity.method_37908(),
                playerEntity.method_19538(),
                new CircleParticle(4.0f, 1.0f, 25, class_2398.field_11237)
        );
        
        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(),
                playerEntity.method_19538(),
                new DomeParticleData(ThematicParticleTypes.SMOKE_PARTICLE, 3.0f, 1.0f, 20, DomeParticleData.DomeEffectType.BURST_ONLY));
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if(playerEntity.method_37908().field_9236 == false)
            executePress(playerEntity, armorStack);
        // Runs on both sides after every press, whether or not executePress fired, and passes the
        // full cooldown to AbilityUtils.setActive with false.
        AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
    }

    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        if(playerEntity.method_37908().method_8608())
            return;
        if(getCooldown(playerEntity) <= 0 && !isBlocked(playerEntity)) {
            // The cooldown is charged at press time, 1400 ms before the hit lands, so getCooldown
            // > 0 blocks re-entry during the wind-up.
            incrementCooldown(playerEntity, (int)cooldown(playerEntity));
            AbilityUtils.triggerAnimation(playerEntity, getAnimation());
            // The task captures playerEntity. shieldBash rechecks field_9236 but not isBlocked, so
            // leaving the ground during the delay does not cancel the hit.
            scheduleTaskMilliseconds("shield_bash", 1400L, server -> {
                shieldBash(playerEntity);
            });
        }
    }

    public String getAnimation() {
        return "tremor";
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 armorStack) {
        // Ticks only while cooldown remains and field_9236 is clear, which is what lets onTick
        // count the cooldown down.
        return getCooldown(player) > 0 && !player.method_37908().field_9236;
    }

    @Override
    public void onTick(@NotNull class_1657 player, class_1799 armorStack, boolean tickCooldown) {
        if(tickCooldown)
            decrementCooldown(player);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

}
