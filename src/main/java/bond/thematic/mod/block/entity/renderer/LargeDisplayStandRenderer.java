// SKELETON
package bond.thematic.mod.block.entity.renderer;

public class LargeDisplayStandRenderer {
}
