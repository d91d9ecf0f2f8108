package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.registries.entity.VehicleConfig;
import bond.thematic.mod.abilities.vehicle.VehicleAbilities;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * The invisible jet: a flying vehicle (no gravity) with the "eject" ability, accelerating by 0.05 up to 2.2.
 */
public class InvisibleJetEntityAbstract extends AbstractVehicleEntity {

    public InvisibleJetEntityAbstract(class_1937 level) {
        super(ThematicEntities.INVISIBLE_JET_ENTITY_TYPE, level);
        // The ability is looked up by name, so "eject" must match its registered name.
        addAbility(VehicleAbilities.getAbility("eject"));
        this.method_5875(true);

        // From rest, 0.05 a step reaches the 2.2 cap after 44 steps.
        this.config = new VehicleConfig.Builder()
                .accelerationRate(0.05F)
                .maxSpeed(2.2F)
                .build();
    }
}
