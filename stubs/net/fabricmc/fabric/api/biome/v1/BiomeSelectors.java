// Stand-in for Fabric API's BiomeSelectors. The stand-in has no biomes, so a selector is only kept with what it selects for.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> true;
    }
}
