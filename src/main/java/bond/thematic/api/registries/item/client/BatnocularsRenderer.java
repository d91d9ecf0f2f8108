package bond.thematic.api.registries.item.client;

import bond.thematic.mod.item.Batnoculars;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Built-in item renderer for the Batnoculars, drawn with the "batnoculars" item assets.
 */
public class BatnocularsRenderer extends GeoItemRenderer<Batnoculars> {

    public BatnocularsRenderer() {
        // The defaulted model maps thematic:batnoculars to the matching geo, texture and animation
        // files under the item folders.
        super(new DefaultedItemGeoModel<>(class_2960.method_43902("thematic", "batnoculars")));
    }
}
