/*
 * Handles the oven screen. The constructor adds the input slot, then the output slot, then the
 * player inventory, and registers two properties so the server's cook timer reaches the client.
 * The screen reads those two values back through getCookProgress to size its arrow.
 */
package bond.thematic.mod.block.entity.screen;

import bond.thematic.mod.block.entity.BlockEntityOven;
import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1719;
import net.minecraft.class_1735;
import net.minecraft.class_3913;
import net.minecraft.class_3917;
import net.minecraft.class_3919;

/**
 * Slot 0 is the oven's input and slot 1 its output, which only takes items out. Two synced
 * properties give the cook progress.
 */
public class OvenScreenHandler extends InventoryScreenHandler {

    /**
     * Index 0 holds the elapsed cook time and index 1 the total, as read by getCookProgress.
     */
    private final class_3913 propertyDelegate;

    public OvenScreenHandler(int syncId, class_1661 playerInventory) {
        // Client side: a blank inventory and a two-value array, both filled by the server's
        // updates.
        this(syncId, playerInventory, new class_1277(BlockEntityOven.SIZE), new class_3919(2));
    }

    public OvenScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        this(ThematicHandlers.OVEN_SCREEN_HANDLER, syncId, playerInventory, inventory, propertyDelegate);
    }

    protected OvenScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(type, syncId, playerInventory, inventory, BlockEntityOven.SIZE);
        // Checks that the delegate holds at least two values before they are read or synced.
        method_17361(propertyDelegate, 2);
        this.propertyDelegate = propertyDelegate;
        // The order in which slots are added fixes their indices: input 0, output 1, and player
        // slots from 2.
        this.method_7621(new class_1735(inventory, 0, 56, 35));
        this.method_7621(new class_1719(playerInventory.field_7546, inventory, 1, 116, 35));
        addPlayerInventory(playerInventory, 84);
        // Registering the properties makes them sync, so the client's blank array follows the
        // server's cook timer.
        this.method_17360(propertyDelegate);
    }

    /**
     * Elapsed over total cook time, scaled to the 24 pixel arrow; 0 when nothing cooks.
     */
    public int getCookProgress() {
        int cookTime = propertyDelegate.method_17390(0);
        int total = propertyDelegate.method_17390(1);
        // Integer division truncates: a cookTime of 199 with a total of 200 gives 4776 / 200 = 23
        // pixels, and 100 of 200 gives 12. A zero total skips the division.
        return total != 0 && cookTime != 0 ? cookTime * 24 / total : 0;
    }
}
