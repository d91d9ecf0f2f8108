// SKELETON
package bond.thematic.api.layered;

public class IActualAnimation<T> {
}
