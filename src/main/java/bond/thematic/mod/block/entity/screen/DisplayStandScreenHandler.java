/*
 * Lays out one block slot at (80, 35) and then the player inventory. Shift-click is inherited,
 * with slot 0 as the only block slot.
 */
package bond.thematic.mod.block.entity.screen;

import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_3917;

/**
 * The one slot of a display stand, case or funko display above the player inventory.
 */
public class DisplayStandScreenHandler extends InventoryScreenHandler {

    public DisplayStandScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        this(ThematicHandlers.DISPLAY_STAND_SCREEN_HANDLER, syncId, playerInventory, inventory);
    }

    /**
     * This protected constructor lets the large display stand and mannequin handlers reuse the
     * layout under their own handler types.
     */
    protected DisplayStandScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory) {
        // A size of 1 makes the base class check that the inventory holds at least one slot.
        super(type, syncId, playerInventory, inventory, 1);
        this.method_7621(new class_1735(inventory, 0, 80, 35));
        // The main rows start at y 84, which puts the hotbar at y 142.
        addPlayerInventory(playerInventory, 84);
    }
}
