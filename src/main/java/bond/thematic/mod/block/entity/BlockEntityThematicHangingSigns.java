package bond.thematic.mod.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7717;

/**
 * Sign entity of the charred, driftwood and willow hanging and wall hanging signs.
 * It is the vanilla hanging sign entity under the mod's own type, so vanilla edits it with the
 * hanging sign editor and text width, and the vanilla hanging sign renderer draws it.
 */
public class BlockEntityThematicHangingSigns extends class_7717 {

    public BlockEntityThematicHangingSigns(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    @Override
    public class_2591<?> method_11017() {
        return ThematicBlockEntities.THEMATIC_HANGING_SIGNS;
    }
}
