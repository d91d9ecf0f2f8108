// Stand-in for GeckoLib's GeoRenderLayer: an extra pass a GeoRenderer runs over its animatable; draws nothing by itself.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public abstract class GeoRenderLayer<T extends GeoAnimatable> {
    protected final GeoRenderer<T> renderer;

    public GeoRenderLayer(GeoRenderer<T> entityRendererIn) {
        this.renderer = entityRendererIn;
    }

    // Before the renderer's bone pass.
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource,
                          class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
    }

    // After the renderer's bone pass.
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource,
                       class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
    }

    // For each bone, with the pose stack placed at that bone.
    public void renderForBone(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource,
                              class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
    }
}
