/*
 * Draws a glowing cone forward from the wearer's head bone while the ability's cooldown is in its
 * later phase. renderFiltered runs only for the head bone and checks the entity, cooldown, armor
 * and ability. It then moves the pose into the bone's space, to the head centre, and turns it 180°
 * about X. renderConicalBeam draws one white core cone and four spinning orange-red glow cones
 * through drawConicalBox. Each cone is four open quads that fade from full alpha at the head to
 * zero at the far end.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.layer.FastBaseThematicRenderLayer;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Render layer для Incinerating Ice - horizontal conical beam on head.
 */
public class IncineratingIceRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {
    /**
     * The only bone name given to the base layer's filter, so renderFiltered sees just this bone.
     */
    private static final String ARMOR_HEAD = "armorHead";

    public IncineratingIceRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID, () -> List.of(ARMOR_HEAD));
    }

    @Override
    protected void renderFiltered(
            @NotNull class_4587 poseStack,
            @Nullable T animatable,
            @Nullable GeoBone bone,
            @Nullable class_1921 renderType,
            @Nullable class_4597 bufferSource,
            @Nullable class_4588 buffer,
            float partialTick,
            int packedLight,
            int packedOverlay
    ) {
        if (animatable == null || bone == null || bufferSource == null) return;
        
        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) return;
        
        // Получаем кулдаун ability
        double remaining = AbilityUtils.getCooldown(livingEntity, abilityID);
        // No cooldown left means no beam.
        if (remaining <= 0) return;
        
        // Не рисуем луч первые 30 тиков (1.5 секунды)
        double elapsed = 80 - remaining;
        // Assumes an 80-tick cooldown: remaining 80 down to 51 gives elapsed 0 to 29 and stays
        // hidden, while remaining 50 and below shows the beam. Remaining above 80 gives a negative
        // elapsed, which is also hidden.
        if (elapsed < 30) return;
        
        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) return;
        
        ThematicAbility ability = getAbility(armor);
        if (ability == null) return;
        
        // Pushed here and popped at the end, so the bone transforms do not leak into other layers.
        poseStack.method_22903();
        
        // Translate, pivot, rotate, then scale put the pose into the head bone's animated space,
        // so the beam follows head movement.
        RenderUtils.translateMatrixToBone(poseStack, bone);
        RenderUtils.translateToPivotPoint(poseStack, bone);
        RenderUtils.rotateMatrixAroundBone(poseStack, bone);
        RenderUtils.scaleMatrixForBone(poseStack, bone);
        
        // Смещаем центр конуса на центр головы и направляем вперед
        poseStack.method_22904(0.0, 0.2275, 0.0);
        // Flips Y and Z, turning the cone's +Z length axis around before drawing.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(180f)); // Поворот на 180° вокруг X
        
        // Horizontal conical beam rendering
        renderConicalBeam(poseStack, bufferSource, ability);
        
        poseStack.method_22909();
    }

    /**
     * Render a horizontal conical beam pointing forward from the head
     */
    protected void renderConicalBeam(class_4587 matrices, class_4597 vcp, ThematicAbility ability) {
        // Use water-safe lightning layer
        class_1921 renderLayer = HeatVisionUtil.getWaterSafeLightning();
        // Every cone, core and glow, is written to this one buffer.
        class_4588 buffer = vcp.getBuffer(renderLayer);
        
        // Cone: narrow at start, wide at end (pointing forward)
        float startWidth = 0.05f;   // In head (very narrow)
        float endWidth = 5.0f;      // At end (wide)
        // The cone widens from 0.05 at the head to 5 at 30 blocks.
        float length = 30.0f;       // Beam length
        
        // Colors: white core, orange-red glow
        int coreColor = 0xFFFFFFFF;
        // ARGB values, converted to float channels below.
        int glowColor = 0xFFFF4400;
        
        // Primary conical beam (white core)
        float[] coreRGB = HeatVisionUtil.colorToFloat(coreColor);
        float[] glowRGB = HeatVisionUtil.colorToFloat(glowColor);
        drawConicalBox(matrices, buffer, startWidth, endWidth, length,
                coreRGB[0], coreRGB[1], coreRGB[2], 0.8f);
        
        // Outer glow layers
        for (int i = 0; i < 4; i++) {
            // Progress 0.25, 0.5, 0.75 and 1 widens each layer more: start +0.1 * progress, end +2
            // * progress. Alpha 0.4 * (1 - progress) gives 0.3, 0.2, 0.1 and 0.
            float progress = (i + 1) / 4.0f;
            float sW = startWidth + (progress * 0.1f);
            float eW = endWidth + (progress * 2.0f);
            float alpha = 0.4f * (1.0f - progress);
            
            matrices.method_22903();
            // Each glow layer spins about Z at 5 degrees per tick, offset 90° from the previous
            // layer.
            matrices.method_22907(class_7833.field_40718.rotationDegrees(
                    (float) RenderUtils.getCurrentTick() * 5.0f + (i * 90)));
            
            drawConicalBox(matrices, buffer, sW, eW, length,
                    glowRGB[0], glowRGB[1], glowRGB[2], alpha);
            
            matrices.method_22909();
        }
    }

    private void drawConicalBox(class_4587 matrices, class_4588 buffer, 
            float startW, float endW, float length,
            float r, float g, float b, float alpha) {
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f pos = entry.method_23761();
        
        
        // Box sides going forward (positive Z direction)
        // Side -X
        vertex(buffer, pos, -endW, -endW, length, r, g, b, 0f);
        vertex(buffer, pos, -endW, endW, length, r, g, b, 0f);
        vertex(buffer, pos, -startW, startW, 0, r, g, b, alpha);
        vertex(buffer, pos, -startW, -startW, 0, r, g, b, alpha);
        
        // Side +X
        vertex(buffer, pos, endW, endW, length, r, g, b, 0f);
        vertex(buffer, pos, endW, -endW, length, r, g, b, 0f);
        vertex(buffer, pos, startW, -startW, 0, r, g, b, alpha);
        vertex(buffer, pos, startW, startW, 0, r, g, b, alpha);
        
        // Side +Y
        vertex(buffer, pos, -endW, endW, length, r, g, b, 0f);
        vertex(buffer, pos, endW, endW, length, r, g, b, 0f);
        vertex(buffer, pos, startW, startW, 0, r, g, b, alpha);
        vertex(buffer, pos, -startW, startW, 0, r, g, b, alpha);
        
        // Side -Y
        vertex(buffer, pos, endW, -endW, length, r, g, b, 0f);
        vertex(buffer, pos, -endW, -endW, length, r, g, b, 0f);
        vertex(buffer, pos, -startW, -startW, 0, r, g, b, alpha);
        vertex(buffer, pos, startW, -startW, 0, r, g, b, alpha);
    }
    
    private void vertex(class_4588 buffer, Matrix4f pos,
            float x, float y, float z, float r, float g, float b, float a) {
        // Full-bright light 0xF000F0 keeps the beam lit in darkness. UV is fixed at 0,0 and the
        // normal points straight up.
        buffer.method_22918(pos, x, y, z)
                .method_22915(r, g, b, a)
                .method_22913(0f, 0f)
                .method_22922(DEFAULT_OVERLAY)
                .method_22916(0xF000F0) // Max brightness
                .method_22914(0f, 1f, 0f)
                .method_1344();
    }
}
