package bond.thematic.mod.registries.armors.armor.client.layer;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.layer.FastBaseThematicRenderLayer;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicColorHelper;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Beam rendering layer that uses center-to-edges radius expansion
 * and cached render types.
 * 
 * <ul>
 *   <li>Pre-calculated radius and alpha values per layer</li>
 *   <li>Halo values recalculated only when the tick or config changes</li>
 * </ul>
 */
public class ConcussiveBlastRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {
    
    private static final String DEFAULT_MODEL = "geo/item/beam.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/beam.png";
    private static final String ARMOR_HEAD = "armorHead";
    
    /**
     * Render types keyed by texture string, shared by every instance of this layer; a texture is
     * built once and reused across frames and entities.
     */
    private static final ConcurrentHashMap<String, class_1921> RENDER_LAYER_CACHE = new ConcurrentHashMap<>();
    
    /**
     * Number of halo layers rendered around the beam core.
     */
    private static final int HALO_LAYERS = 8;
    
    /**
     * Length of the beam in world units (blocks).
     */
    private static final float BEAM_LENGTH = 80.0f;
    
    /**
     * Vertical offset (in blocks) from the head bone to the beam origin.
     */
    private static final double HEAD_TRANSLATION_Y = 0.2275;
    
    // Pre-calculated values per layer
    private final float[] CACHED_LAYER_RADII = new float[HALO_LAYERS];
    /**
     * Fading alpha per halo layer, floored at 0.01 so the outermost layer never goes fully
     * invisible.
     */
    private final float[] CACHED_LAYER_ALPHAS = new float[HALO_LAYERS];
    private final float[] CACHED_LAYER_ROTATIONS = new float[HALO_LAYERS];
    /**
     * Small sine offset per layer, amplitude 0.005, passed to the halo draw call.
     */
    private final float[] CACHED_LAYER_JITTERS = new float[HALO_LAYERS];
    
    // Cache invalidation
    private long lastHaloUpdateTick = -1;
    
    // Cached parameters (invalidated when config changes)
    private float lastCoreWidth = -1f;
    /**
     * Sentinels of -1 force the first frame to fill the halo caches, since real widths, opacities
     * and glow sizes are compared against them.
     */
    private float lastBaseOpacity = -1f;
    private float lastGlowSize = -1f;

