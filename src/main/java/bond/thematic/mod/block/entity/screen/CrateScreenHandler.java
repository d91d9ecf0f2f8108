package bond.thematic.mod.block.entity.screen;

import bond.thematic.mod.block.entity.BlockEntityCrate;
import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;

/**
 * Three rows of crate slots above the player inventory.
 */
public class CrateScreenHandler extends InventoryScreenHandler {

    public CrateScreenHandler(int syncId, class_1661 playerInventory) {
        // Client side: a blank inventory of the same size, filled by the server's updates.
        this(syncId, playerInventory, new class_1277(BlockEntityCrate.SIZE));
    }

    public CrateScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ThematicHandlers.CRATE_SCREEN_HANDLER, syncId, playerInventory, inventory, BlockEntityCrate.SIZE);
        // Three rows of 9 use block slots 0 to 26, so SIZE must be at least 27.
        addGrid(3, 8, 18);
        // The grid ends at y 72 (18 + 3 × 18); the player rows start 13 lower, with the hotbar at
        // y 143.
        addPlayerInventory(playerInventory, 85);
    }
}
