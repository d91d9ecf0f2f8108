package bond.thematic.mod.registries.armors.armor.client.layer;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.ability.effect.client.OpticBlastUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.layer.FastBaseThematicRenderLayer;
import bond.thematic.api.util.ThematicColorHelper;
import bond.thematic.mod.entity.living.OpticBlastProjectileEntity;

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
 * and cached render types. The beam length follows the tracked
 * optic blast projectile.
 */
public class OpticBlastRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {

    /**
     * Default model and texture, used when the ability's assets leave them null.
     */
    private static final String DEFAULT_MODEL = "geo/item/beam.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/beam.png";
    private static final String ARMOR_HEAD = "armorHead";

    /**
     * Render types keyed by texture string and shared across instances, so each texture's render
     * type is created only once.
     */
    private static final ConcurrentHashMap<String, class_1921> RENDER_LAYER_CACHE = new ConcurrentHashMap<>();

    /**
     * Number of halo layers rendered around the beam core.
     */
    private static final int HALO_LAYERS = 8;

    /**
     * Vertical offset (in blocks) from the head bone to the beam origin.
     */
    private static final double BEAM_VERTICAL_OFFSET = 0.2275;

    /**
     * Rotation angle in degrees to flip the beam upside down (180° X-axis rotation).
     */
    private static final float BEAM_ROTATION = 180f;

    /**
     * Default beam core width in world units.
     */
    private static final float DEFAULT_CORE_WIDTH = 0.035f;

    /**
     * Default spacing between beams in multi-beam setups.
     */
    private static final float DEFAULT_SPACING = 0.1f;

    /**
     * Default glow size for beam rendering.
     */
    private static final float DEFAULT_GLOW_SIZE = 0.25f;

    /**
     * Minimum size of third person translation array for valid offset data.
     */
    private static final int THIRD_PERSON_TRANSLATION_MIN_SIZE = 3;

