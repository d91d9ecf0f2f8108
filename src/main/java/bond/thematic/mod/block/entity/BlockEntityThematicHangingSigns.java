package bond.thematic.mod.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2625;
import net.minecraft.class_2680;

/**
 * Sign entity of the charred, driftwood and willow hanging and wall hanging signs.
 * It is the vanilla sign entity under the mod's own type, so the vanilla sign renderer draws it.
 */
public class BlockEntityThematicHangingSigns extends class_2625 {

    public BlockEntityThematicHangingSigns(class_2338 pos, class_2680 state) {
        // Only the type differs; text and editing come from the vanilla sign entity.
        super(ThematicBlockEntities.THEMATIC_HANGING_SIGNS, pos, state);
    }
}
