package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityLockedCrate;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

/**
 * Block entity renderer for the locked crate. Its block entity holds no data, so there is nothing to draw
 * beyond the block's own model.
 */
public class LockedCrateRenderer implements class_827<BlockEntityLockedCrate> {

    /**
     * The context is not used; nothing is loaded.
     */
    public LockedCrateRenderer(class_5614.class_5615 ctx) {
    }

    /**
     * No state is read, and only the block model shows.
     */
    @Override
    public void method_3569(BlockEntityLockedCrate entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
    }
}
