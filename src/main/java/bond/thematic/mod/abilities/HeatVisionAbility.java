/*
 * Runs a hold-to-fire eye beam whose heat builds while the key is held and cools after release.
 * onTick raises the stored cooldown while held and lowers it otherwise, forcing a release once it
 * reaches the limit. While the key is down it repeats a sound, drives the client's heat bar and,
 * after the initial hold delay, spawns a beam each tick through createLaser. shouldTick keeps
 * ticks coming after release until the cooldown drains to zero. Subclasses change only the sound
 * and the beam built in createLaser.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HeatVisionRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.BeamEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3545;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class HeatVisionAbility extends ThematicAbility implements ITickableAbility, IHoldableAbility {

    public HeatVisionAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void localEvents() {
        HeatVisionUtil.registerHeatVisionEvents(this.getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HeatVisionRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void onStartHolding(class_1657 player, class_1799 armorStack) {
        AbilityUtils.startHoldingDown(player, getId());
        this.triggerAssets(player, "press");
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {

        // Heat budget in cooldown units: holding adds 2 per tick (1 with solar absorption), so the
        // default 160 gives about 80 ticks of beam.
        double cooldownLimit = 160;

        // A blocked ability only silences the client sound and returns, so the cooldown neither
        // rises nor falls while blocked.
        if (this.isBlocked(playerEntity)) {
            stopClientSound(playerEntity);
            return;
        }

        boolean solarAbsorptionActive = AbilityUtils.isActive(playerEntity, "solar_absorption");
        boolean lunarAbsorptionActive = AbilityUtils.isActive(playerEntity, "lunar_absorption");

        // Absorption abilities extend how long the beam can be held
        if (solarAbsorptionActive || lunarAbsorptionActive) {
            // 160 + 160 * 0.25 = 200, so either absorption gives a quarter more holding time.
            cooldownLimit += cooldownLimit * 0.25;
        }

        // Forced release once the budget is spent; the player must let the heat drain before the
        // beam can be held again.
        if (this.getCooldown(playerEntity) >= cooldownLimit) {
            AbilityUtils.stopHolding(playerEntity, this.getId());
            stopClientSound(playerEntity);
        }

        if (AbilityUtils.isHeldDown(playerEntity, this.getId())) {

            // Replays the looping sound whenever the cooldown is -1 or a multiple of 30; at 2
            // units per tick that is every 15 ticks.
            if (this.getCooldown(playerEntity) == -1 || this.getCooldown(playerEntity) % 30 == 0) {
                this.playSound(playerEntity, this.getSound());
            }

            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                // The supplier reads the cooldown each time the bar is drawn, so the bar follows
                // heat without being reset every tick.
                barComponent.setBarValueSupplier(BarType.HEAT_VISION, () -> (int) this.getCooldown(playerEntity));
                barComponent.setText(class_2561.method_30163(""));
                // The lambda needs an effectively final copy, because cooldownLimit is reassigned
                // above; it fixes the bar maximum at 160 or 200.
                double finalLimit = cooldownLimit;
                barComponent.setBarBoundsSupplier(BarType.HEAT_VISION, () -> new class_3545<>(0, (int) finalLimit));
                barComponent.setCurrentlySelectedBar(BarType.HEAT_VISION);
            }

            // A short hold delay before firing keeps a quick tap from spawning beams.
            if (AbilityUtils.isHeldDownFor(playerEntity, this.getId(), 10.0)) {
                this.createLaser(playerEntity);
            }

            // Solar absorption halves heat gain while held and, below, doubles cooling after
            // release.
            if (solarAbsorptionActive) {
                this.incrementCooldown(playerEntity, 1);
            } else {
                this.incrementCooldown(playerEntity, 2);
            }

        } else {

            stopClientSound(playerEntity);

            // The bar is switched back only if heat vision still owns it, so a bar chosen by
            // another ability is not overwritten.
            if (playerEntity.method_37908().field_9236 && EntityComponents.BAR.get(playerEntity).getCurrentlySelectedBar() ==
                    BarType.HEAT_VISION) {
                EntityComponents.BAR.get(playerEntity).setCurrentlySelectedBar(BarType.SPEED);
            }

            if (solarAbsorptionActive) {
                this.decrementCooldown(playerEntity, 4);
            } else {
                this.decrementCooldown(playerEntity, 2);
            }

        }

    }

    public String getSound() {
        // The "sound" option overrides the default sound id; the same id is used to play and to
        // stop the sound.
        return this.options().getString("sound") != null ? this.options().getString("sound") : "heat_vision";
    }

    private void stopClientSound(class_1657 player) {
        if (player.method_37908().field_9236) {
            // Stops the sound by id on the local sound manager, so it is guarded to the client
            // world.
            class_310.method_1551().method_1483().method_4875(class_2960.method_43902("thematic", getSound()),
                    class_3419.field_15248);
        }
    }

    public void createLaser(class_1657 playerEntity) {
        List<AbilityEffect> effects = new ArrayList<>();

        effects.add(AbilityEffects.LASER_EFFECT);
        effects.add(AbilityEffects.IGNITE_EFFECT);

        // Extra effects come from a comma-separated "laser_effects" option; each entry is trimmed
        // and parsed as an identifier, and unknown ids are skipped, so "a, b" adds up to two
        // effects after laser and ignite.
        String effectIds = this.options().getString("laser_effects");
        if (effectIds != null && !effectIds.isEmpty()) {
            for (String id : effectIds.split(",")) {
                AbilityEffect effect = AbilityEffectRegistry.getEffect(class_2960.method_12829(id.trim()));
                if (effect != null) {
                    effects.add(effect);
                }
            }
        }
        if (effects.isEmpty()) {
            effects.add(AbilityEffects.LASER_EFFECT);
            effects.add(AbilityEffects.IGNITE_EFFECT);
        }

        BeamEntity laser = new BeamEntity(playerEntity.method_37908(), playerEntity,
                (float) this.damage(playerEntity), effects);

        // The beam starts at the player's eye position and is aimed along their pitch and yaw at
        // speed 25 with no divergence.
        laser.method_33574(playerEntity.method_33571());
        laser.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 25, 0);

        playerEntity.method_37908().method_8649(laser);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Heat vision is suppressed while "seeing_red" is active or either breath ability is being
        // held, on top of the parent's blocking rules.
        return AbilityUtils.isActive(livingEntity, "seeing_red") ||
                AbilityUtils.isHeldDown(livingEntity, "super_breath") ||
                AbilityUtils.isHeldDown(livingEntity, "frost_breath") || super.isBlocked(livingEntity);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticking continues after release while cooldown is above zero, which is what lets the
        // release branch drain the heat.
        return AbilityUtils.isHeldDown(player, this.getId()) || this.getCooldown(player) > 0;
    }

    @Override
    public boolean ultimateImmunity() {
        return true;
    }
}
