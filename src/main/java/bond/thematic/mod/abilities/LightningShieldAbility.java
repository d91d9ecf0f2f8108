/*
 * Provides a hold ability that shields the holder from damage and movement while pushing nearby
 * entities away, limited by a meter stored in the cooldown value. On the server, each held tick
 * adds one to the meter and pushes every entity in range, and each released tick lowers the meter.
 * Once the meter reaches the duration stat, the hold is stopped. On the client, the tick only
 * points the HUD bar at the meter, bounded by the duration, and switches the bar back after
 * release. The ability ticks while the meter is above zero or the ability is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.LightningShieldRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.util.AbilityUtils;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3545;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class LightningShieldAbility extends ThematicAbility implements ITickableAbility, LivingEntityEvents.DamageCallback {

    public LightningShieldAbility(String id, IAbilityLike.AbilityType type) {
        super(id, IAbilityLike.AbilityType.HOLD);
        EventBus.registerDamageListener(this);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new LightningShieldRenderLayer<>(armorRenderer, this.getId());
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // Fabric cancels damage when any ALLOW_DAMAGE listener returns false, so a player holding
        // the ability takes none. Every other entity is allowed through.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, damageSource, v) -> {
                if (entity instanceof class_1657 player) {
                    return !AbilityUtils.isHeldDown(player, this.getId());
                }
            return true;
        });
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 stack, boolean b) {
        int totalCooldown = (int) this.duration(playerEntity);

        // A blocked ability neither fills nor drains the meter.
        if (this.isBlocked(playerEntity)) {
            return;
        }

        // For example, with duration 100 the hold is stopped on the first tick the meter reads 100
        // or more.
        if (this.getCooldown(playerEntity) >= totalCooldown) {
            AbilityUtils.stopHolding(playerEntity, this.getId());
        }

        if (AbilityUtils.isHeldDown(playerEntity, this.getId())) {
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);

                // The suppliers read the meter whenever they are queried, with bounds from 0 to
                // the duration, and the bar text is cleared.
                barComponent.setBarValueSupplier(BarType.WATER_SHIELD, () -> (int) this.getCooldown(playerEntity));
                barComponent.setText(class_2561.method_30163(""));
                barComponent.setBarBoundsSupplier(BarType.BLUE, () -> new class_3545<>(0, totalCooldown));
                barComponent.setCurrentlySelectedBar(BarType.BLUE);
            } else {
                // Only the server changes the meter; the client reads it for display.
                this.incrementCooldown(playerEntity, 1);
                AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity)).forEach(e -> {
                    AbilityEffects.PUSH_EFFECT.effect(e, playerEntity);
                });
            }
        } else {
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);

                // The bar is only switched away from blue, so a different bar selected by
                // something else is left in place.
                if(barComponent.getCurrentlySelectedBar() == BarType.BLUE) {
                    barComponent.setCurrentlySelectedBar(BarType.SPEED);
                }
            } else {
                // Draining while released keeps shouldTick returning true until the meter is back
                // to zero.
                this.decrementCooldown(playerEntity);
            }
        }
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity) {
        return AbilityUtils.isHeldDown(livingEntity, this.getId());
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 stack) {
        // Ticking continues after release while the meter is above zero, so the meter can drain.
        return this.getCooldown(player) > 0 || AbilityUtils.isActive(player, this.getId());
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        if(entity instanceof class_1657 playerEntity) {
            return AbilityUtils.isHeldDown(playerEntity, this.getId());
        }
        return false;
    }
}
