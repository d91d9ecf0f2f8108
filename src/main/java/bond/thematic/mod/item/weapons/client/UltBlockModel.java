package bond.thematic.mod.item.weapons.client;

import bond.thematic.mod.item.weapons.UltBlockItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

/**
 * Ult block model, shared by its armour and item renderers; the id picks the assets from the armour
 * folders, where its fixed texture also lives.
 */
public class UltBlockModel extends DefaultedItemGeoModel<UltBlockItem> {

    public UltBlockModel(class_2960 id) {
        super(id);
    }

    /**
     * Returning "armor" makes the defaulted paths look in the armour folders instead of the item
     * ones.
     */
    @Override
    protected String subtype() {
        return "armor";
    }
}
