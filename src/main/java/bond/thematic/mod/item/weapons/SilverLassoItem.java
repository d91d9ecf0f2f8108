package bond.thematic.mod.item.weapons;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

/**
 * The silver lasso, bound and drawn like the golden one with its own model.
 */
public class SilverLassoItem extends LassoItem {

    /**
     * Only its registered id differs, and through getModelId that id picks its model.
     */
    public SilverLassoItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }
}
