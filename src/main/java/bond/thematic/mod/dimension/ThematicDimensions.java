// SKELETON
package bond.thematic.mod.dimension;

public class ThematicDimensions {
}
