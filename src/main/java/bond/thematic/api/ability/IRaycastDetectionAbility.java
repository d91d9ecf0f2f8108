// SKELETON
package bond.thematic.api.ability;

public interface IRaycastDetectionAbility {
}
