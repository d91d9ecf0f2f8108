// SKELETON
package bond.thematic.api.registries.armors.stat;

public class StatRegistry {
}
