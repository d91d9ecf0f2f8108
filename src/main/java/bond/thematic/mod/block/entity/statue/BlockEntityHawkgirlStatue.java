// SKELETON
package bond.thematic.mod.block.entity.statue;

public class BlockEntityHawkgirlStatue {
}
