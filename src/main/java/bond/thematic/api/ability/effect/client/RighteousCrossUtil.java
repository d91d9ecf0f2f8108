/*
 * Draws a glowing, spinning X in the world for each player whose armor has the given ability,
 * during the first 16 ticks after that ability's cooldown starts. The cross sits 1.8 units along
 * the player's look from a point 0.9 above them, is turned by the camera's angles, and shrinks and
 * fades as it ages. Six copies of the X are drawn at growing scales with colors from COLOR_LAYERS,
 * followed by a thin magenta ring. All geometry goes into the X_LAYER buffer through vertexColor.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4668;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class RighteousCrossUtil {

    /**
     * Color of the outer ring; it matches the third row of COLOR_LAYERS.
     */
    private static final float MAGENTA_R = 0.933f;
    private static final float MAGENTA_G = 0.059f;
    private static final float MAGENTA_B = 0.812f;

    /**
     * Sizes in local units before any scaling. Each arm narrows in x from ARM_BASE_WIDTH at the
     * center to ARM_TIP_WIDTH at its tip.
     */
    private static final float ARM_LENGTH      = 1.10f;
    private static final float ARM_BASE_WIDTH  = 0.14f;
    private static final float ARM_TIP_WIDTH   = 0.03f;
    private static final float CENTER_SIZE     = 0.10f;

    private static final float DISTANCE_IN_FRONT = 1.8f;
    /**
     * Lifetime of the effect, counted from the start of the cooldown; progress reaches 1 at this
     * value.
     */
    private static final int   VISUAL_DURATION_TICKS = 16;

    // Số lớp glow - cũng phải khớp với COLOR_LAYERS.length
    private static final int LAYERS = 6;

    /**
     * One layer is built once and shared by every player and glow layer. drawArm,
     * drawCenterDiamond and drawOuterRing all write their vertices into it in groups of four.
     */
    private static final class_1921 X_LAYER = class_1921.method_24049(
            "righteous_cross_world",
            class_290.field_1576,
            class_293.class_5596.field_27382,
            256, false, true,
            class_1921.class_4688.method_23598()
                    .method_34578(class_1921.field_29429)
                    .method_23616(class_1921.field_21350)
                    .method_23615(class_1921.field_21367)
                    .method_23604(class_1921.field_21348)
                    .method_23603(class_4668.class_4671.field_21345)
                    .method_23617(false)
    );

    /**
     * Row i holds red, green, blue and base alpha for glow layer i. Row 0 is drawn smallest and
     * most opaque, and later rows are larger and fainter.
     */
    private static final float[][] COLOR_LAYERS = {
            {1.00f, 1.00f, 1.00f, 0.95f},  // 1. Tâm trắng tinh
            {1.00f, 0.40f, 0.90f, 0.75f},  // 2. Hồng neon
            {0.933f,0.059f,0.812f,0.55f},  // 3. Magenta gốc
            {0.80f, 0.05f, 0.70f, 0.35f},  // 4. Magenta sẫm
            {0.60f, 0.00f, 0.60f, 0.20f},  // 5. Tím hồng
            {0.40f, 0.00f, 0.50f, 0.10f},  // 6. Vựng tím mờ
    };
    public static void registerRighteousCrossEvents(String abilityID) {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1687 == null) return;

            class_4587 poseStack  = context.matrixStack();
            class_4597 bufferSource = context.consumers();
            class_4184 camera = context.camera();

            // Every player in the client world is checked, not only the local one; players without
            // the armor or the ability are skipped.
            for (class_1657 player : client.field_1687.method_18456()) {

                ThematicArmor armor = ThematicHelper.getArmor(player);
                if (armor == null) continue;

                ThematicAbility ability = armor.getAbility(abilityID);
                if (ability == null) continue;

                // The effect's age is derived from the cooldown. For example, a total of 100 with
                // 92 remaining gives 8 elapsed ticks, so progress is 0.5, intensity 0.5 and
                // scaleIn 0.875. Nothing is drawn if either value is zero or below, or once 16
                // ticks have passed.
                double totalCooldown     = ability.cooldown(player);
                double remainingCooldown = ability.getCooldown(player);

                if (remainingCooldown <= 0 || totalCooldown <= 0) continue;

                double elapsedTicks = totalCooldown - remainingCooldown;
                if (elapsedTicks >= VISUAL_DURATION_TICKS) continue;

                float partialTick  = context.tickDelta();
                float progress     = (float)(elapsedTicks / VISUAL_DURATION_TICKS);
                float intensity    = 1.0f - progress;
                float playerAge      = player.field_6012 + partialTick;
                // The pulse swings between 0.7 and 1.0 with the player's age, and the cross turns
                // 1.5 degrees per tick. scaleIn falls from 1.0 to 0.5, and it falls faster near
                // the end because progress is squared.
                float pulse        = 0.85f + 0.15f * (float) Math.sin(playerAge * 0.4f);
                float rotationAngle = playerAge * 1.5f;
                float scaleIn      = 0.5f + 0.5f * (1.0f - progress * progress);


                // Each axis is blended between its two coordinate values by partialTick, so the
                // cross moves smoothly between ticks.
                double lerpX = class_3532.method_16436(partialTick, player.field_6014, player.method_23317());
                double lerpY = class_3532.method_16436(partialTick, player.field_6036, player.method_23318());
                double lerpZ = class_3532.method_16436(partialTick, player.field_5969, player.method_23321());

                class_243 lookVec  = player.method_5828(partialTick);
                class_243 frontPos = new class_243(lerpX, lerpY + 0.9, lerpZ)
                        .method_1019(lookVec.method_1021(DISTANCE_IN_FRONT));

                class_243 camPos = camera.method_19326();

                // This push is matched by the pop in finally, so a failure while drawing one
                // player still leaves the stack balanced for the next player and for later
                // renderers.
                poseStack.method_22903();
                try {
                    // Dịch chuyển đến vị trí phía trước player
                    poseStack.method_22904(
                            frontPos.field_1352 - camPos.field_1352,
                            frontPos.field_1351 - camPos.field_1351,
                            frontPos.field_1350 - camPos.field_1350
                    );

                    // The camera-angle rotations come before the scale and the spin, so both of
                    // those act in the turned frame.
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(-camera.method_19330()));
                    poseStack.method_22907(class_7833.field_40714.rotationDegrees(camera.method_19329()));

                    poseStack.method_22905(scaleIn, scaleIn, scaleIn);

                    poseStack.method_22907(class_7833.field_40718.rotationDegrees(rotationAngle));

                    class_4588 vc = bufferSource.getBuffer(X_LAYER);

                    for (int i = 0; i < LAYERS; i++) {
                        float[] c = COLOR_LAYERS[i];
                        // Each layer is 0.55 larger than the one before, from 1.0 up to 3.75 for
                        // the sixth. At full intensity with a pulse of 1.0, layer 0 gets alpha
                        // 0.95 and layer 5 gets 0.10.
                        float layerScale = 1.0f + i * 0.55f;
                        float alpha = c[3] * intensity * pulse;

                        poseStack.method_22903();
                        try {
                            // Scale trước drawX() để cả X lớn lên, không phải từng cánh riêng lẻ
                            poseStack.method_22905(layerScale, layerScale, layerScale);
                            drawX(poseStack, vc, c[0], c[1], c[2], alpha);
                        } finally {
                            poseStack.method_22909();
                        }
                    }

                    // The ring is drawn once, outside the layer loop, so layerScale never applies
                    // to its 0.605 radius. drawOuterRing skips it when this factor is below 0.01.
                    float ringAlpha = intensity * pulse * 0.25f;
                    drawOuterRing(poseStack, vc, 0.605f, ringAlpha);

                } catch (Exception e) {
                    // bỏ qua
                } finally {
                    poseStack.method_22909();
                }
            }
        });
    }
    /**
     * Builds the X from four arms at 45, 135, -45 and -135 degrees about one axis, each in its own
     * push/pop so the rotations do not add up. The center diamond is drawn last, in the unrotated
     * frame.
     */
    private static void drawX(class_4587 poseStack, class_4588 vc,
                              float r, float g, float b, float a) {
        poseStack.method_22903();
        try {
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(45f));
            drawArm(poseStack, vc, r, g, b, a);
        } finally { poseStack.method_22909(); }

        poseStack.method_22903();
        try {
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(135f));
            drawArm(poseStack, vc, r, g, b, a);
        } finally { poseStack.method_22909(); }

        poseStack.method_22903();
        try {
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(-45f));
            drawArm(poseStack, vc, r, g, b, a);
        } finally { poseStack.method_22909(); }

        poseStack.method_22903();
        try {
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(-135f));
            drawArm(poseStack, vc, r, g, b, a);
        } finally { poseStack.method_22909(); }

        drawCenterDiamond(poseStack, vc, r, g, b, a);
    }


    /**
     * Writes four groups of four vertices: faces at z = -hbw and z = +hbw, plus side faces at
     * negative and positive x. Each runs from y = 0 to ARM_LENGTH and narrows in x from 0.07 to
     * 0.015, and both ends are left open.
     */
    private static void drawArm(class_4587 poseStack, class_4588 vc,
                                float r, float g, float b, float a) {
        Matrix4f pos = poseStack.method_23760().method_23761();

        float hbw = ARM_BASE_WIDTH * 0.5f;
        float htw = ARM_TIP_WIDTH  * 0.5f;

        vertexColor(vc, pos, -hbw,  0f,         -hbw, r, g, b, a);
        vertexColor(vc, pos,  hbw,  0f,         -hbw, r, g, b, a);
        vertexColor(vc, pos,  htw,  ARM_LENGTH, -hbw, r, g, b, a);
        vertexColor(vc, pos, -htw,  ARM_LENGTH, -hbw, r, g, b, a);

        vertexColor(vc, pos, -hbw,  0f,         -hbw, r, g, b, a);
        vertexColor(vc, pos, -htw,  ARM_LENGTH, -hbw, r, g, b, a);
        vertexColor(vc, pos, -htw,  ARM_LENGTH,  hbw, r, g, b, a);
        vertexColor(vc, pos, -hbw,  0f,          hbw, r, g, b, a);

        vertexColor(vc, pos, -hbw,  0f,          hbw, r, g, b, a);
        vertexColor(vc, pos,  hbw,  0f,          hbw, r, g, b, a);
        vertexColor(vc, pos,  htw,  ARM_LENGTH,  hbw, r, g, b, a);
        vertexColor(vc, pos, -htw,  ARM_LENGTH,  hbw, r, g, b, a);

        vertexColor(vc, pos, hbw,  0f,           -hbw, r, g, b, a);
        vertexColor(vc, pos, hbw,  0f,            hbw, r, g, b, a);
        vertexColor(vc, pos, htw,  ARM_LENGTH,    hbw, r, g, b, a);
        vertexColor(vc, pos, htw,  ARM_LENGTH,    -hbw, r, g, b, a);
    }

    /**
     * The last four vertices repeat the first square in reverse order, so the same diamond is
     * written with both windings.
     */
    private static void drawCenterDiamond(class_4587 poseStack, class_4588 vc,
                                          float r, float g, float b, float a) {
        Matrix4f pos = poseStack.method_23760().method_23761();
        vertexColor(vc, pos,  0f,        -CENTER_SIZE, 0f, r, g, b, a);
        vertexColor(vc, pos,  CENTER_SIZE, 0f,         0f, r, g, b, a);
        vertexColor(vc, pos,  0f,         CENTER_SIZE, 0f, r, g, b, a);
        vertexColor(vc, pos, -CENTER_SIZE, 0f,         0f, r, g, b, a);
        vertexColor(vc, pos,  0f,        -CENTER_SIZE, 0f, r, g, b, a);
        vertexColor(vc, pos, -CENTER_SIZE, 0f,         0f, r, g, b, a);
        vertexColor(vc, pos,  0f,         CENTER_SIZE, 0f, r, g, b, a);
        vertexColor(vc, pos,  CENTER_SIZE, 0f,         0f, r, g, b, a);
    }

    /**
     * Writes 24 segments of 15 degrees each, every one spanning from radius to radius + 0.015.
     * Alpha is 0.5 times the factor on the inner edge and 0.8 times on the outer edge.
     */
    private static void drawOuterRing(class_4587 poseStack, class_4588 vc,
                                      float radius, float intensityMod) {
        if (intensityMod < 0.01f) return;
        Matrix4f pos = poseStack.method_23760().method_23761();

        int segments = 24;
        float ringWidth = 0.015f;


        poseStack.method_22903();
        try {
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f));

            for (int i = 0; i < segments; i++) {
                float angle1 = (float)(i       * 2 * Math.PI / segments);
                float angle2 = (float)((i + 1) * 2 * Math.PI / segments);

                float cos1 = (float) Math.cos(angle1);
                float sin1 = (float) Math.sin(angle1);
                float cos2 = (float) Math.cos(angle2);
                float sin2 = (float) Math.sin(angle2);

                float r1 = radius;
                float r2 = radius + ringWidth;

                vertexColor(vc, pos, r1 * cos1, r1 * sin1, 0, MAGENTA_R, MAGENTA_G, MAGENTA_B, intensityMod * 0.5f);
                vertexColor(vc, pos, r2 * cos1, r2 * sin1, 0, MAGENTA_R, MAGENTA_G, MAGENTA_B, intensityMod * 0.8f);
                vertexColor(vc, pos, r2 * cos2, r2 * sin2, 0, MAGENTA_R, MAGENTA_G, MAGENTA_B, intensityMod * 0.8f);
                vertexColor(vc, pos, r1 * cos2, r1 * sin2, 0, MAGENTA_R, MAGENTA_G, MAGENTA_B, intensityMod * 0.5f);
            }
        } finally {
            poseStack.method_22909();
        }
    }
    /**
     * Writes one vertex with its position transformed by pos and an RGBA color, then ends it with
     * method_1344().
     */
    private static void vertexColor(class_4588 buffer, Matrix4f pos,
                                    float x, float y, float z,
                                    float r, float g, float b, float a) {
        buffer.method_22918(pos, x, y, z).method_22915(r, g, b, a).method_1344();
    }
}
