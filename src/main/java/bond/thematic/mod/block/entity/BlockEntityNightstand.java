/*
 * Backs a nine-slot block entity whose storage lives in BlockEntityInventory; using it opens a
 * NightstandScreenHandler bound to this entity.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.NightstandScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * One row of storage, for the nightstand and the filing cabinets.
 */
public class BlockEntityNightstand extends BlockEntityInventory {

    /**
     * The inventory size handed to BlockEntityInventory: nine slots, one row.
     */
    public static final int SIZE = 9;

    public BlockEntityNightstand(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.NIGHTSTAND_ENTITY, pos, state, SIZE);
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The handler gets this entity as its inventory, so slot changes in the screen land here
        // directly.
        return new NightstandScreenHandler(syncId, playerInventory, this);
    }
}
