package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.TrashCanScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * One row of slots for the trash can, dumpster and park trash cans. What is left inside when a
 * player closes it is thrown away.
 */
public class BlockEntityTrashCan extends BlockEntityInventory {

    public static final int SIZE = 9;

    public BlockEntityTrashCan(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.TRASH_CAN_ENTITY, pos, state, SIZE);
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new TrashCanScreenHandler(syncId, playerInventory, this);
    }

    @Override
    public void method_5432(class_1657 player) {
        // Runs when a player closes the can. Every slot is emptied and marked dirty, so the
        // cleared state is what gets saved.
        this.method_5448();
        this.method_5431();
    }
}
