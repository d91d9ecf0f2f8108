// SKELETON
package bond.thematic.api.registries.armors.armor;

public class CraftingCodec {
    public static class RarityLevel {
    }
}
