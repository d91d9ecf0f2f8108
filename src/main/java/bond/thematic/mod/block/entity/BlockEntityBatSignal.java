package bond.thematic.mod.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Marks a bat signal for its renderer; it holds no data.
 */
public class BlockEntityBatSignal extends class_2586 {

    public BlockEntityBatSignal(class_2338 pos, class_2680 state) {
        // Made for each placed bat signal; it keeps no fields of its own.
        super(ThematicBlockEntities.BAT_SIGNAL, pos, state);
    }
}
