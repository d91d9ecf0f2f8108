// SKELETON
package bond.thematic.mod.item.weapons;

public class LassoItem {
}
