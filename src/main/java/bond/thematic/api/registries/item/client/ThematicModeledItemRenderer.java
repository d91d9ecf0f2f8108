package bond.thematic.api.registries.item.client;

import bond.thematic.api.registries.item.ThematicModeledItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * GeckoLib item renderer for the modeled misc items; the id picks the defaulted item assets.
 */
public class ThematicModeledItemRenderer extends GeoItemRenderer<ThematicModeledItem> {

    public ThematicModeledItemRenderer(class_2960 model) {
        // The model, texture and animation paths all derive from this one id, under the item asset
        // folders.
        super(new DefaultedItemGeoModel<>(model));
    }
}
