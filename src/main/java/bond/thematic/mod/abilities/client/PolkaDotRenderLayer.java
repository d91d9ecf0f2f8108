/*
 * Draws small spinning coloured discs on two arm bones of the armor model, only while the wearer
 * holds the polka_beam ability. render finds the player through the armor renderer and calls
 * renderDotsOnBone once per bone. That method seeds a Random from the armor instance and bone
 * name, so each frame yields the same dot offsets, tilts, sizes, speeds and colours. Only the spin
 * angle changes over time, taken from the system clock. Each dot is a unit-diameter circle from
 * drawCircle, built from the precomputed rim tables.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.RenderUtils;

public class PolkaDotRenderLayer extends GeoRenderLayer<ThematicArmor> {
    private static final class_2960 TEXTURE = new class_2960("thematic", "textures/particle/sonic_beam.png");

    // Yellow, blue and red dots
    private static final int[] COLORS = {0xFFFF00, 0x0000FF, 0xFF0000};
    /**
     * Rim points are 360 / 12 = 30 degrees apart.
     */
    private static final int SEGMENTS = 12;

    // Pre-calculated vertex data to optimize rendering
    private static final float[] X_COORDS = new float[SEGMENTS + 1];
    private static final float[] Y_COORDS = new float[SEGMENTS + 1];
    private static final float[] U_COORDS = new float[SEGMENTS + 1];
    private static final float[] V_COORDS = new float[SEGMENTS + 1];

    static {
        // Each rim point sits on a circle of radius 0.5, and its UV maps it onto a circle centred
        // in the texture. For example i = 3 gives angle 90 degrees, x = 0, y = 0.5, u = 0.5, v =
        // 1.0.
        for (int i = 0; i <= SEGMENTS; i++) {
            float angle = (float) (i * Math.PI * 2 / SEGMENTS);
            X_COORDS[i] = (float) Math.cos(angle) * 0.5f;
            Y_COORDS[i] = (float) Math.sin(angle) * 0.5f;
            U_COORDS[i] = 0.5f + (float) Math.cos(angle) * 0.5f;
            V_COORDS[i] = 0.5f + (float) Math.sin(angle) * 0.5f;
        }
    }

    public PolkaDotRenderLayer(GeoRenderer<ThematicArmor> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(class_4587 poseStack, ThematicArmor animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Only draws while the player holds down the polka_beam ability
        if (renderer instanceof GeoArmorRenderer<ThematicArmor> aar) {
            // Dots need a player wearer, since the ability check is made per player.
            if (aar.getCurrentEntity() instanceof class_1657 player) {
                if (AbilityUtils.isHeldDown(player, "polka_beam")) {
                    renderDotsOnBone(poseStack, bufferSource, bakedModel, animatable, "leftArmBottom", packedLight);
                    renderDotsOnBone(poseStack, bufferSource, bakedModel, animatable, "rightArmBottom", packedLight);
                }
            }
        }
    }

    private void renderDotsOnBone(class_4587 matrices, class_4597 bufferSource, BakedGeoModel model,
                                  ThematicArmor animatable, String boneName, int packedLight) {
        // If the model has no bone of this name, nothing is drawn for it.
        model.getBone(boneName).ifPresent(bone -> {
            matrices.method_22903();
            RenderUtils.prepMatrixForBone(matrices, bone);

            class_1921 dotLayer = class_1921.method_42600(TEXTURE);
            class_4588 dotBuffer = bufferSource.getBuffer(dotLayer);

            // Consistent seed based on the armor instance and bone name
            long time = (long)animatable.hashCode() + boneName.hashCode();
            // The same seed every frame keeps dots steady. Random values must be drawn in the same
            // order on every call, or the dots jump between frames.
            Random random = new Random(time);

            // Render 5 spinning dots per bone
            for (int d = 0; d < 5; d++) {
                matrices.method_22903();

                // Offsets fall within ±0.2, ±0.3 and ±0.2 of the bone origin.
                float x = (random.nextFloat() - 0.5f) * 0.4f;
                float y = (random.nextFloat() - 0.5f) * 0.6f;
                float z = (random.nextFloat() - 0.5f) * 0.4f;
                matrices.method_46416(x, y, z);

                // A fixed random tilt per dot, set before the time-based spin.
                matrices.method_22907(class_7833.field_40716.rotationDegrees(random.nextFloat() * 360f));

                float spinSpeed = 15f + random.nextFloat() * 15f;
                float spinDirection = random.nextBoolean() ? 1f : -1f;
                // The angle grows by spinSpeed / 20 degrees per millisecond: 750 to 1500 degrees
                // per second. Each dot is offset by d * 45 degrees, and a negative direction gives
                // values in (-360, 0].
                float spin = (float) (((System.currentTimeMillis() / 20d * spinSpeed * spinDirection) + (d * 45)) % 360d);
                matrices.method_22907(class_7833.field_40718.rotationDegrees(spin));

                // Since the circle spans one unit, dots are 0.06 to 0.10 across.
                float scale = 0.06f + random.nextFloat() * 0.04f;
                matrices.method_22905(scale, scale, scale);

                int color = COLORS[random.nextInt(COLORS.length)];
                int r = (color >> 16) & 0xFF;
                int g = (color >> 8) & 0xFF;
                int b = color & 0xFF;

                // Alpha is a fixed 200 for every dot.
                drawCircle(dotBuffer, matrices, r, g, b, 200, packedLight);

                // Each dot's own push and pop keep its offset, rotation and scale from reaching
                // the next dot.
                matrices.method_22909();
            }
            matrices.method_22909();
        });
    }

    private void drawCircle(class_4588 vertexConsumer, class_4587 matrices, int r, int g, int b, int alpha, int light) {
        Matrix4f matrix4f = matrices.method_23760().method_23761();

        // Steps of two rim points give six passes for twelve segments. Each pass emits four
        // vertices: the centre and three consecutive rim points, covering 60 degrees.
        for (int i = 0; i < SEGMENTS; i += 2) {
            // Center vertex
            vertexConsumer.method_22918(matrix4f, 0f, 0f, 0f).method_1336(r, g, b, alpha).method_22913(0.5f, 0.5f)
                    .method_22922(class_4608.field_21444).method_22916(light).method_22914(0f, 1f, 0f).method_1344();

            // The modulo wraps the last pass, i = 10, back to rim point 0 and closes the circle.
            int next1 = (i + 1) % SEGMENTS;
            int next2 = (i + 2) % SEGMENTS;

            // Outer triangle segment
            vertexConsumer.method_22918(matrix4f, X_COORDS[i], Y_COORDS[i], 0f).method_1336(r, g, b, alpha).method_22913(U_COORDS[i], V_COORDS[i])
                    .method_22922(class_4608.field_21444).method_22916(light).method_22914(0f, 1f, 0f).method_1344();
            vertexConsumer.method_22918(matrix4f, X_COORDS[next1], Y_COORDS[next1], 0f).method_1336(r, g, b, alpha).method_22913(U_COORDS[next1], V_COORDS[next1])
                    .method_22922(class_4608.field_21444).method_22916(light).method_22914(0f, 1f, 0f).method_1344();
            vertexConsumer.method_22918(matrix4f, X_COORDS[next2], Y_COORDS[next2], 0f).method_1336(r, g, b, alpha).method_22913(U_COORDS[next2], V_COORDS[next2])
                    .method_22922(class_4608.field_21444).method_22916(light).method_22914(0f, 1f, 0f).method_1344();
        }
    }
}
