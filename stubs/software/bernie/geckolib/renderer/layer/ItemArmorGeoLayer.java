// Stand-in for GeckoLib's ItemArmorGeoLayer: reads the chestplate a living animatable wears before its render pass
// (the field and method that a mixin names).
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class ItemArmorGeoLayer<T extends class_1309 & GeoAnimatable> extends GeoRenderLayer<T> {
    protected class_1799 chestplateStack;

    public ItemArmorGeoLayer(GeoRenderer<T> geoRenderer) {
        super(geoRenderer);
    }

    @Override
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource,
                          class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // GeckoLib also reads hand and other armour stacks; this stub doesn't.
        chestplateStack = animatable.method_6118(class_1304.field_6174);
    }
}
