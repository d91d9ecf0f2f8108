/*
 * Draws a flat, wide spread of fanned beams from the head of a GeckoLib armor model whenever the
 * wearer's ability is active, with no other flag checked. renderFiltered checks the render
 * arguments, the entity, the armor, the ability and the beam model, then places the pose stack on
 * the model's armorHead bone with a lift and a half turn. renderWideWave reads the ability's beam
 * config and draws one fanned box per beam, each under its own push/pop. Custom-texture render
 * layers are cached in a static map that all instances share.
 */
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
import org.joml.Matrix4f;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.util.RenderUtils;

public class WideOpticWaveRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {

    private static final String DEFAULT_MODEL = "geo/item/beam.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/beam.png";
    private static final String ARMOR_HEAD = "armorHead";

    /**
     * Maps a beam texture string to the render layer built for it, so each texture is turned into
     * a layer once; the map is static and nothing here removes entries from it.
     */
    private static final ConcurrentHashMap<String, class_1921> RENDER_LAYER_CACHE = new ConcurrentHashMap<>();

    /**
     * Half extents of the far cross-section, giving a far end 120 wide by 5 tall, reached at depth
     * BEAM_LENGTH of 30, so this wave is much wider and flatter than it is long.
     */
    private static final float FAN_END_WIDTH = 60f;
    private static final float FAN_END_HEIGHT = 2.5f;
    private static final float BEAM_LENGTH = 30f;

