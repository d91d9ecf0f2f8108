package bond.thematic.mod.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Entity of the standing and wall holograms; it holds no data.
 */
public class BlockEntityHologram extends class_2586 {

    public BlockEntityHologram(class_2338 pos, class_2680 state) {
        // Made for each placed hologram; it keeps no fields of its own.
        super(ThematicBlockEntities.HOLOGRAM_BLOCK_ENTITY, pos, state);
    }
}
