// SKELETON
package bond.thematic.mod.arrows;

public class ThematicArrows {
}
