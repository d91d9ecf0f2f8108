package bond.thematic.mod.item.weapons;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

/**
 * A ring construct hand holding its target: it is tagged with the owner's "uuid" and, through "corpType", drawn in the owner's corps colour.
 */
public class ConstructGrabItem extends LassoItem {

    /**
     * Binds like a lasso. The stack's "uuid" and "corpType" are set by whoever puts it on, not
     * here.
     */
    public ConstructGrabItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }
}
