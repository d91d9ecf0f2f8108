/*
 * Calls the player's linked vehicle to them, or creates one when no link exists. On the server,
 * the entity stored under "linkedEntity" is looked up first. If it is not a vehicle, a ground or
 * air vehicle is built depending on whether the player stands on the ground. The new vehicle is
 * stored as the link only if calling it succeeded.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.BatmobileEntityAbstract;
import bond.thematic.mod.entity.living.BatwingEntityAbstract;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class BatVehiclesAbility extends GenericVehicleAbility implements IPressableAbility {
    public BatVehiclesAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type, ThematicEntities.BATMOBILE_ENTITY_TYPE);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if(playerEntity.method_37908().field_9236) return;

        // A missing or despawned link, or an entity that is not a vehicle, falls through to
        // creating a new one.
        class_1297 vehicleEntity = AbilityUtils.getEntity(playerEntity, "linkedEntity", playerEntity.method_37908());

        if(vehicleEntity instanceof AbstractVehicleEntity thematicVehicle){
            thematicVehicle.callVehicleToPlayer(playerEntity);
        }
        else{
            AbstractVehicleEntity thematicVehicle = null;

            // On the ground gives a batmobile, in the air a batwing.
            if(playerEntity.method_24828()){
                thematicVehicle = new BatmobileEntityAbstract(playerEntity.method_37908());
            }else{
                thematicVehicle = new BatwingEntityAbstract(playerEntity.method_37908());
            }

            // A failed call leaves the old link in place, so the next press tries again.
            if(thematicVehicle.callVehicleToPlayer(playerEntity)){
                AbilityUtils.storeEntity(playerEntity, "linkedEntity", thematicVehicle);
            }
        }
    }
}
