// SKELETON
package bond.thematic.api.core.util;

public class Pair<T, U> {
}
