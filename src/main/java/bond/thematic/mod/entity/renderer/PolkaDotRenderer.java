/*
 * Draws a polka dot entity as a flat, tinted disc that faces the camera, pulses in size and spins.
 * The circle's points are computed once in the static initializer. Each render pushes a pose,
 * turns it to the camera, scales and spins it, and emits quads that cover the disc. The quads are
 * colored with the entity's RGB at a fixed alpha. The pose is then popped before the base render.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.PolkaDotEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PolkaDotRenderer extends class_897<PolkaDotEntity> {
    private static final class_2960 TEXTURE = new class_2960("thematic", "textures/particle/sonic_beam.png");
    private static final int SEGMENTS = 16;
    /**
     * Each array holds one entry per segment boundary. Entry SEGMENTS lies at 2π, the same place
     * as entry 0.
     */
    private static final float[] X_COORDS = new float[SEGMENTS + 1];
    private static final float[] Y_COORDS = new float[SEGMENTS + 1];
    private static final float[] U_COORDS = new float[SEGMENTS + 1];
    private static final float[] V_COORDS = new float[SEGMENTS + 1];

    static {
        for (int i = 0; i <= SEGMENTS; ++i) {
            float angle = (float)(i * Math.PI * 2.0 / SEGMENTS);
            // A radius of 0.5 makes the disc one unit wide. The texture coordinates trace the same
            // circle inside 0 to 1, so the texture's centre (0.5, 0.5) falls on the disc's centre.
            X_COORDS[i] = (float) Math.cos(angle) * 0.5f;
            Y_COORDS[i] = (float) Math.sin(angle) * 0.5f;
            U_COORDS[i] = 0.5f + (float) Math.cos(angle) * 0.5f;
            V_COORDS[i] = 0.5f + (float) Math.sin(angle) * 0.5f;
        }
    }

    public PolkaDotRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(PolkaDotEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_22907(this.field_4676.method_24197()); // Rotate to face camera
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F)); // Flip 180 degrees

        // Sine wave scale for gentle pulsing.
        float scale = 0.2f + (float) Math.sin((entity.field_6012 + tickDelta) * 0.1) * 0.05f;
        // Scale swings between 0.15 and 0.25 and repeats about every 63 ticks (2π / 0.1).
        matrices.method_22905(scale, scale, scale);

        // Spin around the core axis; speed and direction vary with the entity ID.
        float spinSpeed = 10.0F + (entity.method_5628() % 20);
        // For entity id 7 the speed is 17 degrees per tick, and because 7 is odd the spin is
        // reversed. A negative id makes the remainder negative, so -3 gives a speed of 7 and a
        // reversed spin.
        float spinDirection = (entity.method_5628() % 2 == 0) ? 1.0F : -1.0F;
        float spin = (entity.field_6012 + tickDelta) * spinSpeed * spinDirection;
        matrices.method_22907(class_7833.field_40718.rotationDegrees(spin)); // Core axis rotation

        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_42600(TEXTURE));
        // The matrices are read after every transform, so the vertices inherit the facing, scale
        // and spin.
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f matrix4f = entry.method_23761();
        Matrix3f matrix3f = entry.method_23762();

        int color = entity.getColor();
        // Only the RGB bits of the color are used, and alpha is fixed at 200. For example,
        // 0x3366FF gives r 51, g 102 and b 255.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int alpha = 200; // Keep slightly transparent

        // Generate geometry from the precomputed circle arrays.
        for(int i = 0; i < SEGMENTS; i+=2) { // Step by two: each quad covers two segments

            // Wrap around to close the circle
            int next1 = (i + 1) % SEGMENTS;
            // Each quad uses the centre and the points i, i + 1 and i + 2, so eight quads cover
            // all sixteen segments. At i = 14, next2 wraps to 0 and closes the circle.
            int next2 = (i + 2) % SEGMENTS;

            // A simple fan formulation around the center
            produceVertex(vertexConsumer, matrix4f, matrix3f, 15728880, 0.0F, 0.0F, 0.0F, 0.5F, 0.5F, r, g, b, alpha);
            produceVertex(vertexConsumer, matrix4f, matrix3f, 15728880, X_COORDS[i], Y_COORDS[i], 0.0F, U_COORDS[i], V_COORDS[i], r, g, b, alpha);
            produceVertex(vertexConsumer, matrix4f, matrix3f, 15728880, X_COORDS[next1], Y_COORDS[next1], 0.0F, U_COORDS[next1], V_COORDS[next1], r, g, b, alpha);

            // Fourth vertex completes the quad
            produceVertex(vertexConsumer, matrix4f, matrix3f, 15728880, X_COORDS[next2], Y_COORDS[next2], 0.0F, U_COORDS[next2], V_COORDS[next2], r, g, b, alpha);
        }

        // The pose is popped before the base render, so the base renderer gets the untransformed
        // stack.
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /**
     * The chained calls write position through the model matrix, color, texture coordinates,
     * overlay, light and a +Y normal through the normal matrix, then end the vertex.
     */
    private static void produceVertex(class_4588 vertexConsumer, Matrix4f modelMatrix, Matrix3f normalMatrix, int light, float x, float y, float z, float u, float v, int r, int g, int b, int a) {
        vertexConsumer.method_22918(modelMatrix, x, y, z).method_1336(r, g, b, a).method_22913(u, v).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0.0F, 1.0F, 0.0F).method_1344();
    }

    @Override
    public class_2960 method_3931(PolkaDotEntity entity) {
        // Returns the same texture that the disc's render layer is built from.
        return TEXTURE;
    }
}
