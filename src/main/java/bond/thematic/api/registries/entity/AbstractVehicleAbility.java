// SKELETON
package bond.thematic.api.registries.entity;

public class AbstractVehicleAbility {
    public static class AbilityType {
    }
}
