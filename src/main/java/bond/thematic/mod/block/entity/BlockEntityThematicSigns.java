package bond.thematic.mod.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2625;
import net.minecraft.class_2680;

/**
 * Sign entity of the charred, driftwood and willow standing and wall signs.
 * It is the vanilla sign entity under the mod's own type, so the vanilla sign renderer draws it.
 */
public class BlockEntityThematicSigns extends class_2625 {

    public BlockEntityThematicSigns(class_2338 pos, class_2680 state) {
        // Only the type differs; text and editing come from the vanilla sign entity.
        super(ThematicBlockEntities.THEMATIC_SIGNS, pos, state);
    }
}
