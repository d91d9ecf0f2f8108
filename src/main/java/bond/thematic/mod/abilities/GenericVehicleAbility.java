/*
 * Toggle ability that summons a vehicle entity of the type given at construction and keeps a link
 * to it on the player under "linkedEntity". A press on a server world recalls the linked vehicle,
 * or creates a new one and links it only if callVehicleToPlayer reports success. Toggling on
 * triggers a press, and toggling off discards the linked entity and clears the link. Each server
 * tick clears the link and resets the active state once the vehicle is no longer alive, then runs
 * the base tick. Cooldown and duration are both fixed at 30.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

public class GenericVehicleAbility extends ThematicAbility implements IToggleAbility, ITickableAbility {
    private final class_1299<? extends AbstractVehicleEntity> vehicleEntityEntityType;

    public GenericVehicleAbility(String abilityId, IAbilityLike.AbilityType type, class_1299<? extends AbstractVehicleEntity> vehicleEntityEntityType) {
        super(abilityId, type);
        this.vehicleEntityEntityType = vehicleEntityEntityType;
    }

    public GenericVehicleAbility(String abilityId, class_1299<? extends AbstractVehicleEntity> vehicleEntityEntityType) {
        this(abilityId, IAbilityLike.AbilityType.TOGGLE, vehicleEntityEntityType);
    }

    @Override
    public double cooldown(class_1309 entity) {
        // Fixed at 30 for every entity; canPress and shouldTick depend on this through
        // getCooldown.
        return 30;
    }

    @Override
    public double duration(class_1309 entity) {
        return 30;
    }

    @Override
    public class_2561 display(class_1657 playerEntity, boolean isBlocked) {
        // Shows the recall label only when the stored entity is a vehicle; otherwise the base
        // display is used.
        class_1297 entity = AbilityUtils.getEntity(playerEntity, "linkedEntity", playerEntity.method_37908());

        if (entity instanceof AbstractVehicleEntity) {
            return class_2561.method_30163("Recall Vehicle");
        } else {
            return super.display(playerEntity, isBlocked);
        }
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 itemStack) {
        if (playerEntity.method_37908().field_9236) {
            return;
        }

        class_1297 entity = AbilityUtils.getEntity(playerEntity, "linkedEntity", playerEntity.method_37908());
        // An existing vehicle is recalled, and the result of callVehicleToPlayer is ignored on
        // this path.
        if (entity instanceof AbstractVehicleEntity thematicVehicle) {
            thematicVehicle.callVehicleToPlayer(playerEntity);
        } else {
            // Builds a new vehicle from the stored type in the player's world; a null result means
            // nothing is summoned or linked.
            AbstractVehicleEntity vehicleEntity = this.vehicleEntityEntityType.method_5883(playerEntity.method_37908());
            if (vehicleEntity != null) {
                // The link is stored only when the call reports success, so a failed summon leaves
                // the player unlinked and the next press tries again.
                if (vehicleEntity.callVehicleToPlayer(playerEntity)) {
                    AbilityUtils.storeEntity(playerEntity, "linkedEntity", vehicleEntity);
                }
            }
        }
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 itemStack, boolean tickCooldown) {
        class_1297 thematicVehicle = AbilityUtils.getEntity(playerEntity, "linkedEntity", playerEntity.method_37908());

        // Unlink a vehicle that no longer exists
        if (thematicVehicle != null && !thematicVehicle.method_5805()) {
            AbilityUtils.storeEntity(playerEntity, "linkedEntity", null);
            AbilityUtils.setActive(playerEntity, this.getId(), this.cooldown(playerEntity), false);
            // The link is already null at this point, so any toggle-off handling reached from here
            // finds no entity to discard.
            if (isToggled(playerEntity)) handleToggle(playerEntity, itemStack);
            thematicVehicle = null;
        }

        // Always passes true for tickCooldown, whatever value this method received.
        super.tick(playerEntity, itemStack, true);
    }

    public class_1299<? extends AbstractVehicleEntity> getVehicleEntityEntityType() {
        return vehicleEntityEntityType;
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 stack) {
        // Never ticks on the client; on the server it ticks while a link exists or cooldown
        // remains.
        if (player.method_37908().field_9236) {
            return false;
        }

        class_1297 entity = AbilityUtils.getEntity(player, "linkedEntity", player.method_37908());
        return entity != null || this.getCooldown(player) > 0;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        // Unlike shouldTick, this has no client check; it only requires the cooldown to be zero or
        // less.
        return this.getCooldown(player) <= 0;
    }

    @Override
    public void onToggleOn(@NotNull class_1657 player, @NotNull class_1799 stack) {
    }

    @Override
    public void onToggleOff(@NotNull class_1657 player, @NotNull class_1799 stack) {
        class_1297 entity = AbilityUtils.getEntity(player, "linkedEntity", player.method_37908());

        if (entity != null) {
            // Removes the linked entity and clears the link, so the next press creates a new
            // vehicle.
            entity.method_31472();
            AbilityUtils.storeEntity(player, "linkedEntity", null);
        }
    }

    @Override
    public void toggleOnEvent(class_1309 entity) {
        // Base toggle handling runs first, then a press, so switching on summons or recalls at
        // once; with no armor stack, nothing is summoned.
        super.toggleOnEvent(entity);

        if (entity instanceof class_1657 player) {
            class_1799 armorStack = ThematicHelper.getArmorStack(player);
            if (armorStack != null) {
                onPress(player, armorStack);
            }
        }
    }

    @Override
    public void toggleOffEvent(class_1309 entity) {
        // Only the base behaviour runs here; the vehicle is removed in onToggleOff.
        super.toggleOffEvent(entity);
    }
}
