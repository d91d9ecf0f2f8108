/*
 * A held shield: while the key is held the player takes no damage and cannot move, and the server
 * pushes nearby entities away each tick. The cooldown value serves as a fill meter: it rises by
 * one per held tick and forces release at the duration, then drains once released. On the client,
 * holding shows a bar bounded by that duration, and releasing switches the bar back to SPEED.
 * shouldTick keeps ticks coming until the meter has fully drained.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.WaterShieldRenderLayer;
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

public class WaterShieldAbility extends ThematicAbility implements ITickableAbility, LivingEntityEvents.DamageCallback {

    public WaterShieldAbility(String id, IAbilityLike.AbilityType abilityType) {
        // The ability is always HOLD, whatever abilityType is passed.
        super(id, IAbilityLike.AbilityType.HOLD);
        EventBus.registerDamageListener(this);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer delegate) {
        return new WaterShieldRenderLayer<>(delegate, getId());
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // Returning false cancels the damage, so a player holding the shield takes none; other
        // entities are never affected.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_1657 player) {
                return !AbilityUtils.isHeldDown(player, getId());
            } else {
                return true;
            }
        });
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        int duration = (int) duration(playerEntity);
        // A blocked player skips the whole tick, so the meter neither rises nor drains.
        if (isBlocked(playerEntity)) return;
        // With duration 100, release is forced after 100 held server ticks, since each adds 1.
        if (getCooldown(playerEntity) >= duration) {
            AbilityUtils.stopHolding(playerEntity, this.getId());
        }
        if(AbilityUtils.isHeldDown(playerEntity, this.getId())) { 
            
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                // The suppliers read the cooldown and duration each time they are asked, so the
                // bar follows the meter without being set again.
                barComponent.setBarValueSupplier(BarType.WATER_SHIELD, () -> (int) getCooldown(playerEntity));
                barComponent.setText(class_2561.method_30163(""));
                barComponent.setBarBoundsSupplier(BarType.BLUE, () -> new class_3545<>(0, duration));
                barComponent.setCurrentlySelectedBar(BarType.BLUE);
            } else {
                incrementCooldown(playerEntity, 1.0);
                // Every target that aoeTargets returns within range gets pushed on each held tick.
                AbilityUtils.aoeTargets(playerEntity, range(playerEntity)).forEach((target) -> AbilityEffects.PUSH_EFFECT.effect(target, playerEntity));
            }
        } else {
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                // The bar is changed only when BLUE is still selected, so a bar chosen elsewhere
                // is left alone.
                if (barComponent.getCurrentlySelectedBar() == BarType.BLUE) {
                    barComponent.setCurrentlySelectedBar(BarType.SPEED);
                }
            } else {
                decrementCooldown(playerEntity);
            }
        }
    }

    

    @Override
    public boolean blockMovement(class_1309 entity) {
        return AbilityUtils.isHeldDown(entity, this.getId());
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 armorStack) {
        // Ticking goes on after release while the meter is above zero, so it can drain.
        return getCooldown(player) > 0 || AbilityUtils.isActive(player, getId());
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        if (entity instanceof class_1657 player) {
            return AbilityUtils.isHeldDown(player, getId());
        }
        return false;
    }
}
