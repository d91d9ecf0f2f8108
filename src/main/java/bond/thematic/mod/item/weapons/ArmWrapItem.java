package bond.thematic.mod.item.weapons;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

/**
 * Stretched arms wrapped round a target, drawn with the "arm_wrap" model.
 */
public class ArmWrapItem extends LassoItem {

    /**
     * Binds and draws exactly as LassoItem; only its registered id, and so its model, differs.
     */
    public ArmWrapItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }
}
