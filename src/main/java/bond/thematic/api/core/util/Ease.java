// SKELETON
package bond.thematic.api.core.util;

public enum Ease {
}
