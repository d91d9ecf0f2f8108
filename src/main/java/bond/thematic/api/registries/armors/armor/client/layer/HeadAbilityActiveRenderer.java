/*
 * Draws a translucent glow on the armor's head bone while certain solar abilities are running or
 * heat vision is cooling down. The opacity is derived from ability state for the entity being
 * rendered, and rendering stops at that point when the result is zero or less. The model is looked
 * up in GeckoLib's baked-model cache under a path built from the layer's ability ID. Its
 * "armorHead" bone is drawn with a beacon-beam layer over the fixed beam texture. The render steps
 * run inside the base class's error-handling wrapper.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.SolarGlareAbility;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class HeadAbilityActiveRenderer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {
    private static final String DEFAULT_TEXTURE = "textures/armor/beam.png";
    private static final String ARMOR_HEAD = "armorHead";
    /**
     * Divisor that turns the remaining heat_vision cooldown into opacity: a cooldown of 150 gives
     * 150 / 300 = 0.5.
     */
    private static final float MAX_COOLDOWN = 300f;

    public HeadAbilityActiveRenderer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID, () -> List.of(ARMOR_HEAD));
    }

    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack,
                                  @Nullable T animatable,
                                  @Nullable GeoBone bone,
                                  @Nullable class_1921 renderType,
                                  @Nullable class_4597 bufferSource,
                                  @Nullable class_4588 buffer,
                                  float partialTick,
                                  int packedLight,
                                  int packedOverlay) {

        if (animatable == null || bone == null || renderType == null ||
                bufferSource == null || buffer == null) {
            return;
        }

        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) {
            return;
        }

        // Opacity stays 0 unless a case below raises it. An active solar_absorption or solar_fury
        // means full opacity; otherwise a positive heat_vision cooldown fades it out as the
        // cooldown runs down.
        float alpha = 0f;
        boolean isSolarFury = AbilityUtils.isActive(livingEntity, "solar_fury");
        if (AbilityUtils.isActive(livingEntity, "solar_absorption") || isSolarFury) {
            alpha = 1f;
        } else {
            double cd = AbilityUtils.getCooldown(livingEntity, "heat_vision");
            if (cd > 0) {
                alpha = Math.max(0f, (float) cd / MAX_COOLDOWN);
            }
        }
        // Checked last, so an enabled solar_glare toggle sets 0.8 even when an earlier case chose
        // 1.
        if (ThematicHelper.getAbility(livingEntity, "solar_glare") instanceof SolarGlareAbility glareAbility && glareAbility.isToggleEnabled(livingEntity, "solar_glare")) {
            alpha = 0.8f;
        }

        if (alpha <= 0f) {
            return;
        }

        // For an ability ID of "x" this becomes "geo/armor/x.geo.json" in the "thematic"
        // namespace.
        String modelPath = "geo/armor/" + abilityID + ".geo.json";

        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", modelPath));
        if (geoModel == null) {
            return;
        }

        // The bone comes from the ability's own model, not from the armor model passed in.
        Optional<GeoBone> headBone = getBone(geoModel, ARMOR_HEAD);
        if (headBone.isEmpty()) {
            return;
        }

        class_1921 beamRenderLayer = createBeaconBeamLayer(DEFAULT_TEXTURE);
        if (beamRenderLayer == null) {
            return;
        }

        // Captured in a final local so the lambda can use the computed opacity.
        float finalAlpha = alpha;
        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            GeoBone beamBone = headBone.get();
            // Only singleton animatables are drawn; for any other type the wrapper runs with
            // nothing inside it.
            if (animatable instanceof SingletonGeoAnimatable) {
                renderBoneRecursively(poseStack, animatable, beamBone, beamRenderLayer, bufferSource,
                        partialTick, 0, finalAlpha);
            }
        });
    }

}
