package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.registries.entity.VehicleConfig;
import bond.thematic.mod.abilities.vehicle.VehicleAbilities;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * The arrow plane: a flying vehicle (no gravity) with the "eject" ability, accelerating by 0.04 up to 1.8.
 */
public class ArrowPlaneEntityAbstract extends AbstractVehicleEntity {

    public ArrowPlaneEntityAbstract(class_1937 level) {
        super(ThematicEntities.ARROW_PLANE_ENTITY_TYPE, level);
        addAbility(VehicleAbilities.getAbility("eject"));
        // Gravity is switched off at construction, unlike the ground vehicles, which leave it on.
        this.method_5875(true);

        // Accelerates more slowly than the ground vehicles, which take 0.05, but tops out higher,
        // at 1.8.
        this.config = new VehicleConfig.Builder()
                .accelerationRate(0.04F)
                .maxSpeed(1.8F)
                .build();
    }
}
