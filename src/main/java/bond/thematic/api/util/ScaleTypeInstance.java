// SKELETON
package bond.thematic.api.util;

public class ScaleTypeInstance {
}
