// SKELETON
package bond.thematic.mod.block;

public class AlloySmelterBlock {
}
