// SKELETON
package bond.thematic.api.registries.item.construct.client;

public class ConstructRenderer {
}
