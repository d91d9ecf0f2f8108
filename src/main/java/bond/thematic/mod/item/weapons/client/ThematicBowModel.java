package bond.thematic.mod.item.weapons.client;

import bond.thematic.mod.item.weapons.ThematicBowItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

/**
 * Bow model; the bow's id picks the defaulted item assets.
 */
public class ThematicBowModel extends DefaultedItemGeoModel<ThematicBowItem> {

    /**
     * The id picks the geo, animation and texture files from the item folders.
     */
    public ThematicBowModel(class_2960 id) {
        super(id);
    }
}
