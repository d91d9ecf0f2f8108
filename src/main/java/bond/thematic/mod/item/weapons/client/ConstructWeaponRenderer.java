/*
 * Renders construct weapons as GeckoLib items using a defaulted model for the given identifier.
 * The texture is always the shared willpower texture, drawn on a translucent entity layer.
 */
package bond.thematic.mod.item.weapons.client;

import bond.thematic.mod.item.weapons.ConstructItem;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ConstructWeaponRenderer extends GeoItemRenderer<ConstructItem> {

    public ConstructWeaponRenderer(class_2960 identifier) {
        super(new DefaultedItemGeoModel(identifier));
    }

    private static final class_2960 TEX = class_2960.method_43902("thematic", "textures/item/willpower.png");
    @Override
    public class_2960 getTextureLocation(ConstructItem animatable) {
        return TEX;
    }

    @Override
    public class_1921 getRenderType(ConstructItem animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // The layer is built from whatever texture is passed in, so an override of
        // getTextureLocation would also flow through here.
        return class_1921.method_23592(texture, true);
    }

}
