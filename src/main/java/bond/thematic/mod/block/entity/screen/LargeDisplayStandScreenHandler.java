package bond.thematic.mod.block.entity.screen;

import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_1263;
import net.minecraft.class_1661;

/**
 * The display stand's layout under the large display case's handler type.
 */
public class LargeDisplayStandScreenHandler extends DisplayStandScreenHandler {

    public LargeDisplayStandScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        // Same one-slot layout as the display stand; only the registered handler type differs.
        super(ThematicHandlers.LARGE_DISPLAY_STAND_SCREEN_HANDLER, syncId, playerInventory, inventory);
    }
}
