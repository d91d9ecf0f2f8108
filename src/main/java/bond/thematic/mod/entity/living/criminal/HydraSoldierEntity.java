/*
 * Criminal entity that adds nothing to AbstractCriminalEntity beyond a constructor passing on its
 * type and world.
 */
package bond.thematic.mod.entity.living.criminal;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class HydraSoldierEntity extends AbstractCriminalEntity {

    public HydraSoldierEntity(class_1299<? extends HydraSoldierEntity> type, class_1937 world) {
        super(type, world);
    }
}
