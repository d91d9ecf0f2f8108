/*
 * Wonder Woman statue block entity with no logic of its own: it hands the statue base its
 * registered type, position, state and the thematic wonder_woman_statue id.
 */
package bond.thematic.mod.block.entity.statue;

import bond.thematic.mod.block.entity.ThematicBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class BlockEntityWonderWomanStatue extends BlockEntityStatue {

    public BlockEntityWonderWomanStatue(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.WONDER_WOMAN_STATUE, pos, state, class_2960.method_43902("thematic", "wonder_woman_statue"));
    }
}
