package bond.thematic.api.registries.block;

import bond.thematic.mod.block.decoration.DecorationBlocks;

import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;

/**
 * Blocks that turn into others when worked with a tool: an axe strips the willow log and wood.
 */
public class ThematicTransformableBlocks {

    public static void init() {
        // Only log and wood are registered, so an axe leaves the stripped forms as they are.
        StrippableBlockRegistry.register(DecorationBlocks.WILLOW_LOG.getBlock(), DecorationBlocks.STRIPPED_WILLOW_LOG.getBlock());
        StrippableBlockRegistry.register(DecorationBlocks.WILLOW_WOOD.getBlock(), DecorationBlocks.STRIPPED_WILLOW_WOOD.getBlock());
    }
}
