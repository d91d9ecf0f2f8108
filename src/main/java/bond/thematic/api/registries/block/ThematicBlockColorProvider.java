// SKELETON
package bond.thematic.api.registries.block;

public class ThematicBlockColorProvider {
}
