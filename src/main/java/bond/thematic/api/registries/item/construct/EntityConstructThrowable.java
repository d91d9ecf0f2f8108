// SKELETON
package bond.thematic.api.registries.item.construct;

public class EntityConstructThrowable {
}
