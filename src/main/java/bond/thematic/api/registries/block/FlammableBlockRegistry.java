/*
 * Registers fire behaviour for the mod's wooden and plant blocks with Fabric's default flammable
 * registry. init calls add once for each group with a pair of numbers. add then hands every block
 * in the group, together with that pair, to the registry. planks is a shorthand for the plank
 * pair, so every wood shape and every crate shares one setting.
 */
package bond.thematic.api.registries.block;

import bond.thematic.mod.block.decoration.DecorationBlocks;

import net.minecraft.class_2248;

/**
 * Lets fire burn and spread on the mod's wooden blocks, with the vanilla odds: planks and their
 * shapes 5 to catch and 20 to burn away, logs 5 and 5, leaves 30 and 60.
 */
public class FlammableBlockRegistry {

    public static void init() {
        planks(DecorationBlocks.WILLOW_PLANKS.getBlock(), DecorationBlocks.WILLOW_SLAB.getBlock(), DecorationBlocks.WILLOW_STAIRS.getBlock(),
                DecorationBlocks.WILLOW_FENCE.getBlock(), DecorationBlocks.WILLOW_FENCE_GATE.getBlock(), DecorationBlocks.WILLOW_PICKET_FENCE.getBlock(),
                DecorationBlocks.WILLOW_PILLAR.getBlock(), DecorationBlocks.WILLOW_BOOKSHELF.getBlock(),
                BlockRegistry.OAK_CRATE, BlockRegistry.SPRUCE_CRATE, BlockRegistry.BIRCH_CRATE, BlockRegistry.DARK_OAK_CRATE,
                BlockRegistry.MANGROVE_CRATE, BlockRegistry.CHERRY_CRATE, BlockRegistry.ACACIA_CRATE, BlockRegistry.JUNGLE_CRATE,
                BlockRegistry.BAMBOO_CRATE, BlockRegistry.CHARRED_CRATE, BlockRegistry.DRIFTWOOD_CRATE, BlockRegistry.WILLOW_CRATE);
        add(5, 5, DecorationBlocks.WILLOW_LOG.getBlock(), DecorationBlocks.WILLOW_WOOD.getBlock(),
                DecorationBlocks.STRIPPED_WILLOW_LOG.getBlock(), DecorationBlocks.STRIPPED_WILLOW_WOOD.getBlock());
        add(30, 60, BlockRegistry.WILLOW_LEAVES);
        // Vines get a pair of their own, 15 and 100, which the class comment leaves out.
        add(15, 100, BlockRegistry.WILLOW_VINES);
    }

    private static void planks(class_2248... blocks) {
        add(5, 20, blocks);
    }

    /**
     * burn and spread pass straight through, in that order, as the two numbers of Fabric's add,
     * and a call with no blocks registers nothing.
     */
    private static void add(int burn, int spread, class_2248... blocks) {
        for (class_2248 block : blocks) {
            net.fabricmc.fabric.api.registry.FlammableBlockRegistry.getDefaultInstance().add(block, burn, spread);
        }
    }
}
