/*
 * Draws a burst of twelve spinning textured quads on the HUD while the local player holds the
 * given ability down. Each quad follows a repeating 20-tick cycle: it moves outward from a point
 * at the horizontal center, 70% of the way down the screen, while it grows and fades. Colors
 * rotate through COLORS, produceVertex writes each corner, and the batch is submitted once after
 * all quads are built.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.util.AbilityUtils;

import java.util.Random;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class PolkaDotUtil {

    private static final class_2960 TEXTURE = new class_2960("thematic", "textures/particle/sonic_beam.png");
    private static final Random RANDOM = new Random(42L);

    /**
     * Entries are picked with i % 3, so quads 0, 3, 6 and 9 are yellow, 1, 4, 7 and 10 are blue,
     * and the rest are red.
     */
    private static final int[] COLORS = {
            0xFFFF00, // Vàng
            0x0000FF, // Xanh nước biển
            0xFF0000  // Đỏ
    };

    public static void registerEvents(String abilityID) {
        HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            if (!client.field_1690.method_31044().method_31034()) return;

            if (AbilityUtils.isHeldDown(client.field_1724, abilityID)) {
                renderEruption(matrixStack, tickDelta);
            }
        });
    }

    private static void renderEruption(class_332 context, float tickDelta) {
        long time = class_310.method_1551().field_1687.method_8510();
        RANDOM.setSeed(time / 2);

        class_4587 matrices = context.method_51448();
        matrices.method_22903();

        int width = class_310.method_1551().method_22683().method_4486();
        int height = class_310.method_1551().method_22683().method_4502();

        class_4597.class_4598 vertexConsumers = class_310.method_1551().method_22940().method_23000();
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23026(TEXTURE));

        for (int i = 0; i < 12; i++) {
            // Each quad sits 1.5 ticks further into the cycle than the one before. For example,
            // time % 20 = 5, tickDelta 0.5 and i = 2 give (5 + 0.5 + 3) / 20 = 0.425, so scale is
            // 8.1, alpha is 115, and the quad is 42.5% of the way to its outer reach of 0.3 of the
            // screen size.
            float progress = ((time % 20) + tickDelta + i * 1.5f) % 20.0f / 20.0f;
            float scale = 3.0f + progress * 12.0f;
            // Quads start 30 degrees apart, and the whole pattern turns by 0.1 radian per tick of
            // world time.
            float angle = (float) (i * Math.PI * 2.0 / 12.0 + time * 0.1f);
            float x = width / 2.0f + (float) Math.cos(angle) * progress * width * 0.3f;
            float y = height * 0.7f + (float) Math.sin(angle) * progress * height * 0.3f;
            int color = COLORS[i % COLORS.length];
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            int alpha = (int)((1.0f - progress) * 200);

            matrices.method_22903();
            matrices.method_46416(x, y, 0);

            // Spin speed ranges from 2 to 9 (i % 8). Even quads turn one way and odd ones the
            // other, and each index adds a further 30-degree offset.
            float spinSpeed = 2.0f + (i % 8);
            float spinDirection = (i % 2 == 0) ? 1.0f : -1.0f;
            matrices.method_22907(class_7833.field_40718.rotationDegrees(time * 3 * spinSpeed * spinDirection + i * 30));

            Matrix4f matrix4f = matrices.method_23760().method_23761();
            // Corners run from -scale to scale and map the full texture once, so each quad is 2 *
            // scale wide.
            produceVertex(vertexConsumer, matrix4f, r, g, b, alpha, -scale, -scale, 0, 0);
            produceVertex(vertexConsumer, matrix4f, r, g, b, alpha, scale, -scale, 1, 0);
            produceVertex(vertexConsumer, matrix4f, r, g, b, alpha, scale, scale, 1, 1);
            produceVertex(vertexConsumer, matrix4f, r, g, b, alpha, -scale, scale, 0, 1);

            matrices.method_22909();
        }

        // Called only after the loop, so all twelve quads are written before the batch goes out.
        vertexConsumers.method_22993();

        matrices.method_22909();
    }

    private static void produceVertex(class_4588 vertexConsumer, Matrix4f modelMatrix, int r, int g, int b, int a, float x, float y, float u, float v) {
        vertexConsumer.method_22918(modelMatrix, x, y, 0)
                .method_1336(r, g, b, a)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_22916(0xF000F0)
                .method_22914(0, 1, 0)
                .method_1344();
    }

}
