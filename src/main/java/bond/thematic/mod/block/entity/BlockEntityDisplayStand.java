package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.DisplayStandScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Holds the one item that the stand, the case or the funko display shows.
 */
public class BlockEntityDisplayStand extends BlockEntityInventory {

    public static final int SIZE = 1;

    public BlockEntityDisplayStand(class_2338 pos, class_2680 state) {
        this(ThematicBlockEntities.DISPLAY_STAND_ENTITY, pos, state);
    }

    /**
     * Lets a subclass pass its own type while keeping the single slot.
     */
    protected BlockEntityDisplayStand(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state, SIZE);
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new DisplayStandScreenHandler(syncId, playerInventory, this);
    }

    /**
     * A slot takes a single item, which is all a display shows.
     */
    @Override
    public int method_5444() {
        // BlockEntityInventory trims any stack set into a slot to this limit; a stack of 16
        // becomes 1.
        return 1;
    }
}
