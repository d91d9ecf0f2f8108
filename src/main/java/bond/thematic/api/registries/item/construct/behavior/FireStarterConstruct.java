package bond.thematic.api.registries.item.construct.behavior;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * A construct that can set fire to blocks.
 */
public interface FireStarterConstruct {
    /**
     * Places fire at pos; true when fire was placed.
     */
    boolean startFire(class_1937 world, class_2338 pos, class_1657 player);

    /**
     * Whether a fire may be lit on the block at pos, whose state is state.
     */
    boolean canStartFireOn(class_1937 world, class_2338 pos, class_2680 state);
}
