package bond.thematic.mod.item.weapons;

/**
 * Marks a worn item that is let past the checks other worn items meet (the cigarette, worn in
 * the head slot alongside a suit).
 */
public interface BypassItem {
}
