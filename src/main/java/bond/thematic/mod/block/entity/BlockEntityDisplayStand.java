// SKELETON
package bond.thematic.mod.block.entity;

public class BlockEntityDisplayStand {
}
