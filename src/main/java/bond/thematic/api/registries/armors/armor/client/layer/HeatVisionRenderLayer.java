/*
 * Draws heat-vision beams from the armor's head. They show while the ability key has been held
 * (checked with a threshold of 10.0) or while the ability is active. renderFiltered resolves the
 * armor, the ability and a beam model with an "armorHead" bone. It moves the pose stack onto that
 * bone, then hands off to renderAdvancedBeam. That method draws one or more solid core boxes, each
 * wrapped in eight rotating halo shells, 80 units long. The render-layer cache and the halo arrays
 * are static, so every instance of this layer shares them.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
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
 * Specialized layer for rendering HeatVision beams from the armor's head bone.
 * Halo calculations are cached and only recomputed when the tick or parameters change.
 */
public class HeatVisionRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {
    private static final String DEFAULT_MODEL = "geo/item/beam.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/beam.png";
    private static final String ARMOR_HEAD = "armorHead";

    /**
     * Maps texture strings to render layers, so each texture's layer is built once (see the miss
     * branch in renderAdvancedBeam) and reused by every instance.
     */
    private static final ConcurrentHashMap<String, class_1921> RENDER_LAYER_CACHE = new ConcurrentHashMap<>();

    // Lag-Reduktion: Vorberechnung mit Throttling
    private static final int HALO_LAYERS = 8;
    /**
     * Per-shell halo values, indexed 0 to HALO_LAYERS - 1, filled by the recompute block in
     * renderAdvancedBeam and read by its drawing loop.
     */
    private static final float[] CACHED_LAYER_RADII = new float[HALO_LAYERS];
    private static final float[] CACHED_LAYER_ALPHAS = new float[HALO_LAYERS];
    private static final float[] CACHED_LAYER_ROTATIONS = new float[HALO_LAYERS];
    private static final float[] CACHED_LAYER_JITTERS = new float[HALO_LAYERS];
    /**
     * The -1 starting values make sure the first render always fills the halo arrays.
     */
    private static long lastHaloUpdateTick = -1;
    private static float lastCoreWidth = -1f;
    private static float lastBaseOpacity = -1f;
    private static float lastGlowSize = -1f;

