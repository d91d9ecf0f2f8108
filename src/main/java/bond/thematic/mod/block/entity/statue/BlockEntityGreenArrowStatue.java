/*
 * Block entity for the Green Arrow statue.
 */
package bond.thematic.mod.block.entity.statue;

import bond.thematic.mod.block.entity.ThematicBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class BlockEntityGreenArrowStatue extends BlockEntityStatue {

    public BlockEntityGreenArrowStatue(class_2338 pos, class_2680 state) {
        // Passes the statue's registered type and the id thematic:green_arrow_statue to
        // BlockEntityStatue.
        super(ThematicBlockEntities.GREEN_ARROW_STATUE, pos, state, class_2960.method_43902("thematic", "green_arrow_statue"));
    }
}
