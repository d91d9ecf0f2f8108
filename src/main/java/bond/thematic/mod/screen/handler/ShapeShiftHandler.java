package bond.thematic.mod.screen.handler;

import bond.thematic.mod.block.entity.screen.InventoryScreenHandler;
import bond.thematic.mod.slot.ShapeShiftSlot;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

/**
 * Hopper-shaped screen showing the five suits a shapeshift can pick from. The suit slots only
 * report clicks to ShapeShiftScreen; nothing moves in or out of them.
 */
public class ShapeShiftHandler extends InventoryScreenHandler {

    public static final int SIZE = 5;

    public ShapeShiftHandler(int syncId, class_1661 playerInventory) {
        // Client side. This is an empty five-slot inventory; the suits arrive by slot sync.
        this(syncId, playerInventory, new class_1277(SIZE));
    }

    public ShapeShiftHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ThematicHandlers.SHAPE_SHIFT_SCREEN_HANDLER, syncId, playerInventory, inventory, SIZE);
        for (int i = 0; i < SIZE; ++i) {
            // Five slots in one row, 18 pixels apart, from x 44 to x 116. Handler slot i is
            // inventory slot i.
            this.method_7621(new ShapeShiftSlot(inventory, i, 44 + i * 18, 20));
        }
        // The player slots come after the five suits, so they are handler slots 5 onward.
        addPlayerInventory(playerInventory, 51);
    }

    /**
     * Shift-click moves nothing, so the suits cannot be taken out.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }
}
