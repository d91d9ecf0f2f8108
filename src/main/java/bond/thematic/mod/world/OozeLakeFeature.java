package bond.thematic.mod.world;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

/**
 * Lakes of ooze in the overworld. The lake itself is a placed feature of the data pack
 * (data/thematic/worldgen/placed_feature/ooze_lake.json, a lake of the ooze fluid); this adds it to
 * the lake step of every overworld biome.
 */
public class OozeLakeFeature {
    /**
     * The key must match the JSON's path under the thematic namespace, or nothing is placed.
     */
    public static final class_5321<class_6796> PLACED_KEY =
            class_5321.method_29179(class_7924.field_41245, class_2960.method_43902("thematic", "ooze_lake"));

    public static void register() {
        // The lake is added in the lakes step of generation for every overworld biome.
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13171, PLACED_KEY);
    }
}
