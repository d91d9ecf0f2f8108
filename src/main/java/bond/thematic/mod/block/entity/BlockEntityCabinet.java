/*
 * Eighteen-slot storage block entity whose slots, saving and client sync come from
 * BlockEntityInventory; using the block opens a CabinetScreenHandler built over this entity.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.CabinetScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Two rows of storage.
 */
public class BlockEntityCabinet extends BlockEntityInventory {

    /**
     * Two rows of nine, fixed for the life of the entity.
     */
    public static final int SIZE = 18;

    public BlockEntityCabinet(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.CABINET_ENTITY, pos, state, SIZE);
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new CabinetScreenHandler(syncId, playerInventory, this);
    }
}
