package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.MirageEntity;

import net.minecraft.class_591;
import net.minecraft.class_630;

/**
 * Player-shaped model for mirages, baked from the player model layer with wide arms.
 */
public class MirageEntityModel extends class_591<MirageEntity> {

    public MirageEntityModel(class_630 root) {
        // false selects the wide-armed player model that the class comment names.
        super(root, false);
    }
}
