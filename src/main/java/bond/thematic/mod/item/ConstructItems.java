// SKELETON
package bond.thematic.mod.item;

public class ConstructItems {
}
