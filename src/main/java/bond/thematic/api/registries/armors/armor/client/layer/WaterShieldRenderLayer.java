/*
 * Draws a slowly spinning, half-transparent water sphere around a living entity while its armor's
 * ability is held down. render requires the model data, a current living entity, worn armor, the
 * held-down state for abilityID and the ability itself on that armor, in that order. It then lifts
 * the pose by 0.2, rotates it by an angle that grows with the entity's age, and draws a wavy
 * sphere with the vanilla still-water texture. renderForBone only adds stricter null checks before
 * deferring to BaseThematicRenderLayer.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.SphereUtil;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class WaterShieldRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {
    /**
     * Same vanilla water texture used for the sphere's render layer.
     */
    private static final class_2960 WATER_TEXTURE = class_2960.method_43902("minecraft", "textures/block/water_still.png");

    public WaterShieldRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    @Override
    public void render(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable BakedGeoModel bakedModel,
                       @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                       float partialTick, int packedLight, int packedOverlay) {
        if (animatable == null || bakedModel == null || bufferSource == null) {
            return;
        }

        // Entity comes from the inherited helper; with no current living entity the shield is
        // skipped.
        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) {
            return;
        }

        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) {
            return;
        }

        // The held-down check uses the ability ID string, so it runs before the ability object is
        // looked up.
        if (!AbilityUtils.isHeldDown(livingEntity, abilityID)) {
            return;
        }

        // The armor must actually provide the ability; otherwise nothing is drawn even while the
        // key is held.
        ThematicAbility ability = getAbility(armor);
        if (ability == null) {
            return;
        }

        // The outer push keeps the 0.2 lift and the inner push at the next push keeps the spin;
        // they are popped in reverse order at the end.
        poseStack.method_22903();

        poseStack.method_46416(0f, 0.2f, 0f);

        // Age-based time with the frame fraction, scaled by 0.1, drives the wave animation.
        float time = (livingEntity.field_6012 + partialTick) * 0.1f;
        float waveIntensity = 0.12f;
        float waveFrequency = 8.0f;

        poseStack.method_22903();
        // The spin grows by 0.5 degrees per tick: 720 ticks, 36 seconds at 20 ticks per second,
        // make one full turn.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees((livingEntity.field_6012 + partialTick) * 0.5f));

        // Sphere with size value 1.5 and 32 by 32 subdivisions, tinted half-transparent blue
        // (alpha 0x80), with stronger, denser waves than the water beam (0.12 at frequency 8).
        SphereUtil.renderSphereWithWaves(poseStack, bufferSource,
                class_1921.method_23592(WATER_TEXTURE, true),
                1.5f, 32, 32,
                0x803F76E4,
                packedLight, packedOverlay,
                time, waveIntensity, waveFrequency);

        poseStack.method_22909();
        poseStack.method_22909();
    }

    @Override
    public void renderForBone(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                              @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                              float partialTick, int packedLight, int packedOverlay) {
        // Stricter than render: renderType and buffer must be present too before the base class
        // draws per bone.
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) {
            return;
        }

        super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer,
                partialTick, packedLight, packedOverlay);
    }
}