    public HeatVisionRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID, () -> List.of(ARMOR_HEAD));
    }

    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone, @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (animatable == null || bone == null || renderType == null ||
                bufferSource == null || buffer == null) {
            return;
        }

        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) return;
        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) return;
        ThematicAbility beamAbility = getAbility(armor);
        if (beamAbility == null) return;

        // Rendere HeatVision-Strahl WENN der Ability-Key gehalten wird ODER das Ability aktiv ist
        if (!AbilityUtils.isHeldDownFor(livingEntity, abilityID, 10.0) && !AbilityUtils.isActive(livingEntity, abilityID)) {
            return;
        }

        // The ability's assets override the default model and texture one field at a time, so a
        // missing field keeps its default.
        String modelPath = DEFAULT_MODEL;
        String texturePath = DEFAULT_TEXTURE;
        if (beamAbility.assets() != null) {
            if (beamAbility.assets().texture() != null) texturePath = beamAbility.assets().texture();
            if (beamAbility.assets().model() != null) modelPath = beamAbility.assets().model();
        }

        String modelPathToUse = modelPath;

        BakedGeoModel geoModel = getBakedModel(modelPathToUse);
        if (geoModel == null) return;

        // The head bone is looked up in the beam model, not in the armor model that was rendered.
        Optional<GeoBone> headBone = getBone(geoModel, ARMOR_HEAD);
        if (headBone.isEmpty()) return;

        String finalTexturePath = texturePath;
        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            GeoBone beamBone = headBone.get();
            if (animatable instanceof SingletonGeoAnimatable) {
                // Bone-Transformationen anwenden
                poseStack.method_22903();
                // These four steps put the matrix at the bone's position and pivot and copy its
                // rotation and scale. The beam then starts at the head, is raised 0.2275 and is
                // turned 180 degrees before drawing.
                RenderUtils.translateMatrixToBone(poseStack, beamBone);
                RenderUtils.translateToPivotPoint(poseStack, beamBone);
                RenderUtils.rotateMatrixAroundBone(poseStack, beamBone);
                RenderUtils.scaleMatrixForBone(poseStack, beamBone);

                // Fester Versatz relativ zum Kopf-Bone
                poseStack.method_22904(0.0, 0.2275, 0.0);

                // Um 180° drehen
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(180));

                renderAdvancedBeam(poseStack, bufferSource, beamAbility);
                // Pops the push made before the bone transforms, so later layers get the pose
                // stack back unchanged.
                poseStack.method_22909();
            }
        });
    }

    /**
     * Advanced beam rendering: Core-Balken + Halo mit Animationen
     */
    protected void renderAdvancedBeam(class_4587 matrices, class_4597 vcp, ThematicAbility ability) {
        // With no assets or no beam config, every parameter below falls back to its hard-coded
        // default.
        AbilityAssets.Beam config = ability.assets() != null ? ability.assets().beam() : null;

        // Render-Methode:
        // - Wenn Textur gesetzt: verwende exakt diese Textur (Beacon-like)
        // - Wenn keine Textur: verwende Lightning-ähnlichen Glow als Fallback
        class_1921 renderLayer;
        // A configured texture is used only when it is non-empty, is not the literal "null" and is
        // not the laser texture. Anything else gets the lightning-style fallback layer.
        if (config != null && config.texture() != null && !config.texture().isEmpty() && !config.texture().equals("null") && !config.texture().equals("thematic:textures/misc/laser.png")) {
            String tex = config.texture();
            renderLayer = RENDER_LAYER_CACHE.get(tex);
            if (renderLayer == null) {
                renderLayer = class_1921.method_23592(new class_2960(tex), true);
                RENDER_LAYER_CACHE.put(tex, renderLayer);
            }
        } else {
            renderLayer = HeatVisionUtil.getWaterSafeLightning();
        }
        class_4588 buffer = vcp.getBuffer(renderLayer);

        // Defaults with no config: core width 0.035, two beams, 0.1 spacing, glow size 0.25,
        // opacity 1.0.
        float coreWidth = config != null ? config.size() : 0.035f;            // Config: Größe
        float length = 80.0f;           // Länge
        float time = (float) RenderUtils.getCurrentTick();
        int beamCount = config != null ? config.count() : 2;                // Config: Anzahl
        float spacing = config != null ? config.spacing() : 0.1f;           // Config: Abstand

        // Config-Farben
        int coreColorInt = ThematicColorHelper.parseHexRgbOrDefault(config != null ? config.startColor() : null, ThematicColorHelper.zeroAlpha(0xFFFFFFFF));
        // The start and end colours are parsed as hex RGB. Bad or missing values fall back to
        // white for the core and red for the glow, each passed through zeroAlpha.
        int glowColorInt = ThematicColorHelper.parseHexRgbOrDefault(config != null ? config.endColor() : null, ThematicColorHelper.zeroAlpha(0xFFFF0000));

        // Element 3 of the core array is passed as the core's alpha, so these arrays are treated
        // as RGBA.
        float[] coreRGB = HeatVisionUtil.colorToFloat(coreColorInt);
        float[] glowRGB = HeatVisionUtil.colorToFloat(glowColorInt);
        // 3rd-person overrides für Opacity/Offset
        float baseOpacity = config != null ? config.thirdPersonOpacity() : 1.0f;
        float transX = 0f, transY = 0f, transZ = 0f;
        // The third-person offset is used only when at least three values are present; any extras
        // are ignored.
        if (config != null && config.thirdPersonTranslation().size() >= 3) {
            transX = config.thirdPersonTranslation().get(0);
            transY = config.thirdPersonTranslation().get(1);
            transZ = config.thirdPersonTranslation().get(2);
        }

        // Halo-Berechnungen nur bei neuem Tick oder geänderten Parametern
        long currentTick = (long) time;
        float glowSize = config != null ? config.glowSize() : 0.25f;
        
        // The halo values only depend on the tick and on these three inputs. They are recomputed
        // when any of them changes and are otherwise reused from the static arrays.
        if (currentTick != lastHaloUpdateTick || 
            lastCoreWidth != coreWidth || 
            lastBaseOpacity != baseOpacity || 
            lastGlowSize != glowSize) {
            
            for (int j = 0; j < HALO_LAYERS; j++) {
                // progress is j / 8. For shell 4, the radius is 0.035 + 0.25 × 0.5 = 0.16 and the
                // alpha is 1 × 0.5 = 0.5. For shell 7, the alpha is 0.125. Alpha never drops below
                // 0.01.
                float progress = (float) j / HALO_LAYERS;
                CACHED_LAYER_RADII[j] = coreWidth + glowSize * progress;
                CACHED_LAYER_ALPHAS[j] = Math.max(0.01f, baseOpacity * (1f - progress));
                // Outer shells spin faster, at (5 + j) degrees per tick, and each starts 45
                // degrees further round than the one before.
                float rotationBase = 5.0f + j;
                CACHED_LAYER_ROTATIONS[j] = time * rotationBase + j * 45;
                // Sideways wobble of at most ±0.005, out of phase for each shell.
                CACHED_LAYER_JITTERS[j] = (float) Math.sin(time * 0.5f + j) * 0.005f;
            }
            
            lastHaloUpdateTick = currentTick;
            lastCoreWidth = coreWidth;
            lastBaseOpacity = baseOpacity;
            lastGlowSize = glowSize;
        }

        // Rendere Core und Halo (mit Vorberechnungen)
        for (int i = 0; i < beamCount; i++) {
            // Centres the beams around zero. With two beams at spacing 0.1 the offsets are -0.05
            // and +0.05; with three they are -0.1, 0 and 0.1.
            float offset = (i - (beamCount - 1) / 2.0f) * spacing;

            // Each beam gets its own push/pop, so its offset does not carry over to the next beam.
            matrices.method_22903();
            matrices.method_46416(offset + transX, transY, transZ); // Config+3rd-person Offset

            // Core
            HeatVisionUtil.drawSolidBeamBox(matrices, buffer, coreWidth, coreWidth, length,
                    coreRGB[0], coreRGB[1], coreRGB[2], coreRGB[3], 0f);

            // Vorberechnete Halo-Werte verwenden
            for (int j = 0; j < HALO_LAYERS; j++) {
                // Each shell's rotation is pushed and popped separately, so the angles do not add
                // up across shells.
                matrices.method_22903();
                matrices.method_22907(class_7833.field_40718.rotationDegrees(CACHED_LAYER_ROTATIONS[j]));

                // Shells use the glow colour with the cached radius, alpha and jitter for this
                // index, and run the same 80-unit length as the core.
                HeatVisionUtil.drawSmoothBeam( matrices, buffer, CACHED_LAYER_RADII[j],length, glowRGB[0], glowRGB[1], glowRGB[2], 
                                            CACHED_LAYER_ALPHAS[j], CACHED_LAYER_JITTERS[j]);

                matrices.method_22909();
            }
            matrices.method_22909();
        }
    }
}
