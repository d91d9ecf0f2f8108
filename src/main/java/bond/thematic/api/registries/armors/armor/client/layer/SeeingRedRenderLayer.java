/*
 * Draws one or more animated energy beams from the armor's head bone while the configured ability
 * is active. renderFiltered runs a chain of early-return checks (entity, armor, ability, active
 * flag, baked beam model, head bone). For singleton animatables only, it then moves the pose stack
 * onto that bone and hands off to renderAdvancedBeam. renderAdvancedBeam reads the optional beam
 * config, falls back to a fixed default for each missing value, takes a render layer from a static
 * cache shared by all instances, and draws each parallel beam as a solid core box wrapped in eight
 * rotating, fading halo shells.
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

public class SeeingRedRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {

    private static final String DEFAULT_MODEL = "geo/item/beam.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/beam.png";
    private static final String ARMOR_HEAD = "armorHead";

    /**
     * Render layers keyed by the exact beam texture string, held in a concurrent map shared by
     * every instance; a layer is built on the first use of a texture and reused afterwards.
     */
    private static final ConcurrentHashMap<String, class_1921> RENDER_LAYER_CACHE = new ConcurrentHashMap<>();

    /**
     * Constructs a new SeeingRedRenderLayer.
     *
     * @param renderer The GeoRenderer instance
     * @param abilityID The ability ID
     */
    public SeeingRedRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // The supplier gives the parent a bone list holding only armorHead.
        super(renderer, abilityID, () -> List.of(ARMOR_HEAD));
    }

    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                                  @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                                  @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) {
            return;
        }

        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) return;

        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) return;

        ThematicAbility beamAbility = getAbility(armor);
        if (beamAbility == null) return;

        // The beam is drawn only while the ability is flagged active on this entity; wearing the
        // armor that carries the ability is not enough.
        if (!AbilityUtils.isActive(livingEntity, abilityID)) return;

        String modelPath = DEFAULT_MODEL;
        String texturePath = DEFAULT_TEXTURE;

        if (beamAbility.assets() != null) {
            if (beamAbility.assets().texture() != null) texturePath = beamAbility.assets().texture();
            if (beamAbility.assets().model() != null) modelPath = beamAbility.assets().model();
        }

        // The model path comes from the ability's assets when set, otherwise from the default; a
        // missing model or head bone means nothing is drawn.
        BakedGeoModel geoModel = getBakedModel(modelPath);
        if (geoModel == null) return;

        Optional<GeoBone> headBone = getBone(geoModel, ARMOR_HEAD);
        if (headBone.isEmpty()) return;

        String finalTexturePath = texturePath;
        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            GeoBone beamBone = headBone.get();

            // Only singleton animatables get a beam. The push here is matched by the pop after
            // drawing, so the bone transforms do not leak into later layers.
            if (animatable instanceof SingletonGeoAnimatable) {
                poseStack.method_22903();
                RenderUtils.translateMatrixToBone(poseStack, beamBone);
                RenderUtils.translateToPivotPoint(poseStack, beamBone);
                RenderUtils.rotateMatrixAroundBone(poseStack, beamBone);
                RenderUtils.scaleMatrixForBone(poseStack, beamBone);

                // Applied after the bone's scale, so this small lift and the 180-degree turn are
                // in the bone's local space and scale with it.
                poseStack.method_22904(0, 0.2275, 0);
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(180));

                renderAdvancedBeam(poseStack, bufferSource, beamAbility);

                poseStack.method_22909();
            }
        });
    }

    protected void renderAdvancedBeam(class_4587 matrices, class_4597 vcp, ThematicAbility ability) {
        // Defaults are used where the config is missing
        AbilityAssets.Beam config = ability.assets() != null ? ability.assets().beam() : null;

        class_1921 renderLayer;
        // A custom layer is used only for a real texture: null, empty, the literal string "null"
        // and the stock laser texture all fall back to the shared HeatVisionUtil layer.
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

        // Without a config the defaults are a core width of 0.035, two beams 0.1 apart, full
        // opacity, a white core and a red glow.
        float coreWidth = config != null ? config.size() : 0.035f;
        float length = 80f;
        float time = (float) RenderUtils.getCurrentTick();

        int beamCount = config != null ? config.count() : 2;
        float spacing = config != null ? config.spacing() : 0.1f;

        // Default colors: white core, red glow
        int coreColorInt = ThematicColorHelper.parseHexRgbOrDefault(config != null ? config.startColor() : null, ThematicColorHelper.zeroAlpha(0xFFFFFFFF));
        int glowColorInt = ThematicColorHelper.parseHexRgbOrDefault(config != null ? config.endColor() : null, ThematicColorHelper.zeroAlpha(0xFFFF0000));

        float[] coreRGB = HeatVisionUtil.colorToFloat(coreColorInt);
        float[] glowRGB = HeatVisionUtil.colorToFloat(glowColorInt);

        float baseOpacity = config != null ? config.thirdPersonOpacity() : 1.0f;

        float transX = 0;
        float transY = 0;
        float transZ = 0;
        // The offset is applied only when the list has at least three entries; extra entries are
        // ignored, and a shorter list leaves the beam unshifted.
        if (config != null && config.thirdPersonTranslation().size() >= 3) {
            transX = config.thirdPersonTranslation().get(0);
            transY = config.thirdPersonTranslation().get(1);
            transZ = config.thirdPersonTranslation().get(2);
        }

        int haloLayers = 8;
        float[] layerRadii = new float[haloLayers];
        float[] layerAlphas = new float[haloLayers];
        float[] layerRotations = new float[haloLayers];
        float[] layerJitters = new float[haloLayers];

        // Per-layer values are computed once per frame and reused for every beam. With the
        // defaults, progress runs from 0 to 0.875, so radii grow from 0.035 to about 0.254 while
        // alpha falls from 1.0 to 0.125.
        for (int j = 0; j < haloLayers; j++) {
            float progress = (float) j / haloLayers;
            float glowSize = config != null ? config.glowSize() : 0.25f;

            layerRadii[j] = coreWidth + (glowSize * progress);
            layerAlphas[j] = Math.max(0.01f, baseOpacity * (1.0f - progress));
            // Each layer spins at its own rate (5 + j degrees per tick) from a start staggered by
            // 45 degrees, and its jitter swings within ±0.005 as time advances.
            layerRotations[j] = (time * (5.0f + j)) + (j * 45);
            layerJitters[j] = (float) Math.sin(time * 0.5f + j) * 0.005f;
        }

        for (int i = 0; i < beamCount; i++) {
            // Beams are centred on the origin: with two beams 0.1 apart the offsets are -0.05 and
            // 0.05, and with three they are -0.1, 0 and 0.1.
            float offset = (i - (beamCount - 1) / 2.0f) * spacing;
            matrices.method_22903();
            matrices.method_46416(offset + transX, transY, transZ);

            // The core box is drawn first with no jitter, using the fourth float from colorToFloat
            // as its alpha.
            HeatVisionUtil.drawSolidBeamBox(matrices, buffer,
                    coreWidth, coreWidth, length,
                    coreRGB[0], coreRGB[1], coreRGB[2], coreRGB[3],
                    0.0f);

            for (int j = 0; j < haloLayers; j++) {
                // Each halo rotation is pushed and popped on its own, so rotations do not
                // accumulate from one layer to the next.
                matrices.method_22903();
                matrices.method_22907(class_7833.field_40718.rotationDegrees(layerRotations[j]));

                HeatVisionUtil.drawSmoothBeam(matrices, buffer,
                        layerRadii[j], length,
                        glowRGB[0], glowRGB[1], glowRGB[2],
                        layerAlphas[j],
                        layerJitters[j]);

                matrices.method_22909();
            }
            matrices.method_22909();
        }
    }
}
