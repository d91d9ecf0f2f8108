package bond.thematic.mod.block.entity.screen;

import bond.thematic.mod.block.entity.BlockEntityNightstand;
import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;

/**
 * One row of nightstand or filing cabinet slots above the player inventory.
 */
public class NightstandScreenHandler extends InventoryScreenHandler {

    public NightstandScreenHandler(int syncId, class_1661 playerInventory) {
        // Client side: a blank inventory of the same size, filled by the server's updates.
        this(syncId, playerInventory, new class_1277(BlockEntityNightstand.SIZE));
    }

    public NightstandScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ThematicHandlers.NIGHTSTAND_SCREEN_HANDLER, syncId, playerInventory, inventory, BlockEntityNightstand.SIZE);
        // One row of 9 uses block slots 0 to 8, so SIZE must be at least 9.
        addGrid(1, 8, 18);
        // The grid ends at y 36; the player rows start 13 lower, with the hotbar at y 107.
        addPlayerInventory(playerInventory, 49);
    }
}
