/*
 * Flying vehicle set up only in its constructor: it gets the eject ability and gravity turned off,
 * and a config with its own acceleration rate and top speed replaces the inherited one.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.registries.entity.VehicleConfig;
import bond.thematic.mod.abilities.vehicle.VehicleAbilities;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * The Batwing: a flying vehicle (no gravity) with the "eject" ability, accelerating by 0.04 up to 2.0.
 */
public class BatwingEntityAbstract extends AbstractVehicleEntity {

    public BatwingEntityAbstract(class_1937 level) {
        super(ThematicEntities.BATWING_ENTITY_TYPE, level);
        addAbility(VehicleAbilities.getAbility("eject"));
        // Gravity is switched off here because it is a flying vehicle built on the plain vehicle
        // base rather than the ground one.
        this.method_5875(true);

        this.config = new VehicleConfig.Builder()
                .accelerationRate(0.04F)
                .maxSpeed(2.0F)
                .build();
    }
}
