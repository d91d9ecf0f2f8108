/*
 * Draws a lightning sphere around a living entity for as long as it holds down this layer's
 * ability. getShieldColor takes the colour from an armor ability's color option, then from the
 * entity's speed-line colour, and otherwise uses white. render shifts and scales the pose for
 * first or third person and passes that colour with full alpha to SpeedLineRenderer.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.SpeedLineRenderer;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LightningShieldRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    // RGB white with zero alpha; render ORs in full alpha before use.
    private static final int WHITE = 0x00FFFFFF;

    public LightningShieldRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    public int getShieldColor(class_1309 shooter) {
        if (shooter == null) return WHITE;

        // Try config options first
        ThematicArmor armor = ThematicHelper.getArmor(shooter);
        if (armor != null) {
            // The first ability, in the armor's own order, whose color option maps to a preset
            // other than -1 or 0 decides the colour.
            for (ThematicAbility ability : armor.getAbilities()) {
                if (ability.options() != null && ability.options().optionsMap.containsKey("color")) {
                    int color = ThematicHelper.getPresetColor(ability.options().getString("color"));
                    if (color != -1 && color != 0) {
                        return color;
                    }
                }
            }
        }

        // Fallback to speed line color
        int speedColor = ThematicHelper.getSpeedLineColor(shooter);
        // Both -1 and 0 count as no colour.
        if (speedColor == -1 || speedColor == 0) return WHITE;

        // Strip alpha; render adds full alpha back
        return speedColor & 0x00FFFFFF; 
    }

    @Override
    public void render(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable BakedGeoModel bakedModel, @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (animatable == null || bufferSource == null) return;

        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) return;

        if (AbilityUtils.isHeldDown(livingEntity, abilityID)) {
            int color = getShieldColor(livingEntity);
            poseStack.method_22903();

            // True only when the entity is the client's own player and the camera-mode check
            // reports first person.
            boolean isFirstPerson = livingEntity.equals(class_310.method_1551().field_1724) && class_310.method_1551().field_1690.method_31044().method_31034();
            
            if (isFirstPerson) {
                // Move it slightly forward and shrink it
                poseStack.method_46416(0.0F, 0.0F, 0.2F);
                poseStack.method_22905(0.7f, 0.7f, 0.7f);
            } else {
                // Third person: translate down to center on player body
                poseStack.method_46416(0.0F, -0.4F, 0.0F);
            }

            // The sphere is centred one block above the shifted origin, with a smaller radius in
            // first person.
            class_243 center = new class_243(0.0, 1.0, 0.0);
            float radius = isFirstPerson ? 1.2f : 1.5f;
            // A fresh random value scaled by 0.2 is added to the base intensity each frame, so the
            // sphere flickers.
            float intensity = 1.0f + livingEntity.method_6051().method_43057() * 0.2f;

            // OR-ing in 0xFF000000 forces full alpha: a speed colour of 0x80FF0000 is stripped to
            // 0x00FF0000 and sent as 0xFFFF0000.
            SpeedLineRenderer.renderLightningSphere(
                    poseStack,
                    bufferSource,
                    center,
                    radius,
                    intensity,
                    packedLight,
                    color | 0xFF000000
            );

            poseStack.method_22909();
        }
    }
}
