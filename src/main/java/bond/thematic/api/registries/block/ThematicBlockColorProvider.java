package bond.thematic.api.registries.block;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1926;

/**
 * Tints the grey willow leaves and vines, blocks and items alike, with the default foliage colour.
 */
@Environment(EnvType.CLIENT)
public class ThematicBlockColorProvider {

    public static void init() {
        // The tint ignores state, position and tint index, so the leaves and vines keep one colour
        // in every biome.
        ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> class_1926.method_8341(),
                BlockRegistry.WILLOW_LEAVES, BlockRegistry.WILLOW_VINES);
        // The item form gets the same colour as the placed block.
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> class_1926.method_8341(),
                BlockRegistry.WILLOW_LEAVES, BlockRegistry.WILLOW_VINES);
    }
}
