// SKELETON
package bond.thematic.mod.inventory;

public class MirageInventory {
}
