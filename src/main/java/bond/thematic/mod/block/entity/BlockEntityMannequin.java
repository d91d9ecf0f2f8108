package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.MannequinScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Holds the one suit that the mannequin wears, as a display stand holds its item.
 */
public class BlockEntityMannequin extends BlockEntityDisplayStand {

    /**
     * Shares the display stand's storage; only the block entity type differs.
     */
    public BlockEntityMannequin(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.MANNEQUIN_ENTITY, pos, state);
    }

    /**
     * Opens the mannequin screen, which works on this entity's slots.
     */
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new MannequinScreenHandler(syncId, playerInventory, this);
    }
}
