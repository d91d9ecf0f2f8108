/*
 * Saves the vehicle's fuel as a float under "Fuel" and restores it through the vehicle's own
 * setter; the component holds no state of its own.
 */
package bond.thematic.api.registries.data.vehicle;

import bond.thematic.api.registries.entity.AbstractVehicleEntity;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_2487;

/**
 * Saves a vehicle's fuel with the vehicle, so a reloaded vehicle keeps its tank.
 */
public class VehicleDataComponent implements Component {
    private final AbstractVehicleEntity vehicle;

    public VehicleDataComponent(AbstractVehicleEntity vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // With no saved "Fuel", the vehicle keeps whatever fuel it already had.
        if (tag.method_10545("Fuel")) vehicle.setFuel(tag.method_10583("Fuel"));
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10548("Fuel", vehicle.getFuel());
    }
}
