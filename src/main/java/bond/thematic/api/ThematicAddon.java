// SKELETON
package bond.thematic.api;

public class ThematicAddon {
}
