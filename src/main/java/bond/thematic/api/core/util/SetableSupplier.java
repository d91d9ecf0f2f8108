// SKELETON
package bond.thematic.api.core.util;

public class SetableSupplier<T> {
}
