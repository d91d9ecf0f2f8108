package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.LargeDisplayStandScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Holds the one item that the large display case shows, as a display stand does.
 */
public class BlockEntityLargeDisplayStand extends BlockEntityDisplayStand {

    /**
     * Reuses the display stand's storage under the large stand's own block entity type.
     */
    public BlockEntityLargeDisplayStand(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.LARGE_DISPLAY_STAND_ENTITY, pos, state);
    }

    /**
     * Opens the large stand's own screen over this entity's slots.
     */
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new LargeDisplayStandScreenHandler(syncId, playerInventory, this);
    }
}
