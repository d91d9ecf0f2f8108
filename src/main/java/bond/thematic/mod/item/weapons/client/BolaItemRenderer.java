/*
 * Renders the bola as a GeckoLib item. The model is resolved from the given id under the
 * "thematic" namespace, while the texture is always the single bola gadget texture held in TEX,
 * whatever the id.
 */
package bond.thematic.mod.item.weapons.client;

import bond.thematic.mod.item.weapons.BolaItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class BolaItemRenderer extends GeoItemRenderer<BolaItem> {

    public BolaItemRenderer(String armorId) {
        super(new DefaultedItemGeoModel(class_2960.method_43902("thematic", armorId)));
    }

    private static final class_2960 TEX = class_2960.method_43902("thematic", "textures/armor/bola_gadget.png");

    @Override
    public class_2960 getTextureLocation(BolaItem animatable) {
        return TEX;
    }

}
