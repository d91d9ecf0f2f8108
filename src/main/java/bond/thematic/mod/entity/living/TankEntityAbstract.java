/*
 * Sets up a ground vehicle. The constructor adds the registry's eject ability and installs a
 * config with acceleration 0.02 and max speed 0.5. Movement itself comes from
 * AbstractGroundVehicleEntity.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractGroundVehicleEntity;
import bond.thematic.api.registries.entity.VehicleConfig;
import bond.thematic.mod.abilities.vehicle.VehicleAbilities;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

/**
 * A tank: a slow ground vehicle with the "eject" ability, accelerating by 0.02 up to 0.5.
 */
public class TankEntityAbstract extends AbstractGroundVehicleEntity {

    public TankEntityAbstract(class_1937 level) {
        this(ThematicEntities.TANK_ENTITY_TYPE, level);
    }

    /**
     * This constructor is protected so a subtype can pass its own entity type and still get the
     * same ability and config.
     */
    protected TankEntityAbstract(class_1299<? extends TankEntityAbstract> entityType, class_1937 level) {
        super(entityType, level);
        addAbility(VehicleAbilities.getAbility("eject"));

        // The config is assigned after the super constructor has run, replacing whatever it held.
        this.config = new VehicleConfig.Builder()
                .accelerationRate(0.02F)
                .maxSpeed(0.5F)
                .build();
    }
}
