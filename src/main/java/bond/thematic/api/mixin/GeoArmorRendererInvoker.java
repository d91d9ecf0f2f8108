package bond.thematic.api.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Calls GeckoLib's armor renderer bone lookup, which is protected, so a renderer used outside its
 * own render pass can refresh its bones for the model first.
 */
@Mixin(GeoArmorRenderer.class)
public interface GeoArmorRendererInvoker {
    /**
     * Pass the baked model whose bones are needed, and call this before using the renderer's bone
     * references.
     */
    @Invoker("grabRelevantBones")
    void invokeGrabRelevantBones(BakedGeoModel bakedModel);
}
