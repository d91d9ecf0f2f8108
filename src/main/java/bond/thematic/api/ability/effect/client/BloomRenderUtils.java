package bond.thematic.api.ability.effect.client;

import bond.thematic.mod.Thematic;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Utility class for rendering bloom effects with multiple layers and customization.
 * Provides flexible methods for applying bloom-like effects to GeckoLib models
 * with different configurations and rendering approaches.
 */
public class BloomRenderUtils {

    /**
     * Default bloom layer configuration; the second value of each layer is its transparency
     */
    public static final float[][] DEFAULT_BLOOM_LAYERS = {
            {1.0f, 0.5f},
            {1.0f, 0.4f},
            {1.0f, 0.3f},
            {1.0f, 0.7f}
    };

    /**
     * Strong bloom configuration with more layers
     */
    public static final float[][] INTENSE_BLOOM_LAYERS = {
            {1.0f, 1.0f},
            {1.6f, 0.8f},
            {2.5f, 0.5f},
            {4.0f, 0.25f},
            {6.0f, 0.1f}
    };

    /**
     * Subtle bloom configuration for minimal effects
     */
    public static final float[][] SUBTLE_BLOOM_LAYERS = {
            {1.0f, 1.0f},
            {1.2f, 0.4f},
            {1.8f, 0.2f}
    };

    /**
     * Interface for custom bloom render operations
     */
    @FunctionalInterface
    public interface BloomRenderFunction<T extends GeoAnimatable> {
        /**
         * Receives the per-layer light and colour chosen by renderBloomEffect. The red, green and
         * blue passed to renderBloomEffect are not forwarded.
         */
        void render(class_4587 poseStack,
                    T animatable,
                    GeoBone bone,
                    class_1921 renderLayer,
                    class_4597 bufferSource,
                    class_4588 buffer,
                    float partialTick,
                    int light,
                    float red,
                    float green,
                    float blue,
                    float alpha);
    }

    /**
     * Renders each bloom layer through the given render function; the last layer is drawn as a bright core
     */
    public static <T extends GeoAnimatable> void renderBloomEffect(
            @NotNull class_4587 poseStack,
            @NotNull T animatable,
            @NotNull GeoBone bone,
            @NotNull String baseTexture,
            @NotNull class_4597 bufferSource,
            @NotNull float[][] bloomLayers,
            float partialTick,
            float red,
            float green,
            float blue,
            @NotNull BloomRenderFunction<T> renderFunction) {

        // This push is always paired with the pop in finally, so the pose stack stays balanced
        // even after an exception.
        poseStack.method_22903();
        try {
            // Enable blending for transparency effects
            RenderSystem.enableBlend();
            // Blending stays on for every layer and is turned off only in finally.
            RenderSystem.defaultBlendFunc();

            // Render each bloom layer
            for (int i = 0; i < bloomLayers.length; i++) {
                float[] layer = bloomLayers[i];
                // Only index 1, the transparency, is read from each layer.
                float alpha = layer[1];

                // Configure texture and lighting based on layer position
                class_2960 textureId;
                float layerRed, layerGreen, layerBlue;
                int lightLevel;

                // Last layer is the core (high RGB values and full brightness)
                if (i == bloomLayers.length - 1) {
                    // baseTexture is a path inside the "thematic" namespace, and every layer uses
                    // the same texture.
                    textureId = class_2960.method_43902("thematic", baseTexture);
                    // Brighten the core layer
                    float coreGlow = 1.4f + 0.3f * (float) Math.sin(partialTick * 0.4f);
                    layerRed = coreGlow;
                    layerGreen = coreGlow;
                    layerBlue = coreGlow;
                    // Packed full block and sky light, so the core ignores world lighting.
                    lightLevel = 15728880;  // Full brightness
                } else {
                    // Outer layers use same texture with different transparency
                    textureId = class_2960.method_43902("thematic", baseTexture);
                    layerRed = 1.0f;
                    layerGreen = 1.0f;
                    layerBlue = 1.0f;
                    // Outer layers also get full light so the glow ignores world lighting.
                    lightLevel = 15728880;
                }

                // Create render layer with appropriate transparency settings
                class_1921 renderLayer = class_1921.method_23592(textureId, true);

                // Get vertex consumer
                class_4588 buffer = bufferSource.getBuffer(renderLayer);

                // Apply custom render function
                renderFunction.render(
                        poseStack,
                        animatable,
                        bone,
                        renderLayer,
                        bufferSource,
                        buffer,
                        partialTick,
                        lightLevel,
                        layerRed, layerGreen, layerBlue, alpha
                );
            }
        } catch (Exception e) {
            // Errors are logged and swallowed so one failed bloom does not stop the frame. Later
            // layers are skipped.
            Thematic.LOGGER.warn("Error rendering bloom effect: {}", e.getMessage());
        } finally {
            // Always clean up OpenGL state
            RenderSystem.disableBlend();
            poseStack.method_22909();
        }
    }

    /**
     * Simplified method with a default color
     */
    public static <T extends GeoAnimatable> void renderBloomEffect(
            @NotNull class_4587 poseStack,
            @NotNull T animatable,
            @NotNull GeoBone bone,
            @NotNull String baseTexture,
            @NotNull class_4597 bufferSource,
            @NotNull float[][] bloomLayers,
            float partialTick,
            @NotNull BloomRenderFunction<T> renderFunction) {

        // This overload passes a colour, but renderBloomEffect does not forward it to the layers.
        renderBloomEffect(
                poseStack,
                animatable,
                bone,
                baseTexture,
                bufferSource,
                bloomLayers,
                partialTick,
                1.0f, 1.0f, 0.9f,  // Default bright white color
                renderFunction
        );
    }

    /**
     * Advanced bloom effect with pulsing animation and customized layers
     */
    public static <T extends GeoAnimatable> void renderPulsingBloomEffect(
            @NotNull class_4587 poseStack,
            @NotNull T animatable,
            @NotNull GeoBone bone,
            @NotNull String baseTexture,
            @NotNull class_4597 bufferSource,
            @NotNull float[][] baseLayers,
            float partialTick,
            float red,
            float green,
            float blue,
            @NotNull BloomRenderFunction<T> renderFunction) {

        // Calculate pulse effect based on time
        float time = (float) RenderUtils.getCurrentTick() + partialTick;
        // Pulse ranges from 0.6 to 1.0. For example, a core alpha of 0.7 varies between 0.42 and
        // 0.7.
        float pulse = 0.8f + 0.2f * (float) Math.sin(time * 0.3f);

        // Create pulsing bloom layers
        float[][] pulsingLayers = new float[baseLayers.length][];
        // New arrays are built so the shared layer constants are never changed.
        for (int i = 0; i < baseLayers.length; i++) {
            if (i == baseLayers.length - 1) {
                // Only pulse the core layer
                pulsingLayers[i] = new float[]{baseLayers[i][0], baseLayers[i][1] * pulse};
            } else {
                pulsingLayers[i] = new float[]{baseLayers[i][0], baseLayers[i][1]};
            }
        }

        // Use the basic bloom method with our pulsing layers
        renderBloomEffect(
                poseStack,
                animatable,
                bone,
                baseTexture,
                bufferSource,
                pulsingLayers,
                partialTick,
                red, green, blue,
                renderFunction
        );
    }
}
