// SKELETON
package bond.thematic.mod.block.decoration;

public class BlockIcy {
}
