/*
 * GeckoLib model for the cigarette's worn form: it uses the same thematic:cig id as the item
 * model, but points asset lookup at the armor variant.
 */
package bond.thematic.mod.item.client;

import bond.thematic.mod.item.CigaretteItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class CigArmorModel extends DefaultedItemGeoModel<CigaretteItem> {
    public CigArmorModel() {
        super(class_2960.method_43902("thematic", "cig"));
    }

    /**
     * Replacing the default item subtype with "armor" makes the defaulted model find its geometry
     * and animation under the armor folders rather than the item ones.
     */
    @Override
    protected String subtype() { return "armor"; }
}
