package bond.thematic.mod.block.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

/**
 * The plain block item that most of the mod's blocks use; items with their own tooltip or placing
 * rules, like BlockItemWaveSpawner, extend it.
 */
public class BlockItemGeneric extends class_1747 {

    /**
     * Adds nothing to the vanilla block item; the block and settings go straight to it.
     */
    public BlockItemGeneric(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
}
