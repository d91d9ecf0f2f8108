/*
 * Hawkgirl statue block entity with no logic of its own: it passes its registered type, position,
 * state and the thematic hawkgirl_statue id up to the statue base.
 */
package bond.thematic.mod.block.entity.statue;

import bond.thematic.mod.block.entity.ThematicBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class BlockEntityHawkgirlStatue extends BlockEntityStatue {

    public BlockEntityHawkgirlStatue(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.HAWKGIRL_STATUE, pos, state, class_2960.method_43902("thematic", "hawkgirl_statue"));
    }
}
