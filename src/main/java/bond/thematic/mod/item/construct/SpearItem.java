// SKELETON
package bond.thematic.mod.item.construct;

public class SpearItem {
}
