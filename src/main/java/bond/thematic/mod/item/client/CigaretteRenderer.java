/*
 * GeckoLib item renderer for the cigarette. It uses a defaulted item model for thematic:cig, so
 * geometry and animations come from the standard item paths, while the texture is always the fixed
 * cig.png.
 */
package bond.thematic.mod.item.client;

import bond.thematic.mod.item.CigaretteItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CigaretteRenderer extends GeoItemRenderer<CigaretteItem> {
    private static final class_2960 TEX = class_2960.method_43902("thematic", "textures/item/cig.png");

    public CigaretteRenderer() {
        super(new DefaultedItemGeoModel<>(class_2960.method_43902("thematic", "cig")));
    }

    /**
     * The same texture identifier is returned for every instance and ignores the model's own
     * texture lookup.
     */
    @Override
    public class_2960 getTextureLocation(CigaretteItem animatable) {
        return TEX;
    }
}
