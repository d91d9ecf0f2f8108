/*
 * Hold ability whose cooldown counter acts as a usage gauge: holding raises it by the amplifier
 * each tick while freezing particles are fired, and releasing lets it drain. When the gauge
 * reaches the duration, holding is forced to stop. The duration grows by a quarter while either
 * absorption ability is active. On the client the ability also drives the frost-breath bar and
 * stops its sound. shouldTick keeps it ticking while the gauge is above zero or the ability is
 * active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3545;

import org.jetbrains.annotations.NotNull;

public class FrostBreathAbility extends ThematicAbility implements IHoldableAbility {
    public FrostBreathAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.HOLD);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 itemStack, boolean tickCooldown) {
        int duration = (int) duration(playerEntity);
        // Returning here skips the drain branch too, so the gauge neither fills nor falls while
        // blocked.
        if (isBlocked(playerEntity)) {
            stopClientSound(playerEntity);
            return;
        }

        boolean kmActive = AbilityUtils.isActive(playerEntity, "solar_absorption");
        boolean lunarActive = AbilityUtils.isActive(playerEntity, "lunar_absorption");
        if (kmActive || lunarActive) {
            // Integer arithmetic: a duration of 100 becomes 125, but for 3 the bonus (int) 0.75 is
            // 0 and nothing changes.
            duration += (int) (duration * .25F);
        }

        // The method does not return after stopping, so whether the held branch below still runs
        // this tick depends on what isHeldDown reports afterwards.
        if (getCooldown(playerEntity) >= duration) {
            AbilityUtils.stopHolding(playerEntity, this.getId());
            stopClientSound(playerEntity);
        }

        if (AbilityUtils.isHeldDown(playerEntity, this.getId())) {
            // The sound replays at -1 or at multiples of 43; with amplifier 2 starting from 0 the
            // counter steps past 43 and first matches again at 86.
            if (this.getCooldown(playerEntity) == -1 || this.getCooldown(playerEntity) % 43 == 0) {
                playSound(playerEntity, getSound(), 0, 0.5F, 1);
            }

            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                // These suppliers read the plain duration, not the extended one, so during
                // absorption the bar can reach zero or go below it before the forced stop.
                barComponent.setBarValueSupplier(BarType.FROST_BREATH, () -> (int) (this.duration(playerEntity) - this.getCooldown(playerEntity)));
                barComponent.setText(class_2561.method_30163(""));
                barComponent.setBarBoundsSupplier(BarType.FROST_BREATH,() -> new class_3545<>(0, (int) this.duration(playerEntity)));
                barComponent.setCurrentlySelectedBar(BarType.FROST_BREATH);
            }

            AbilityUtils.shootParticle(playerEntity, ThematicParticleTypes.FREEZE_PARTICLE, 0.8F, 0, 90, 2, AbilityEffects.FROZEN_EFFECT);
            AbilityUtils.shootParticle(playerEntity, ThematicParticleTypes.FREEZE_PARTICLE, 5, 0, 20, 2, AbilityEffects.FROZEN_EFFECT);
            AbilityUtils.shootParticle(playerEntity, ThematicParticleTypes.FREEZE_PARTICLE, 10, 0, 20, 2, AbilityEffects.FROZEN_EFFECT);

            // The amplifier sets how fast the gauge fills, so with a duration of 100 and an
            // amplifier of 2 a hold lasts about 50 ticks.
            this.incrementCooldown(playerEntity, this.amplifier(playerEntity));
        } else if (!ThematicHelper.hasAbilityHeldDown(playerEntity)) {
            this.decrementCooldown(playerEntity);

            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                if (barComponent.getCurrentlySelectedBar() == BarType.FROST_BREATH) {
                    // Switches back to the speed bar only if frost breath was the one shown,
                    // leaving any other selection alone.
                    barComponent.setCurrentlySelectedBar(BarType.SPEED);
                }
            }

            // Solar absorption drains two extra per tick, three in total; lunar absorption only
            // extends the duration.
            if (AbilityUtils.isActive(playerEntity, "solar_absorption")) {
                decrementCooldown(playerEntity);
                decrementCooldown(playerEntity);
            }
        }
    }

    public String getSound() {
        // Falls back to frost_breath when the option is missing; stopClientSound builds the id
        // thematic:<name> from the same value.
        return options().getString("sound") != null ? options().getString("sound") : "frost_breath";
    }

    private void stopClientSound(class_1657 playerEntity) {
        if (playerEntity.method_37908().field_9236) {
            class_310.method_1551().method_1483().method_4875(class_2960.method_43902("thematic", getSound()), class_3419.field_15248);
        }
    }

    @Override
    public boolean isBlocked(class_1309 entity) {
        // Blocked while seeing_red is active or while heat_vision or super_breath is held, in
        // addition to the base rules.
        return AbilityUtils.isActive(entity, "seeing_red") || AbilityUtils.isHeldDown(entity, "heat_vision") || AbilityUtils.isHeldDown(entity, "super_breath") || super.isBlocked(entity);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 stack) {
        return this.getCooldown(player) > 0 || AbilityUtils.isActive(player, getId());
    }

    @Override
    public boolean ultimateImmunity() {
        return true;
    }
}