    public ConcussiveBlastRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // Only the "armorHead" bone reaches renderFiltered; the beam originates from the head.
        super(renderer, abilityID, () -> List.of(ARMOR_HEAD));
    }

    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                                 @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                                 @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Any missing render input skips the beam for this frame rather than throwing.
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) {
            return;
        }
        
        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) {
            return;
        }
        
        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) {
            return;
        }
        
        ThematicAbility beamAbility = getAbility(armor);
        if (beamAbility == null) {
            return;
        }
        
        // The beam is drawn only while the ability has been held for the 10.0 threshold checked by
        // AbilityUtils; releasing it stops rendering on the next frame.
        if (!AbilityUtils.isHeldDownFor(livingEntity, abilityID, 10.0)) {
            return;
        }
        
        // Ability assets override the default model and texture one field at a time, so a null
        // texture still keeps a custom model.
        String modelPath = DEFAULT_MODEL;
        String texturePath = DEFAULT_TEXTURE;
        
        if (beamAbility.assets() != null) {
            if (beamAbility.assets().texture() != null) {
                texturePath = beamAbility.assets().texture();
            }
            if (beamAbility.assets().model() != null) {
                modelPath = beamAbility.assets().model();
            }
        }
        
        BakedGeoModel geoModel = getBakedModel(modelPath);
        if (geoModel == null) {
            return;
        }
        
        // Find head bone for rendering
        Optional<GeoBone> headBone = getBone(geoModel, ARMOR_HEAD);
        if (headBone.isEmpty()) {
            return;
        }
        
        // Copied into a final local so the lambda below can capture it.
        final String TEXTURE_PATH = texturePath;
        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            // Get bone from BakedGeoModel (as per headBone declaration)
            GeoBone beamBone = headBone.get();
            
            // GeckoLib transformations for head bone rendering
            if (animatable instanceof SingletonGeoAnimatable) {
                // Push and pop are paired in try/finally so a failed draw cannot leave the bone
                // transform on the caller's stack.
                poseStack.method_22903();
                try {
                    // Step 1: Translate to bone world position (entity space -> bone world)
                    RenderUtils.translateMatrixToBone(poseStack, beamBone);
                    
                    // Step 2: Translate to pivot point (local positioning within bone space)
                    RenderUtils.translateToPivotPoint(poseStack, beamBone);
                    
                    // Step 3: Apply rotations from animation system
                    RenderUtils.rotateMatrixAroundBone(poseStack, beamBone);
                    
                    // Step 4: Apply scale from animation system
                    RenderUtils.scaleMatrixForBone(poseStack, beamBone);
                    
                    // Raises the origin 0.2275 blocks above the head pivot, applied after bone
                    // scale so it scales with the bone.
                    poseStack.method_22904(0.0, HEAD_TRANSLATION_Y, 0.0);
                    
                    // Step 5: Flip beam upside down
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F));
                    
                    // Step 6: Render advanced beam
                    renderAdvancedBeam(poseStack, bufferSource, beamAbility);
                } finally {
                    // Restores the stack even if renderAdvancedBeam throws.
                    poseStack.method_22909();
                }
            }
        });
    }

    /**
     * Beam rendering with a radius-based halo system.
     * Uses cached halo values that are refreshed once per tick or on config change.
     */
    protected void renderAdvancedBeam(class_4587 matrices, class_4597 vcp, ThematicAbility ability) {
        // A null config falls back to hard-coded defaults for every beam parameter below.
        AbilityAssets.Beam config = ability.assets() != null ? ability.assets().beam() : null;
        
        // Use water-safe beam texture shader with cached lookup
        class_1921 renderLayer;
        // Empty, literal "null" and the default laser texture all use the shared water-safe render
        // type instead of a per-texture cached one.
        if (config == null || config.texture() == null || config.texture().isEmpty() || 
            config.texture().equals("null") || config.texture().equals("thematic:textures/misc/laser.png")) {
            renderLayer = HeatVisionUtil.getWaterSafeLightning();
        } else {
            // Get or create cached render type
            String tex = config.texture();
            renderLayer = RENDER_LAYER_CACHE.get(tex);
            if (renderLayer == null) {
                // get-then-put is not atomic; two threads may both build a render type for the
                // same texture, and the later put wins, which is harmless because both are
                // equivalent.
                renderLayer = class_1921.method_23592(new class_2960(tex), true);
                RENDER_LAYER_CACHE.put(tex, renderLayer);
            }
        }
        
        class_4588 buffer = vcp.getBuffer(renderLayer);
        
        // Beam parameters
        float coreWidth = config != null ? config.size() : 0.035f;
        float length = BEAM_LENGTH;
        // Whole ticks only, without partial tick, so the halo spin advances in steps once per
        // tick.
        float time = (float) RenderUtils.getCurrentTick();
        int beamCount = config != null ? config.count() : 2;
        float spacing = config != null ? config.spacing() : 0.1f;
        
        // Color system from config - parse using HEX strings
        int coreColorInt = ThematicColorHelper.parseHexRgbOrDefault(
                config != null ? config.startColor() : null,
                ThematicColorHelper.zeroAlpha(0xFFFFFFFF));
        // Default glow is red and core is white, with alpha cleared by zeroAlpha.
        int glowColorInt = ThematicColorHelper.parseHexRgbOrDefault(
                config != null ? config.endColor() : null,
                ThematicColorHelper.zeroAlpha(0xFFFF0000));
        
        float[] coreRGB = HeatVisionUtil.colorToFloat(coreColorInt);
        float[] glowRGB = HeatVisionUtil.colorToFloat(glowColorInt);
        
        // Opacity settings from config
        float baseOpacity = config != null ? config.thirdPersonOpacity() : 1.0f;
        
        // 3D Translation configuration from config
        float transX = 0.0F, transY = 0.0F, transZ = 0.0F;
        // Fewer than three translation values are ignored entirely rather than partially applied.
        if (config != null && config.thirdPersonTranslation().size() >= 3) {
            transX = config.thirdPersonTranslation().get(0);
            transY = config.thirdPersonTranslation().get(1);
            transZ = config.thirdPersonTranslation().get(2);
        }
        
        // Cache tick-based values
        long currentTick = (long) time;
        float glowSize = config != null ? config.glowSize() : 0.25f;
        // Halo values are recomputed on a new tick or when any input changed, so a config edit
        // takes effect mid-tick.
        if (currentTick != lastHaloUpdateTick || 
            lastCoreWidth != coreWidth || 
            lastBaseOpacity != baseOpacity ||
            lastGlowSize != glowSize) {
            
            for (int j = 0; j < HALO_LAYERS; j++) {
                // progress runs 0, 0.125 up to 0.875 for eight layers; it never reaches 1, so the
                // last radius is coreWidth + 0.875 * glowSize and the last alpha is baseOpacity /
                // 8.
                float progress = j / (float) HALO_LAYERS;
                CACHED_LAYER_RADII[j] = coreWidth + glowSize * progress;
                CACHED_LAYER_ALPHAS[j] = Math.max(0.01f, baseOpacity * (1.0f - progress));
                float rotationBase = 5.0f + j;
                // Each layer spins at a different rate, 5 to 12 degrees per tick, and starts 45
                // degrees apart from the previous one.
                CACHED_LAYER_ROTATIONS[j] = time * rotationBase + j * 45;
                CACHED_LAYER_JITTERS[j] = (float) Math.sin(time * 0.5f + j) * 0.005f;
            }
            
            // Update cached values for next frame
            lastHaloUpdateTick = currentTick;
            // These arrays and fields are per instance and not synchronized; they assume rendering
            // happens on one thread.
            lastCoreWidth = coreWidth;
            lastBaseOpacity = baseOpacity;
            lastGlowSize = glowSize;
        }
        
        // Render multiple beams with halo system
        for (int i = 0; i < beamCount; i++) {
            // Position in multi-beam setup
            float offset = (i - (beamCount - 1) / 2.0f) * spacing;
            
            // Each beam's translation is undone before the next, so offsets do not accumulate.
            matrices.method_22903();
            try {
                // Apply 3D translation
                matrices.method_46416(offset + transX, 0 + transY, 0 + transZ);
                
                // Render solid core beam with expansion from center
                HeatVisionUtil.drawSolidBeamBox(matrices, buffer, coreWidth, coreWidth, length, 
                    coreRGB[0], coreRGB[1], coreRGB[2], coreRGB[3], 0.0f);
                
                // Halo layers with cached values
                for (int j = 0; j < HALO_LAYERS; j++) {
                    // Each halo layer's rotation is isolated so rotations do not compound across
                    // layers.
                    matrices.method_22903();
                    try {
                        // Rotation and jitter from cache
                        matrices.method_22907(class_7833.field_40718.rotationDegrees(CACHED_LAYER_ROTATIONS[j]));
                        
                        // Beam geometry from cache
                        float jitter = CACHED_LAYER_JITTERS[j];
                        HeatVisionUtil.drawSmoothBeam(matrices, buffer,
                            CACHED_LAYER_RADII[j], length, // radius, length
                            glowRGB[0], glowRGB[1], glowRGB[2], CACHED_LAYER_ALPHAS[j], // color & alpha
                            jitter);
                    } finally {
                        matrices.method_22909();
                    }
                }
            } finally {
                matrices.method_22909();
            }
        }
    }
}
