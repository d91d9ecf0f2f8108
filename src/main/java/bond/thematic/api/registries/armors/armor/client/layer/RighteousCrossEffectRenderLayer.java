/*
 * Draws a spinning, glowing magenta X with a faint ring during the first 16 ticks after the
 * layer's ability goes on cooldown. render derives progress from how much of the cooldown has
 * passed. It then stacks six copies of the X, each larger and fainter than the last, and finishes
 * with the ring. drawX builds four tapered arms with drawArm plus a centre diamond. Every vertex
 * goes through vertexColor, and each caller emits vertices in groups of four, one quad per group,
 * into the same buffer.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RighteousCrossEffectRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    // Magenta used for the third colour layer and for the outer ring.
    private static final float MAGENTA_R = 0.933f, MAGENTA_G = 0.059f, MAGENTA_B = 0.812f;
    private static final float ARM_LENGTH = 0.55f;
    private static final float ARM_BASE_WIDTH = 0.08f;
    private static final float ARM_TIP_WIDTH = 0.02f;
    private static final float CENTER_SIZE = 0.06f;

    // Length of the effect in ticks, counted from the start of the cooldown; also the divisor that
    // turns elapsed ticks into progress.
    private static final int VISUAL_DURATION_TICKS = 16;
    private static final int LAYERS = 6;

    private static final class_2960 TEXTURE =
            class_2960.method_43902("thematic", "textures/ability/white.png");
    // Built once from a white texture, so the vertex colours alone set the hue.
    private static final class_1921 X_LAYER = class_1921.method_42600(TEXTURE);

    // One row per layer, holding red, green, blue and base alpha. Row 0 is the innermost and
    // smallest copy, and alpha falls with each row so the outer copies read as glow. LAYERS must
    // not exceed the row count.
    private static final float[][] COLOR_LAYERS = {
            {1.00f, 1.00f, 1.00f, 0.95f},
            {1.00f, 0.40f, 0.90f, 0.75f},
            {MAGENTA_R, MAGENTA_G, MAGENTA_B, 0.55f},
            {0.80f, 0.05f, 0.70f, 0.35f},
            {0.60f, 0.00f, 0.60f, 0.20f},
            {0.40f, 0.00f, 0.50f, 0.10f},
    };

    public RighteousCrossEffectRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    @Override
    public void render(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable BakedGeoModel model, @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (bufferSource == null) return;

        class_1309 entity = getCurrentLivingEntity();
        if (entity == null) return;

        ThematicArmor armor = getArmor(entity);
        if (armor == null) return;

        ThematicAbility ability = getAbility(armor);
        if (ability == null) return;

        double cooldown = ability.getCooldown(entity);
        // No remaining cooldown means nothing is drawn; a non-positive total cooldown is rejected
        // as well.
        if (cooldown <= 0.0) return;

        double totalCooldown = ability.cooldown(entity);
        if (totalCooldown <= 0.0) return;

        // With a total cooldown of 100 and 92 ticks left, elapsed is 8, progress 0.5, intensity
        // 0.5 and scaleIn 0.5 + 0.5 × (1 − 0.25) = 0.875. Past 16 ticks the effect is gone.
        double elapsed = totalCooldown - cooldown;
        if (elapsed > VISUAL_DURATION_TICKS) return;

        float progress = (float) (elapsed / VISUAL_DURATION_TICKS);
        float intensity = 1.0f - progress;

        float entityAge = entity.field_6012 + partialTick;
        // Pulse swings between 0.7 and 1.0 with the entity's age plus partialTick, so it advances
        // smoothly between ticks.
        float pulse = 0.85f + 0.15f * (float) Math.sin(entityAge * 0.40f);

        // The cross turns 1.5 degrees per tick of age.
        float rotationAngle = entityAge * 1.5f;

        // Starts at full size and eases down to half size as progress reaches 1.
        float scaleIn = 0.5f + 0.5f * (1.0f - (progress * progress));

        poseStack.method_22903();
        // The try/finally keeps each push paired with its pop even if drawing throws.
        try {
            // One buffer is fetched and shared by all layers and by the ring.
            class_4588 vc = bufferSource.getBuffer(X_LAYER);

            poseStack.method_22904(0.0, 0.75, -0.4);

            poseStack.method_22905(scaleIn, scaleIn, scaleIn);

            poseStack.method_22907(class_7833.field_40718.rotationDegrees(rotationAngle));

            for (int i = 0; i < LAYERS; i++) {
                float[] c = COLOR_LAYERS[i];
                // Layer i is scaled by 1 + 0.55 × i, so the six copies range from 1.0 to 3.75
                // times the base size.
                float layerScale = 1.0f + i * 0.55f;
                // Each row's base alpha fades with intensity and breathes with pulse.
                float alpha = c[3] * intensity * pulse;

                poseStack.method_22903();
                try {
                    poseStack.method_22905(layerScale, layerScale, layerScale);
                    drawX(poseStack, vc, ARM_LENGTH, ARM_BASE_WIDTH, ARM_TIP_WIDTH, CENTER_SIZE,
                            c[0], c[1], c[2], alpha);
                } finally {
                    poseStack.method_22909();
                }
            }

            // The ring uses 30% of the faded, pulsing alpha and is drawn only once, at scaleIn but
            // without any layer scale.
            float ringAlpha = intensity * pulse * 0.30f;
            drawOuterRing(poseStack, vc, ARM_LENGTH * 0.75f,
                    MAGENTA_R, MAGENTA_G, MAGENTA_B, ringAlpha);

        } finally {
            poseStack.method_22909();
        }
    }

    private void drawX(class_4587 poseStack, class_4588 vc, float length,
                       float baseW, float tipW, float centerSize,
                       float r, float g, float b, float a) {
        poseStack.method_22903();
        try {
            // The two arms at +45 and -45 degrees form an X. Each arm is drawn from the centre
            // outward and again turned by 180 degrees, so the X has four arms.
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(45f));
            drawArm(poseStack, vc, length, baseW, tipW, r, g, b, a);
            // This 180-degree turn adds to the 45 degrees already applied, so the second arm
            // points at 225 degrees.
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(180f));
            drawArm(poseStack, vc, length, baseW, tipW, r, g, b, a);
        } finally {
            poseStack.method_22909();
        }

        poseStack.method_22903();
        try {
            // A fresh push restarts from the unrotated pose, so this pair of arms sits at -45 and
            // 135 degrees.
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(-45f));
            drawArm(poseStack, vc, length, baseW, tipW, r, g, b, a);
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(180f));
            drawArm(poseStack, vc, length, baseW, tipW, r, g, b, a);
        } finally {
            poseStack.method_22909();
        }

        // The diamond is drawn after both pops, in the frame drawX was given.
        drawCenterDiamond(poseStack, vc, centerSize, r, g, b, a);
    }

    private void drawArm(class_4587 poseStack, class_4588 vc,
                         float length, float baseW, float tipW,
                         float r, float g, float b, float a) {
        // Vertices are transformed by the current pose matrix, so the caller's rotations decide
        // the arm's direction.
        Matrix4f pos = poseStack.method_23760().method_23761();

        // The arm runs along y from 0 to length. Its width narrows from baseW to tipW along x
        // while its depth along z stays baseW; with the defaults the half-widths go from 0.04 to
        // 0.01. Both ends are left open.
        float hbw = baseW / 2f;
        float htw = tipW / 2f;

        // Four side faces of the tapered arm
        vertexColor(vc, pos, -hbw, 0f, -hbw, r, g, b, a);
        vertexColor(vc, pos, +hbw, 0f, -hbw, r, g, b, a);
        vertexColor(vc, pos, +htw, length, -hbw, r, g, b, a);
        vertexColor(vc, pos, -htw, length, -hbw, r, g, b, a);

        vertexColor(vc, pos, -hbw, 0f, -hbw, r, g, b, a);
        vertexColor(vc, pos, -htw, length, -hbw, r, g, b, a);
        vertexColor(vc, pos, -htw, length, +hbw, r, g, b, a);
        vertexColor(vc, pos, -hbw, 0f, +hbw, r, g, b, a);

        vertexColor(vc, pos, -hbw, 0f, +hbw, r, g, b, a);
        vertexColor(vc, pos, +hbw, 0f, +hbw, r, g, b, a);
        vertexColor(vc, pos, +htw, length, +hbw, r, g, b, a);
        vertexColor(vc, pos, -htw, length, +hbw, r, g, b, a);

        vertexColor(vc, pos, +hbw, 0f, -hbw, r, g, b, a);
        vertexColor(vc, pos, +hbw, 0f, +hbw, r, g, b, a);
        vertexColor(vc, pos, +htw, length, +hbw, r, g, b, a);
        vertexColor(vc, pos, +htw, length, -hbw, r, g, b, a);
    }

    private void drawCenterDiamond(class_4587 poseStack, class_4588 vc,
                                   float size, float r, float g, float b, float a) {
        Matrix4f pos = poseStack.method_23760().method_23761();

        // Two copies of the same square diamond in the z = 0 plane, the second with the opposite
        // vertex order, so one face turns toward the viewer from either side.
        vertexColor(vc, pos, 0f, -size, 0f, r, g, b, a);
        vertexColor(vc, pos, size, 0f, 0f, r, g, b, a);
        vertexColor(vc, pos, 0f, size, 0f, r, g, b, a);
        vertexColor(vc, pos, -size, 0f, 0f, r, g, b, a);

        vertexColor(vc, pos, 0f, -size, 0f, r, g, b, a);
        vertexColor(vc, pos, -size, 0f, 0f, r, g, b, a);
        vertexColor(vc, pos, 0f, size, 0f, r, g, b, a);
        vertexColor(vc, pos, size, 0f, 0f, r, g, b, a);
    }

    private void drawOuterRing(class_4587 poseStack, class_4588 vc,
                               float radius, float r, float g, float b, float a) {
        // A nearly invisible ring is skipped entirely.
        if (a < 0.01f) return;

        Matrix4f pos = poseStack.method_23760().method_23761();
        final int SEGMENTS = 24;
        final float THICKNESS = 0.015f;

        poseStack.method_22903();
        try {
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f));

            // Each of the 24 segments adds one quad between radius and radius plus 0.015, with the
            // inner edge at half the alpha and the outer edge at 0.8 of it.
            for (int i = 0; i < SEGMENTS; i++) {
                float angle1 = (float) (i * 2.0 * Math.PI / SEGMENTS);
                float angle2 = (float) ((i + 1) * 2.0 * Math.PI / SEGMENTS);

                float cos1 = (float) Math.cos(angle1);
                float sin1 = (float) Math.sin(angle1);
                float cos2 = (float) Math.cos(angle2);
                float sin2 = (float) Math.sin(angle2);

                float r1 = radius;
                float r2 = radius + THICKNESS;

                vertexColor(vc, pos, r1 * cos1, r1 * sin1, 0f, r, g, b, a * 0.5f);
                vertexColor(vc, pos, r2 * cos1, r2 * sin1, 0f, r, g, b, a * 0.8f);
                vertexColor(vc, pos, r2 * cos2, r2 * sin2, 0f, r, g, b, a * 0.8f);
                vertexColor(vc, pos, r1 * cos2, r1 * sin2, 0f, r, g, b, a * 0.5f);
            }
        } finally {
            poseStack.method_22909();
        }
    }

    private static void vertexColor(class_4588 vc, Matrix4f pos,
                                    float x, float y, float z,
                                    float r, float g, float b, float a) {
        // UV is fixed at 0,0 on the white texture, and the light value is a constant rather than
        // the caller's packedLight, so scene lighting does not darken the cross. Every vertex gets
        // the same upward normal.
        vc.method_22918(pos, x, y, z)
                .method_22915(r, g, b, a)
                .method_22913(0f, 0f)
                .method_22922(class_4608.field_21444)
                .method_22916(15_728_880)
                .method_22914(0f, 1f, 0f)
                .method_1344();
    }
}
