// SKELETON
package bond.thematic.api.registries.armors.attribute;

public class AttributeRegistry {
}
