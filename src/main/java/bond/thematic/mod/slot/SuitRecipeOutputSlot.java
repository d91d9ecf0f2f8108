// SKELETON
package bond.thematic.mod.slot;

public class SuitRecipeOutputSlot {
}
