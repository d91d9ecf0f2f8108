/*
 * Twenty-seven-slot storage block entity: BlockEntityInventory keeps and syncs the stacks, and
 * createMenu opens a CrateScreenHandler over this entity when a crate is used.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.CrateScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Three rows of storage, shared by every crate wood.
 */
public class BlockEntityCrate extends BlockEntityInventory {

    /**
     * 27 slots, three rows of nine.
     */
    public static final int SIZE = 27;

    public BlockEntityCrate(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.CRATE_ENTITY, pos, state, SIZE);
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new CrateScreenHandler(syncId, playerInventory, this);
    }
}
