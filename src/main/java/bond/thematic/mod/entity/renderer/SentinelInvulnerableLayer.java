/*
 * Adds a second GeckoLib pass to a sentinel: the same baked model is drawn again with a scrolling
 * energy-swirl render type made from the renderer's texture, tinted half brightness.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.ai.SentinelEntity;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * While a sentinel cannot be hit yet (its first 60 ticks, the spawn animation), the model is drawn a
 * second time through a scrolling energy-swirl layer of its own texture.
 */
public class SentinelInvulnerableLayer extends GeoRenderLayer<SentinelEntity> {

    public SentinelInvulnerableLayer(GeoRenderer<SentinelEntity> renderer) {
        super(renderer);
    }

    @Override
    public void render(class_4587 poseStack, SentinelEntity animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource,
                       class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Returns early once method_5863 reports true, so the swirl shows only while it is false.
        if (animatable == null || bakedModel == null || bufferSource == null || animatable.method_5863()) return;

        // Advances 0.01 texture units per tick; at age 150 with partialTick 0.5, scroll is 1.505.
        float scroll = (animatable.field_6012 + partialTick) * 0.01f;
        // The % 1.0 wraps that to 0.505, and using it for both axes moves the swirl diagonally.
        class_1921 swirl = class_1921.method_23018(renderer.getTextureLocation(animatable), scroll % 1.0f, scroll % 1.0f);
        renderer.actuallyRender(poseStack, animatable, bakedModel, swirl, bufferSource, bufferSource.getBuffer(swirl), true, partialTick,
                packedLight, packedOverlay, 0.5f, 0.5f, 0.5f, 1.0f);
        // Asking for the original type's buffer switches the buffer source back, so later drawing
        // doesn't land in the swirl buffer.
        if (renderType != null) bufferSource.getBuffer(renderType);
    }
}
