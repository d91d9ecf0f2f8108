package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.criminal.AbstractGunCriminalEntity;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Custom GeckoLib render layer that handles rendering held items (guns) for AbstractGunCriminalEntity.
 *
 * <p><b>Rendering Strategy:</b></p>
 * <ul>
 *   <li>This layer renders guns by accessing the item's GeckoLib renderer via RenderProvider</li>
 * </ul>
 *
 * This layer manually handles item positioning and rendering.
 */
public class GunCriminalHeldItemLayer extends GeoRenderLayer<AbstractGunCriminalEntity> {

    /**
     * The bone name where the gun should be attached (right arm bottom).
     */
    private static final String RENDER_BONE = "rightArmBottom";

    /**
     * Constructor for GunCriminalHeldItemLayer.
     *
     * @param renderer The renderer this layer is attached to
     */
    public GunCriminalHeldItemLayer(GeoRenderer<AbstractGunCriminalEntity> renderer) {
        super(renderer);
    }

    /**
     * Renders the held item for the specified bone.
     *
     * <p>This method is called for each bone during rendering. Items are only rendered
     * when processing the right arm bottom bone.</p>
     *
     * @param poseStack The matrix stack for transformations
     * @param animatable The entity being rendered (AbstractGunCriminalEntity)
     * @param bone The current bone being rendered
     * @param bufferSource The buffer source for rendering
     * @param packedLight The light level for rendering
     */
    @Override
    public void renderForBone(@NotNull class_4587 poseStack, @Nullable AbstractGunCriminalEntity animatable, @Nullable GeoBone bone,
                              @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                              float partialTick, int packedLight, int packedOverlay) {

        // Missing entity, bone, buffer source or render type makes this bone render nothing.
        if (animatable == null || bone == null || bufferSource == null || renderType == null) return;

        // Only render for the intended bone (right arm bottom where guns are held)
        if (!RENDER_BONE.equals(bone.getName())) return;

        class_1799 stack = animatable.getEquippedGun();
        if (stack == null || stack.method_7960()) return;

        poseStack.method_22903();

        try {
            // Scale and position the gun appropriately
            poseStack.method_22905(0.3f, 0.3f, 0.3f);
            // These offsets and the 4.75-radian X rotation are in the 0.3-scaled space, so
            // changing the scale moves the gun as well.
            poseStack.method_22904(0.7, 2f, 1.3);
            poseStack.method_22907(class_7833.field_40714.rotation(4.75f));

            // Render the item with its GeckoLib renderer
            if (stack.method_7909() instanceof GeoItem geoItem) {
                // Try to get the GeckoLib renderer for this item
                Supplier<Object> renderProvider = geoItem.getRenderProvider();
                // Only a GeckoLib RenderProvider whose custom renderer is a GeoItemRenderer draws
                // the gun; any other item is silently skipped.
                if (renderProvider != null) {
                    Object provider = renderProvider.get();

                    // Check if it's a RenderProvider (GeckoLib 4.x)
                    if (provider instanceof RenderProvider) {
                        RenderProvider geoProvider = (RenderProvider) provider;
                        class_756 customRenderer = geoProvider.getCustomRenderer();

                        // If we got the GeoItemRenderer, use it
                        if (customRenderer instanceof GeoItemRenderer<?>) {
                            GeoItemRenderer<?> geoRenderer = (GeoItemRenderer<?>) customRenderer;
                            geoRenderer.method_3166(stack, class_811.field_4320, poseStack, bufferSource, packedLight, packedOverlay);
                            // The finally block still runs after this return, restoring the buffer
                            // and popping the pose.
                            return; // Successfully rendered
                        }
                    }
                }
            }

        } finally {
            // Return the consumer back to the bufferSource to prevent inconsistent state errors
            bufferSource.getBuffer(renderType);
            // Pops the push made before the try on every path, including a thrown exception.
            poseStack.method_22909();
        }
    }
}
