package bond.thematic.mod.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Marks a disco ball for its renderer; it holds no data.
 */
public class BlockEntityDiscoBall extends class_2586 {

    public BlockEntityDiscoBall(class_2338 pos, class_2680 state) {
        // Made for each placed disco ball; it keeps no fields of its own.
        super(ThematicBlockEntities.DISCO_BALL_BLOCK_ENTITY, pos, state);
    }
}
