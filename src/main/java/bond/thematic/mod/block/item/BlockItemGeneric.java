// SKELETON
package bond.thematic.mod.block.item;

public class BlockItemGeneric {
}
