/*
 * Ground vehicle set up only in its constructor: after the base setup it adds the shared eject
 * ability and swaps in a config holding its own acceleration rate and top speed.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractGroundVehicleEntity;
import bond.thematic.api.registries.entity.VehicleConfig;
import bond.thematic.mod.abilities.vehicle.VehicleAbilities;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * A motorcycle: a ground vehicle with the "eject" ability, accelerating by 0.05 up to 1.4.
 */
public class CanaryBikeEntityAbstract extends AbstractGroundVehicleEntity {

    public CanaryBikeEntityAbstract(class_1937 level) {
        super(ThematicEntities.CANARY_BIKE_ENTITY_TYPE, level);
        addAbility(VehicleAbilities.getAbility("eject"));

        this.config = new VehicleConfig.Builder()
                .accelerationRate(0.05F)
                .maxSpeed(1.4F)
                .build();
    }
}
