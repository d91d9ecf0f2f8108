// SKELETON
package bond.thematic.api.registries.armors.armor;

public class AttributeCodec {
}
