// SKELETON
package bond.thematic.mod.item.weapons;

public interface BypassItem {
}
