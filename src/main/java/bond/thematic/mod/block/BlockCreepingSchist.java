/*
 * On random ticks, this block sprouts and grows fiber clusters in the six neighbouring cells. A
 * tick that passes the chance roll picks one direction. It then either plants a small cluster in
 * air or a water source, or moves an existing cluster up one stage (small, medium, large, full)
 * when that cluster points away from this block along that direction.
 */
package bond.thematic.mod.block;

import bond.thematic.api.registries.block.BlockRegistry;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class BlockCreepingSchist extends class_2248 {
    public BlockCreepingSchist(class_4970.class_2251 settings) {
        super(settings);
    }
    public static final int GROW_CHANCE = 5;

    private static final class_2350[] DIRECTIONS = class_2350.values();

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // nextInt(5) == 0, so about one random tick in five does anything.
        if (random.method_43048(GROW_CHANCE) == 0) {
            class_2350 direction = DIRECTIONS[random.method_43048(DIRECTIONS.length)];
            class_2338 blockPos = pos.method_10093(direction);
            class_2680 blockState = world.method_8320(blockPos);
            class_2248 block = null;
            if (canGrowIn(blockState)) {
                block = BlockRegistry.SMALL_FIBER_CLUSTER;
            } else if (blockState.method_27852(BlockRegistry.SMALL_FIBER_CLUSTER) && blockState.method_11654(BlockFiberCluster.FACING) == direction) {
                block = BlockRegistry.MEDIUM_FIBER_CLUSTER;
            } else if (blockState.method_27852(BlockRegistry.MEDIUM_FIBER_CLUSTER) && blockState.method_11654(BlockFiberCluster.FACING) == direction) {
                block = BlockRegistry.LARGE_FIBER_CLUSTER;
            } else if (blockState.method_27852(BlockRegistry.LARGE_FIBER_CLUSTER) && blockState.method_11654(BlockFiberCluster.FACING) == direction) {
                block = BlockRegistry.FIBER_CLUSTER;
            }
            if (block != null) {
                // The new state takes the chosen direction and sets WATERLOGGED when the replaced
                // cell held water, so a cluster planted in a source block stays wet.
                class_2680 blockState2 = block.method_9564().method_11657(BlockFiberCluster.FACING, direction).method_11657(BlockFiberCluster.WATERLOGGED, blockState.method_26227().method_15772() == class_3612.field_15910);
                world.method_8501(blockPos, blockState2);
            }
        }
    }
    public static boolean canGrowIn(class_2680 state) {
        // True for air, or for a water block whose fluid level is 8, the level a source has;
        // flowing water fails.
        return state.method_26215() || state.method_27852(class_2246.field_10382) && state.method_26227().method_15761() == 8;
    }
}
