package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.MicrowaveScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Cooks like the oven, in half the time. The item being cooked sits in slot 0, where the renderer
 * shows it.
 */
public class BlockEntityMicrowave extends BlockEntityOven {

    public BlockEntityMicrowave(class_2338 pos, class_2680 state) {
        // Cook time is 200 / 2 = 100 ticks per item; every other rule of the oven's tick applies
        // unchanged.
        super(ThematicBlockEntities.MICROWAVE_ENTITY, pos, state, COOK_TIME / 2);
    }

    /**
     * Passes the oven's property delegate so the screen shows progress against 100.
     */
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new MicrowaveScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }
}