    public WideOpticWaveRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // The supplier gives the base class a list holding the single bone name armorHead.
        super(renderer, abilityID, () -> List.of(ARMOR_HEAD));
    }

    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                                   @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                                   @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Any missing render argument ends the call before anything is drawn.
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) {
            return;
        }

        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) return;

        // Drawing depends only on the ability being active; no visor flag is consulted.
        if (!AbilityUtils.isActive(livingEntity, abilityID)) return;

        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) return;

        ThematicAbility beamAbility = getAbility(armor);
        if (beamAbility == null) return;

        // The defaults hold unless the ability's assets give non-null values; only modelPath is
        // read later.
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

        // Both the baked model and its armorHead bone must exist, or nothing is drawn.
        BakedGeoModel geoModel = getBakedModel(modelPath);
        if (geoModel == null) return;

        Optional<GeoBone> headBone = getBone(geoModel, ARMOR_HEAD);
        if (headBone.isEmpty()) return;

        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            GeoBone beamBone = headBone.get();
            // Animatables that are not SingletonGeoAnimatable draw nothing here.
            if (animatable instanceof SingletonGeoAnimatable) {
                // The pop sits in finally so the stack depth is restored even if a transform or
                // the wave drawing throws.
                poseStack.method_22903();
                try {
                    RenderUtils.translateMatrixToBone(poseStack, beamBone);
                    RenderUtils.translateToPivotPoint(poseStack, beamBone);
                    RenderUtils.rotateMatrixAroundBone(poseStack, beamBone);
                    RenderUtils.scaleMatrixForBone(poseStack, beamBone);

                    // Lifts 0.2275 along Y in the bone's space and turns 180 degrees about a
                    // class_7833 axis to orient the fan.
                    poseStack.method_22904(0.0, 0.2275, 0.0);
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F));

                    renderWideWave(poseStack, bufferSource, beamAbility);
                } finally {
                    poseStack.method_22909();
                }
            }
        });
    }

    protected void renderWideWave(class_4587 matrices, class_4597 vcp, ThematicAbility ability) {
        AbilityAssets.Beam config = ability.assets() != null ? ability.assets().beam() : null;

        class_1921 renderLayer;
        // An empty texture, the literal "null" and the laser path use HeatVisionUtil's shared
        // layer; other textures get a cached layer from class_1921.method_23592 with the flag
        // true.
        if (config != null && config.texture() != null && !config.texture().isEmpty()
                && !config.texture().equals("null") && !config.texture().equals("thematic:textures/misc/laser.png")) {
            String tex = config.texture();
            // On a miss the layer is built and stored, so later frames with the same texture skip
            // the build.
            renderLayer = RENDER_LAYER_CACHE.get(tex);
            if (renderLayer == null) {
                renderLayer = class_1921.method_23592(new class_2960(tex), true);
                RENDER_LAYER_CACHE.put(tex, renderLayer);
            }
        } else {
            renderLayer = HeatVisionUtil.getWaterSafeLightning();
        }

        class_4588 buffer = vcp.getBuffer(renderLayer);

        // The defaults apply only when config is null: width 0.08, five beams, spacing 0.15;
        // config values are used unchecked, so a count of zero or less draws nothing.
        float coreWidth = config != null ? config.size() : 0.08f;
        float length = BEAM_LENGTH;

        int beamCount = config != null ? config.count() : 5;
        float spacing = config != null ? config.spacing() : 0.15f;

        // A null startColor falls back to 0xFFFFFFFF passed through zeroAlpha; element 3 of the
        // resulting array becomes the near-end alpha.
        int coreColorInt = ThematicColorHelper.parseHexRgbOrDefault(config != null ? config.startColor() : null,
                ThematicColorHelper.zeroAlpha(0xFFFFFFFF));

        float[] coreRGB = HeatVisionUtil.colorToFloat(coreColorInt);

        float transX = 0f, transY = 0f, transZ = 0f;
        // Fewer than three translation entries leaves the offset at zero on all axes.
        if (config != null && config.thirdPersonTranslation().size() >= 3) {
            transX = config.thirdPersonTranslation().get(0);
            transY = config.thirdPersonTranslation().get(1);
            transZ = config.thirdPersonTranslation().get(2);
        }

        for (int i = 0; i < beamCount; i++) {
            // Spreads the beams evenly around zero: with 5 beams and spacing 0.15, the offsets are
            // -0.30, -0.15, 0, 0.15 and 0.30.
            float offset = (i - (beamCount - 1) / 2.0f) * spacing;

            // The per-beam push/pop stops each sideways offset from piling onto the next one.
            matrices.method_22903();
            try {
                matrices.method_46416(offset + transX, transY, transZ);

                // The near end is a coreWidth square widening to the fixed far extents; jitter is
                // 0.
                drawFannedBeamBox(matrices, buffer,
                        coreWidth, coreWidth, FAN_END_WIDTH, FAN_END_HEIGHT, length,
                        coreRGB[0], coreRGB[1], coreRGB[2], coreRGB[3], 0f);
            } finally {
                matrices.method_22909();
            }
        }
    }

    // Four quads widening from the start cross-section to the end cross-section at depth l, fading to zero alpha.
    private static void drawFannedBeamBox(class_4587 matrices, class_4588 buffer,
                                          float startW, float startH, float endW, float endH, float l,
                                          float r, float g, float b, float a, float jitter) {
        // All sixteen vertices use this one matrix, taken from the current top of the stack.
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f pos = entry.method_23761();

        // Jitter adds equally to the near and far half extents.
        float jsW = startW + jitter;
        float jsH = startH + jitter;
        float jeW = endW + jitter;
        float jeH = endH + jitter;

        // Each group of four is one side, running far corners at depth l with alpha 0 to near
        // corners at depth 0 with alpha a; this one is the side at -x.
        HeatVisionUtil.vertexColor(buffer, pos, -jeW, -jeH, l, r, g, b, 0f);
        HeatVisionUtil.vertexColor(buffer, pos, -jeW, jeH, l, r, g, b, 0f);
        HeatVisionUtil.vertexColor(buffer, pos, -jsW, jsH, 0f, r, g, b, a);
        HeatVisionUtil.vertexColor(buffer, pos, -jsW, -jsH, 0f, r, g, b, a);

        // Side at +x.
        HeatVisionUtil.vertexColor(buffer, pos, jeW, jeH, l, r, g, b, 0f);
        HeatVisionUtil.vertexColor(buffer, pos, jeW, -jeH, l, r, g, b, 0f);
        HeatVisionUtil.vertexColor(buffer, pos, jsW, -jsH, 0f, r, g, b, a);
        HeatVisionUtil.vertexColor(buffer, pos, jsW, jsH, 0f, r, g, b, a);

        // Side at +y.
        HeatVisionUtil.vertexColor(buffer, pos, -jeW, jeH, l, r, g, b, 0f);
        HeatVisionUtil.vertexColor(buffer, pos, jeW, jeH, l, r, g, b, 0f);
        HeatVisionUtil.vertexColor(buffer, pos, jsW, jsH, 0f, r, g, b, a);
        HeatVisionUtil.vertexColor(buffer, pos, -jsW, jsH, 0f, r, g, b, a);

        // Side at -y.
        HeatVisionUtil.vertexColor(buffer, pos, jeW, -jeH, l, r, g, b, 0f);
        HeatVisionUtil.vertexColor(buffer, pos, -jeW, -jeH, l, r, g, b, 0f);
        HeatVisionUtil.vertexColor(buffer, pos, -jsW, -jsH, 0f, r, g, b, a);
        HeatVisionUtil.vertexColor(buffer, pos, jsW, -jsH, 0f, r, g, b, a);
    }
}
