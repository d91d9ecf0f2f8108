/*
 * Reuses OvenScreenHandler's slots, properties and cook progress under the microwave's handler
 * type, so the two differ only in which screen and type they are registered with.
 */
package bond.thematic.mod.block.entity.screen;

import bond.thematic.mod.block.entity.BlockEntityOven;
import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * The oven's layout under the microwave's handler type.
 */
public class MicrowaveScreenHandler extends OvenScreenHandler {

    public MicrowaveScreenHandler(int syncId, class_1661 playerInventory) {
        // Client side: a blank inventory of the oven's size and a two-value property array, both
        // filled by the server's updates.
        this(syncId, playerInventory, new class_1277(BlockEntityOven.SIZE), new class_3919(2));
    }

    public MicrowaveScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        // Passes the microwave type through the oven's protected constructor, so slot indices and
        // property order match the oven exactly.
        super(ThematicHandlers.MICROWAVE_SCREEN_HANDLER, syncId, playerInventory, inventory, propertyDelegate);
    }
}
