// SKELETON
package bond.thematic.api.layered;

public class ModifierLayer<T> {
}
