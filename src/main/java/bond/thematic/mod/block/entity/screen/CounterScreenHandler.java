package bond.thematic.mod.block.entity.screen;

import bond.thematic.mod.block.entity.BlockEntityCounter;
import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;

/**
 * Two rows of counter slots above the player inventory.
 */
public class CounterScreenHandler extends InventoryScreenHandler {

    public CounterScreenHandler(int syncId, class_1661 playerInventory) {
        // Client side: a blank inventory of the same size, filled by the server's updates.
        this(syncId, playerInventory, new class_1277(BlockEntityCounter.SIZE));
    }

    public CounterScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ThematicHandlers.COUNTER_SCREEN_HANDLER, syncId, playerInventory, inventory, BlockEntityCounter.SIZE);
        // Two rows of 9 use block slots 0 to 17, so SIZE must be at least 18.
        addGrid(2, 8, 18);
        // The grid ends at y 54 (18 + 2 × 18); the player rows start 13 lower, with the hotbar at
        // y 125.
        addPlayerInventory(playerInventory, 67);
    }
}
