/*
 * Summons the player's skateboard. An existing linked skateboard is called back to the player;
 * otherwise a new one is created, stored under the "linkedEntity" key, called over, and the
 * ability is marked active with its cooldown. Work happens only when field_9236 is false.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.SkateboardEntityAbstract;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class SkateboardAbility extends GenericVehicleAbility {

    public SkateboardAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type, ThematicEntities.SKATEBOARD_ENTITY_TYPE);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if (playerEntity.method_37908().field_9236) return;
        this.executePress(playerEntity, armorStack);
    }

    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        class_1297 entity = AbilityUtils.getEntity(playerEntity, "linkedEntity", playerEntity.method_37908());

        // The type check skips a linked entity that is some other vehicle. Recalling an existing
        // board returns before any cooldown or active state is set.
        if (entity instanceof AbstractVehicleEntity thematicVehicle && thematicVehicle.method_5864() == ThematicEntities.SKATEBOARD_ENTITY_TYPE) {
            thematicVehicle.callVehicleToPlayer(playerEntity);
            return;
        } else if (!playerEntity.method_37908().field_9236 && this.getCooldown(playerEntity) <= 0) {
            // The field_9236 and cooldown checks here repeat the ones in onPress and canPress, so
            // this branch adds nothing when reached through them.
            AbilityUtils.setActive(playerEntity, this.getId(), this.cooldown(playerEntity), false);
            entity = new SkateboardEntityAbstract(playerEntity.method_37908());
            // The new entity is stored before it is called, so the next press finds it through the
            // "linkedEntity" lookup and recalls it instead of creating another.
            AbilityUtils.storeEntity(playerEntity, "linkedEntity", entity);
            ((AbstractVehicleEntity) entity).callVehicleToPlayer(playerEntity);
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }
}
