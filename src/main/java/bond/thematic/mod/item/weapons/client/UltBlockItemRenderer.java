/*
 * Renders the ult block as a GeckoLib item through UltBlockModel. The model id is built from the
 * given string under "thematic", while the texture is always the single fixed fantastic_ult
 * texture.
 */
package bond.thematic.mod.item.weapons.client;

import bond.thematic.mod.item.weapons.UltBlockItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class UltBlockItemRenderer extends GeoItemRenderer<UltBlockItem> {

    public UltBlockItemRenderer(String armorId) {
        super(new UltBlockModel(class_2960.method_43902("thematic", armorId)));
    }

    private static final class_2960 TEX = class_2960.method_43902("thematic", "textures/armor/fantastic_ult.png");
    @Override
    public class_2960 getTextureLocation(UltBlockItem animatable) {
        return TEX;
    }

}
