/*
 * Eighteen-slot storage block entity: BlockEntityInventory holds and syncs the slots, and
 * createMenu opens a CounterScreenHandler over them when the block is used.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.CounterScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Two rows of storage under the counter top, for both counter colours.
 */
public class BlockEntityCounter extends BlockEntityInventory {

    public static final int SIZE = 18;

    public BlockEntityCounter(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.COUNTER_ENTITY, pos, state, SIZE);
    }

    /**
     * Both colours share this entity type, but the screen title comes from the block, so each
     * colour keeps its own name.
     */
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new CounterScreenHandler(syncId, playerInventory, this);
    }
}
