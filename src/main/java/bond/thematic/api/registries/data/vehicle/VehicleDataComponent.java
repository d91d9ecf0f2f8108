// SKELETON
package bond.thematic.api.registries.data.vehicle;

public class VehicleDataComponent {
}
