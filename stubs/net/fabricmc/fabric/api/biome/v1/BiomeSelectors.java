// Stand-in for Fabric API's BiomeSelectors: there are no biomes here, so a selector is only kept with the spawn it
// was given for, and selects every biome.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> true;
    }
}
