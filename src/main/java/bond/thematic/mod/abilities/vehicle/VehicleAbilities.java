// SKELETON
package bond.thematic.mod.abilities.vehicle;

public class VehicleAbilities {
}