    /**
     * Only the "armorHead" bone is passed to renderFiltered.
     */
    public OpticBlastRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID, () -> List.of(ARMOR_HEAD));
    }

    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                                  @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                                  @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Any missing render input skips the beam for this frame.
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

        // The beam is drawn only while a projectile is tracked for this entity's UUID.
        final var optic = OpticBlastUtil.getProjectile(livingEntity.method_5667());
        if (optic == null) {
            return;
        }
        // Looks up the projectile in the entity's world by the tracked id.
        final var entity = livingEntity.method_37908().method_8469(optic);
        // A missing, wrong-typed or removed projectile leads to the else branch, which stops
        // tracking it, so later frames return early.
        if (entity instanceof OpticBlastProjectileEntity opticBlast && !opticBlast.method_31481()) {
            // Beam length is the distance from the eye position to the projectile, so the beam
            // stretches to follow it each frame.
            float length = (float)livingEntity.method_33571().method_1022(opticBlast.method_19538());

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

            // Model and texture may come from the ability's assets, but only the model is loaded
            // here.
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
            final float finalLength = length;
            executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
                // Get bone from BakedGeoModel (as per headBone declaration)
                GeoBone beamBone = headBone.get();

                // GeckoLib transformations for head bone rendering
                if (animatable instanceof SingletonGeoAnimatable) {
                    // Push and pop are paired in try/finally so the head transform never leaks
                    // onto the caller's stack.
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

                        // Applied after bone scale, so the 0.2275 offset scales with the bone.
                        poseStack.method_22904(0.0, BEAM_VERTICAL_OFFSET, 0.0);

                        // Step 5: Flip beam upside down
                        poseStack.method_22907(class_7833.field_40716.rotationDegrees(BEAM_ROTATION));

                        // Step 6: Render advanced beam
                        renderOpticBlastBeam(poseStack, bufferSource, beamAbility, finalLength, partialTick);
                    } finally {
                        // Restores the stack even if drawing throws.
                        poseStack.method_22909();
                    }
                }
            });


        } else OpticBlastUtil.untrackProjectile(livingEntity.method_5667());
    }

    /**
     * Beam rendering with a radius-based halo system.
     */
    protected void renderOpticBlastBeam(class_4587 matrices, class_4597 vcp, ThematicAbility ability,
                                        float length, float partialTick) {
        // A null config falls back to the DEFAULT_ constants for every beam parameter below.
        AbilityAssets.Beam config = ability.assets() != null ? ability.assets().beam() : null;

        // Use water-safe beam texture shader with cached lookup
        class_1921 renderLayer;
        // Empty, literal "null" and the default laser texture all use the shared water-safe render
        // type.
        if (config == null || config.texture() == null || config.texture().isEmpty() ||
                config.texture().equals("null") || config.texture().equals("thematic:textures/misc/laser.png")) {
            renderLayer = HeatVisionUtil.getWaterSafeLightning();
        } else {
            // Get or create cached render type
            String tex = config.texture();
            renderLayer = RENDER_LAYER_CACHE.get(tex);
            if (renderLayer == null) {
                // Non-atomic get-then-put; concurrent callers may each build one, and the later
                // put is kept.
                renderLayer = class_1921.method_23592(class_2960.method_12829(tex), true);
                RENDER_LAYER_CACHE.put(tex, renderLayer);
            }
        }

        class_4588 buffer = vcp.getBuffer(renderLayer);

        // Beam parameters
        float coreWidth = config != null ? config.size() : DEFAULT_CORE_WIDTH;
        // Includes partialTick, so the halo spin is smooth between ticks rather than stepping each
        // tick.
        float time = (float) (RenderUtils.getCurrentTick() + partialTick);
        // Two beams by default; with count 2 and spacing 0.1 the offsets are -0.05 and +0.05,
        // centred on the origin.
        int beamCount = config != null ? config.count() : 2;
        float spacing = config != null ? config.spacing() : DEFAULT_SPACING;

        // Color system from config - parse using HEX strings
        int coreColorInt = ThematicColorHelper.parseHexRgbOrDefault(
                config != null ? config.startColor() : null,
                ThematicColorHelper.zeroAlpha(0xFFFFFFFF));
        // Default glow is red and core is white, both with alpha cleared.
        int glowColorInt = ThematicColorHelper.parseHexRgbOrDefault(
                config != null ? config.endColor() : null,
                ThematicColorHelper.zeroAlpha(0xFFFF0000));

        float[] coreRGB = HeatVisionUtil.colorToFloat(coreColorInt);
        float[] glowRGB = HeatVisionUtil.colorToFloat(glowColorInt);

        // Opacity settings from config
        float baseOpacity = config != null ? config.thirdPersonOpacity() : 1.0f;

        // 3D Translation configuration from config
        float transX = 0.0F, transY = 0.0F, transZ = 0.0F;
        // Fewer than three translation values leave the beam at the origin.
        if (config != null && config.thirdPersonTranslation().size() >= THIRD_PERSON_TRANSLATION_MIN_SIZE) {
            transX = config.thirdPersonTranslation().get(0);
            transY = config.thirdPersonTranslation().get(1);
            transZ = config.thirdPersonTranslation().get(2);
        }

        // Halo configuration - values are calculated inline per layer
        final float glowSize = config != null ? config.glowSize() : DEFAULT_GLOW_SIZE;

        // Render multiple beams with halo system
        for (int i = 0; i < beamCount; i++) {
            // Position in multi-beam setup
            float offset = (i - (beamCount - 1) / 2.0f) * spacing;

            // Each beam's translation is popped before the next, so offsets do not accumulate.
            matrices.method_22903();
            try {
                // Apply 3D translation
                matrices.method_46416(offset + transX, 0 + transY, 0 + transZ);

                // Render solid core beam with expansion from center
                HeatVisionUtil.drawSolidBeamBox(matrices, buffer, coreWidth, coreWidth, length,
                        coreRGB[0], coreRGB[1], coreRGB[2], coreRGB[3], 0.0f);

                // Halo layers with inline calculations
                for (int j = 0; j < HALO_LAYERS; j++) {
                    // progress stays below 1 (0 to 0.875), so the outer radius is coreWidth +
                    // 0.875 * glowSize; with the defaults 0.035 + 0.21875 = 0.25375.
                    float progress = j / (float) HALO_LAYERS;
                    // Calculate radius directly: center coreWidth, expanding outward to coreWidth + glowSize
                    float radius = coreWidth + glowSize * progress;
                    // Calculate alpha directly: linear fade from baseOpacity, clamped to a small minimum
                    float alpha = Math.max(0.01f, baseOpacity * (1.0f - progress));

                    // Isolates each layer's rotation so it does not compound.
                    matrices.method_22903();
                    try {
                        // Calculate rotation and jitter inline
                        float rotation = time * (5.0f + j) + j * 45;
                        // Amplitude 0.005, phase-shifted by layer index so the layers do not move
                        // in step.
                        float jitter = (float) Math.sin(time * 0.5f + j) * 0.005f;

                        // Apply rotation around the Z axis
                        matrices.method_22907(class_7833.field_40718.rotationDegrees(rotation));

                        // Beam geometry with computed values
                        HeatVisionUtil.drawSmoothBeam(matrices, buffer,
                                radius, length, // radius, length
                                glowRGB[0], glowRGB[1], glowRGB[2], alpha, // color & alpha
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
