/*
 * Draws the parent layer's beam from the armor's head bone at two and a half times its usual size
 * while the ability is active. renderFiltered runs the same gate sequence as the other beam layer:
 * entity, armor, ability, active flag, baked model and head bone. For singleton animatables it
 * then positions the pose stack on the head bone and calls the overridden renderAdvancedBeam,
 * which wraps the parent's drawing in a uniform scale.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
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

public class SolarFuryRenderLayer<T extends GeoAnimatable> extends HeatVisionRenderLayer<T> {
    private static final String DEFAULT_MODEL = "geo/item/beam.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/beam.png";
    private static final String ARMOR_HEAD = "armorHead";

    public SolarFuryRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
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

        // Drawing happens only while the ability is flagged active on this entity.
        if (!AbilityUtils.isActive(livingEntity, abilityID)) return;

        String modelPath = DEFAULT_MODEL;
        // Only the model path is read from the assets in this method.
        if (beamAbility.assets() != null && beamAbility.assets().model() != null) {
            modelPath = beamAbility.assets().model();
        }

        BakedGeoModel geoModel = getBakedModel(modelPath);
        if (geoModel == null) return;

        Optional<GeoBone> headBone = getBone(geoModel, ARMOR_HEAD);
        if (headBone.isEmpty()) return;

        // Non-singleton animatables pass every check but draw nothing, since the whole body is
        // guarded by the instanceof test.
        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            GeoBone beamBone = headBone.get();

            // Handle SingletonGeoAnimatable
            if (animatable instanceof SingletonGeoAnimatable) {
                poseStack.method_22903();
                RenderUtils.translateMatrixToBone(poseStack, beamBone);
                RenderUtils.translateToPivotPoint(poseStack, beamBone);
                RenderUtils.rotateMatrixAroundBone(poseStack, beamBone);
                RenderUtils.scaleMatrixForBone(poseStack, beamBone);

                // The fixed lift and 180-degree turn are applied in the bone's local space, before
                // the scale-up in renderAdvancedBeam.
                poseStack.method_22904(0, 0.2275, 0);
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(180));

                renderAdvancedBeam(poseStack, bufferSource, beamAbility);

                poseStack.method_22909();
            }
        });
    }

    @Override
    protected void renderAdvancedBeam(class_4587 matrices, class_4597 vcp, ThematicAbility ability) {
        // Scale up the Solar Fury beam (2.5x size)
        matrices.method_22903();
        // Scaling all three axes multiplies every width, length and offset the parent draws, so a
        // spacing of 0.1 becomes 0.25. The surrounding push and pop keep the scale from reaching
        // later draws.
        matrices.method_22905(2.5f, 2.5f, 2.5f);

        super.renderAdvancedBeam(matrices, vcp, ability);

        matrices.method_22909();
    }
}
