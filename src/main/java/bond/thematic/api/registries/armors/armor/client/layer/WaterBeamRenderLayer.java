/*
 * Draws a water beam from the hand bone while the player holds a WaterBeamAbility down.
 * renderFiltered bails out early unless there is an animatable, a bone, a buffer source and a
 * player, then checks the held state. It then draws two nested, wavy cylinders with the vanilla
 * still-water texture: a wide half-transparent shell and a thin opaque core. The matrix stack is
 * pushed and popped inside try/finally, and the incoming render type's buffer is fetched again
 * before returning.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.util.SphereUtil;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.WaterBeamAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class WaterBeamRenderLayer<T extends GeoAnimatable> extends HandBeamRenderLayer<T> {

    /**
     * Vanilla still-water texture shared by both cylinders.
     */
    private static final class_2960 WATER_TEXTURE = class_2960.method_43902("minecraft", "textures/block/water_still.png");

    /**
     * ARGB with alpha 0x80 (128 of 255, about half) over the same blue as the inner core.
     */
    private static final int WATER_COLOR_OUTER = 0x803F76E4;

    /**
     * Same RGB as the outer shell, but fully opaque.
     */
    private static final int WATER_COLOR_INNER = 0xFF3F76E4;

    public WaterBeamRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID, false);
    }

    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                                  @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                                  float partialTick, int packedLight, int packedOverlay) {
        if (animatable == null || bone == null || bufferSource == null) {
            return;
        }

        // Only players are checked for the held ability, so any other entity draws nothing.
        if (!(armorRenderer.getCurrentEntity() instanceof class_1657 player)) {
            return;
        }

        if (!isWaterBeamActive(player)) {
            return;
        }

        // Entity age in ticks plus the frame fraction, scaled by 0.1, so the waves move smoothly
        // between ticks; e.g. age 100 with partialTick 0.5 gives 10.05.
        float time = (player.field_6012 + partialTick) * 0.1f;
        float waveIntensity = 0.05f;
        float waveFrequency = 2.0f;

        // The push is paired with the pop in the finally block, so the matrix is restored even if
        // drawing throws.
        poseStack.method_22903();
        try {
            poseStack.method_46416(0.3f, 0.5f, 0.0f);

            // Flips the beam 180 degrees after the offset, so the cylinders point the opposite way
            // from the unrotated bone.
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(180));

            class_1921 layer = class_1921.method_23592(WATER_TEXTURE, true);
            // Outer shell: larger first size value (0.08 vs 0.03) and more subdivisions than the
            // core, waving at intensity 0.05 and frequency 2.
            SphereUtil.renderCylinderWithWaves(poseStack, bufferSource, layer,
                    0.08f, 15.0f, 16, 20,
                    WATER_COLOR_OUTER, packedLight, packedOverlay,
                    time, waveIntensity, waveFrequency);

            // Inner core ripples less (intensity 0.01) but faster (frequency 2 × 2.1 = 4.2).
            SphereUtil.renderCylinderWithWaves(poseStack, bufferSource, layer,
                    0.03f, 15.0f, 8, 10,
                    WATER_COLOR_INNER, packedLight, packedOverlay,
                    time, 0.01f, waveFrequency * 2.1f);

        } finally {
            // Fetch the buffer for the incoming render type again after drawing with the water layer
            if (bufferSource != null && renderType != null) {
                bufferSource.getBuffer(renderType);
            }
            poseStack.method_22909();
        }
    }

    /**
     * True only when ThematicHelper reports a held-down WaterBeamAbility instance for this player.
     */
    private boolean isWaterBeamActive(class_1657 player) {
        if (ThematicHelper.isHeldInstanceDown(player, WaterBeamAbility.class)) {
            return true;
        }

        return false;
    }
}
