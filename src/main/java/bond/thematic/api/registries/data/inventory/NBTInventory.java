// SKELETON
package bond.thematic.api.registries.data.inventory;

public class NBTInventory {
}
