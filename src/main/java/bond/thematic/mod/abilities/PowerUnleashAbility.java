/*
 * Press-activated ultimate that fires a timed stream of UnleashBeamEntity projectiles from the
 * player. onActivate only starts the "unleash" animation. onActiveTick works out elapsed ticks as
 * duration() minus the remaining getCooldown() value, and spawns beams inside a window set by the
 * two timing constants. The corps type, with null mapped to GREEN, sets the id suffix "unleash"
 * and adds a wither effect for BLACK. The render layer and the registered local events are both
 * keyed by getId(), so they follow whichever corps variant built the instance.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ITwoHandedAnimation;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.UnleashBeamRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.UnleashBeamEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Variant "press" de Power Unleash (rayon).
 */
public class PowerUnleashAbility extends ThematicAbility implements ITwoHandedAnimation, ITemporarilyActiveAbility {

    /**
     * Both timings are in seconds and are turned into ticks at 20 per second in onActiveTick, so
     * 0.5 gives 10 ticks of delay.
     */
    public static final float BEAM_SPAWN_DELAY_SECONDS = 0.5f;
    /**
     * 4.0 seconds gives 80 ticks, so beams may spawn from elapsed tick 10 up to, but not
     * including, tick 90.
     */
    public static final float BEAM_SPAWN_DURATION_SECONDS = 4.0f;

    private final CorpsType corpsType;

    public PowerUnleashAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        // A null corps falls back to GREEN, so corpsType is never null and the equals call in
        // onActiveTick always has a receiver.
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    public CorpsType getCorpsType() {
        return corpsType;
    }

    public static PowerUnleashAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        // The corps builds the id from "unleash", so each corps gets its own id and its own render
        // layer and event registration.
        String abilityId = actualCorpsType.createAbilityId("unleash");
        return new PowerUnleashAbility(abilityId, actualCorpsType);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new UnleashBeamRenderLayer<>(armorRenderer, this.getId());
    }

    @Override
    public void localEvents() {
        HeatVisionUtil.registerPowerUnleashAbilityEvents(this.getId(), PowerUnleashAbility.class);
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        AbilityUtils.triggerAnimation(playerEntity, "unleash");
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        int beamSpawnStartDelayTicks = (int) (BEAM_SPAWN_DELAY_SECONDS * 20L);
        int beamSpawnDurationTicks = (int) (BEAM_SPAWN_DURATION_SECONDS * 20L);
        int beamSpawnEndTick = beamSpawnStartDelayTicks + beamSpawnDurationTicks;

        float totalAbilityDurationTicks = (float) this.duration(playerEntity);
        // Elapsed time is read from the countdown. With a duration of 100 and 95 left, elapsed is
        // 5 and nothing spawns; with 90 left, elapsed is 10 and the window opens.
        float elapsedTicks = (float) (totalAbilityDurationTicks - this.getCooldown(playerEntity));

        if (elapsedTicks >= beamSpawnStartDelayTicks && elapsedTicks < beamSpawnEndTick) {
            // Spawning needs field_9236 false and field_6012 divisible by 4, so an 80-tick window
            // yields at most 20 beams.
            if (!playerEntity.method_37908().field_9236 && playerEntity.field_6012 % 4 == 0) {
                List<AbilityEffect> effects = new ArrayList<>();
                effects.add(AbilityEffects.LASER_EFFECT);
                effects.add(AbilityEffects.EXPLOSIVE_EFFECT);
                effects.add(AbilityEffects.STAGGER_EFFECT);
                if (corpsType.equals(CorpsType.BLACK)) effects.add(AbilityEffects.WITHER_EFFECT);

                float damage = (float) this.damage(playerEntity);
                UnleashBeamEntity beam = new UnleashBeamEntity(playerEntity.method_37908(), playerEntity, damage, effects);
                // The beam starts at the player's x and z, raised above the player's y by a
                // quarter of the method_18381 value; the hold variant uses half.
                beam.method_5814(playerEntity.method_23317(), playerEntity.method_23318() + playerEntity.method_18381(playerEntity.method_18376()) / 4.0F, playerEntity.method_23321());
                // The direction comes from method_1030 with 0 as the first argument and the
                // player's method_36454 value, and is scaled by 5 to give the beam's velocity.
                class_243 forward = class_243.method_1030(0.0F, playerEntity.method_36454());
                beam.method_18799(forward.method_1021(5.0));
                playerEntity.method_37908().method_8649(beam);
                playerEntity.method_5636(playerEntity.field_6241);
            }
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // A press is accepted only with no cooldown left, field_9236 false and the ability not
        // blocked.
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236 && !this.isBlocked(player);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // On ne tick que si en cooldown ou actif
        return this.getCooldown(player) > 0 || AbilityUtils.isActive(player, this.getId());
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
