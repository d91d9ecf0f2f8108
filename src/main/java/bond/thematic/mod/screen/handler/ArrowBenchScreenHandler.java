/*
 * Container for the arrow bench: one row of bench slots, sized by BlockEntityArrowBench.SIZE,
 * followed by the player inventory.
 */
package bond.thematic.mod.screen.handler;

import bond.thematic.mod.block.entity.BlockEntityArrowBench;
import bond.thematic.mod.block.entity.screen.InventoryScreenHandler;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;

/**
 * The arrow bench's row of slots above the player inventory.
 */
public class ArrowBenchScreenHandler extends InventoryScreenHandler {

    /**
     * Used where no bench inventory is given; an empty inventory of the bench's size fills the
     * slots instead.
     */
    public ArrowBenchScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(BlockEntityArrowBench.SIZE));
    }

    public ArrowBenchScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ThematicHandlers.ARROW_BENCH_SCREEN_HANDLER, syncId, playerInventory, inventory, BlockEntityArrowBench.SIZE);
        // The bench slots are added before the player's, so they take the first slot indices.
        addGrid(1, 8, 18);
        addPlayerInventory(playerInventory, 49);
    }
}
