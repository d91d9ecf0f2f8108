// SKELETON
package bond.thematic.api.registries.network;

public class ResourceByteBuf {
}
