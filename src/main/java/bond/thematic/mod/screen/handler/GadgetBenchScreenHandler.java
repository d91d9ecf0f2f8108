/*
 * Container for the gadget bench, laid out like the arrow bench's: one row of bench slots sized by
 * BlockEntityGadgetBench.SIZE, then the player inventory.
 */
package bond.thematic.mod.screen.handler;

import bond.thematic.mod.block.entity.BlockEntityGadgetBench;
import bond.thematic.mod.block.entity.screen.InventoryScreenHandler;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;

/**
 * The gadget bench's row of slots above the player inventory.
 */
public class GadgetBenchScreenHandler extends InventoryScreenHandler {

    /**
     * With no bench inventory passed in, an empty one of the bench's size backs the slots.
     */
    public GadgetBenchScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(BlockEntityGadgetBench.SIZE));
    }

    public GadgetBenchScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ThematicHandlers.GADGET_BENCH_SCREEN_HANDLER, syncId, playerInventory, inventory, BlockEntityGadgetBench.SIZE);
        // Adding these first gives the bench slots the lowest indices, ahead of the player's
        // slots.
        addGrid(1, 8, 18);
        addPlayerInventory(playerInventory, 49);
    }
}
