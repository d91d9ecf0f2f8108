package bond.thematic.api.registries.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;

/**
 * A vehicle that stays on the ground: it drives level in the direction it faces, whatever its rider
 * looks up or down at.
 */
public abstract class AbstractGroundVehicleEntity extends AbstractVehicleEntity {

    protected AbstractGroundVehicleEntity(class_1299<? extends AbstractGroundVehicleEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected class_243 travelDirection() {
        // Pitch is fixed at 0, so the direction is always horizontal and the vehicle never climbs
        // or dives under its own drive.
        return class_243.method_1030(0, this.method_36454());
    }
}
