package bond.thematic.mod.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Marks a locked crate for its renderer; it holds no data and cannot be opened.
 */
public class BlockEntityLockedCrate extends class_2586 {

    /**
     * Registered under the locked crate type only, so its renderer can be bound to it.
     */
    public BlockEntityLockedCrate(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.LOCKED_CRATE, pos, state);
    }
}
