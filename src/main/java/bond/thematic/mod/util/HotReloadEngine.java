// SKELETON
package bond.thematic.mod.util;

public class HotReloadEngine {
}
