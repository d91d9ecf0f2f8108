// SKELETON
package bond.thematic.api.core.util;

public class Easing {
}
