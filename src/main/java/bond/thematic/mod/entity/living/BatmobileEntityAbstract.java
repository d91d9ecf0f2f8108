/*
 * Ground vehicle set up only in its constructor: it adds the shared eject ability, then replaces
 * the inherited config with one built from its own acceleration and top speed.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractGroundVehicleEntity;
import bond.thematic.api.registries.entity.VehicleConfig;
import bond.thematic.mod.abilities.vehicle.VehicleAbilities;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * The Batmobile: a ground vehicle with the "eject" ability, accelerating by 0.05 up to 1.5.
 */
public class BatmobileEntityAbstract extends AbstractGroundVehicleEntity {

    public BatmobileEntityAbstract(class_1937 level) {
        super(ThematicEntities.BATMOBILE_ENTITY_TYPE, level);
        addAbility(VehicleAbilities.getAbility("eject"));

        // Assigned after the super call and after the ability, so this config is the one the
        // vehicle keeps.
        this.config = new VehicleConfig.Builder()
                .accelerationRate(0.05F)
                .maxSpeed(1.5F)
                .build();
    }
}
