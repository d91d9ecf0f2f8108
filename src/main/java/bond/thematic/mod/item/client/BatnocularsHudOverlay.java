// SKELETON
package bond.thematic.mod.item.client;

public class BatnocularsHudOverlay {
}
