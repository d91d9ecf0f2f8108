/*
 * Builds translucent tube geometry for lasso and shockwave effects and writes it into the one
 * render layer built from LASSO_TEXTURE. The public lasso methods choose thicknesses and colors.
 * renderStrand samples a sagging curve between two points, and drawTubeSegment turns each pair of
 * sample points into a 12-sided tube by moving and rotating the pose stack. renderCoiledLasso
 * instead draws six tilted rings through renderDonut, and renderSonicBoom emits a torus whose
 * alpha fades with age. Every vertex goes through vertex(), and each method that moves the pose
 * stack wraps the change in a matching push and pop.
 */
package bond.thematic.api.ability.effect.client;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Stateless static helpers: nothing is kept between calls, and every method writes into the buffer
 * source and pose stack that the caller supplies.
 */
public class WeaponsUtil {
    public static final class_2960 LASSO_TEXTURE = class_2960.method_43902("minecraft", "textures/misc/white.png");
    /**
     * Every drawing method in this class takes its vertex consumer from this single layer, so
     * lassos, coils and shockwaves all share one texture and layer setup.
     */
    public static final class_1921 LASSO_LAYER = class_1921.method_23592(LASSO_TEXTURE, true);

    // --- Colors ---
    private static final int GOLD_R = 255, GOLD_G = 225, GOLD_B = 10, GOLD_A = 160;

    /**
     * White is the inner core of the gold lasso and the coiled rings, and it is the color of the
     * sonic boom, which replaces this alpha with its own fading value.
     */
    private static final int WHITE_R = 255, WHITE_G = 255, WHITE_B = 255, WHITE_A = 255;

    // Silver Lasso Colors (Aura)
    private static final int SILVER_R = 200, SILVER_G = 200, SILVER_B = 220, SILVER_A = 200;
    /**
     * The silver inner core is drawn inside the translucent silver sheath, in the same way as the
     * white core inside the gold.
     */
    private static final int SILVER_WHITE_R = 240, SILVER_WHITE_G = 245, SILVER_WHITE_B = 255, SILVER_WHITE_A = 255;

    /**
     * Delegates with isSilver set to false, so callers of this overload always get the
     * gold-and-white lasso.
     */
    public static void renderLasso(class_4587 poseStack, class_4597 bufferSource, class_243 start, class_243 end, class_243 entityPos, float age, boolean isDonut) {
        renderLasso(poseStack, bufferSource, start, end, entityPos, age, isDonut, false);
    }

    public static void renderLasso(class_4587 poseStack, class_4597 bufferSource, class_243 start, class_243 end, class_243 entityPos, float age, boolean isDonut, boolean isSilver) {
        class_4588 consumer = bufferSource.getBuffer(LASSO_LAYER);
        // The outer sheath is 0.015 thick and the core 0.007, so the core sits fully inside the
        // sheath. Positions are drawn relative to entityPos, because drawTubeSegment translates by
        // start minus that point.
        renderStrand(poseStack, consumer, start, end, entityPos, age, 0f, 0.015f, 0.007f, isSilver);
    }

    /**
     * Delegates with isSilver set to false.
     */
    public static void renderCapturedEntityLasso(class_4587 poseStack, class_4597 bufferSource, class_243 start, class_243 end, class_1297 target, float age) {
        renderCapturedEntityLasso(poseStack, bufferSource, start, end, target, age, false);
    }

    public static void renderCapturedEntityLasso(class_4587 poseStack, class_4597 bufferSource, class_243 start, class_243 end, class_1297 target, float age, boolean isSilver) {
        class_4588 consumer = bufferSource.getBuffer(LASSO_LAYER);
        // The start is raised by 60% of the value read from target, or by 1.0 when target is null.
        // For example, a value of 1.8 lifts the start by 1.08.
        float targetHeight = target != null ? target.method_17682() * 0.6f : 1.0f;
        // The unraised start is then passed as the reference point, so the strand is drawn
        // relative to it. The thicknesses 0.045 and 0.025 are three times the plain lasso's sheath
        // and about three and a half times its core.
        class_243 adjustedStart = start.method_1031(0, targetHeight, 0);

        // Increase thickness for aura
        renderStrand(poseStack, consumer, adjustedStart, end, start, age, 0f, 0.045f, 0.025f, isSilver);
    }

    /**
     * Splits the start-to-end line into 32 straight pieces and draws each piece twice: first the
     * outer colored tube, then the thinner inner tube along the same path.
     */
    private static void renderStrand(class_4587 poseStack, class_4588 consumer, class_243 start, class_243 end, class_243 entityPos, float age, float spiralOffset, float thicknessGold, float thicknessWhite, boolean isSilver) {
        class_243 delta = end.method_1020(start);
        double distance = delta.method_1033();
        // Ends almost on top of each other would give a zero-length curve, so nothing is drawn
        // below 0.001.
        if (distance < 0.001) return;
        int segments = 32;
        // The sag is 5% of the span. A 10-block span gets a baseSlack of 0.5, which is reached at
        // the midpoint because sin(0.5π) = 1.
        double baseSlack = distance * 0.05;

        // Determine Colors
        int goldR, goldG, goldB, goldA;
        int whiteR, whiteG, whiteB, whiteA;

        // Silver replaces both color sets. The gold variable names still hold the outer-sheath
        // color whichever set is chosen.
        if (isSilver) {
            goldR = SILVER_R;
            goldG = SILVER_G;
            goldB = SILVER_B;
            goldA = SILVER_A;
            whiteR = SILVER_WHITE_R;
            whiteG = SILVER_WHITE_G;
            whiteB = SILVER_WHITE_B;
            whiteA = SILVER_WHITE_A;
        } else {
            goldR = GOLD_R;
            goldG = GOLD_G;
            goldB = GOLD_B;
            goldA = GOLD_A;
            whiteR = WHITE_R;
            whiteG = WHITE_G;
            whiteB = WHITE_B;
            whiteA = WHITE_A;
        }

        class_243 prevPos = start;
        // The loop starts at i = 1 because prevPos already holds the start. Each pass therefore
        // draws the piece from the previous sample to the new one, ending exactly at t = 1.
        for (int i = 1; i <= segments; i++) {
            double t = (double) i / segments;
            class_243 lerpPos = start.method_35590(end, t);

            // Sag is zero at both ends, since sin(0) = sin(π) = 0, so the curve always meets start
            // and end exactly.
            double yOffset = Math.sin(t * Math.PI) * baseSlack;
            // The spiral phase moves by 0.1 radian per unit of age. Its size scales with
            // spiralOffset, so an offset of 0 leaves the strand on the plain sagging curve.
            double spiralX = Math.cos(t * Math.PI * 2 + age * 0.1) * spiralOffset;
            double spiralZ = Math.sin(t * Math.PI * 2 + age * 0.1) * spiralOffset;

            class_243 currentPos = new class_243(lerpPos.field_1352 + spiralX, lerpPos.field_1351 - yOffset, lerpPos.field_1350 + spiralZ);

            drawTubeSegment(poseStack, consumer, prevPos, currentPos, entityPos, thicknessGold, thicknessGold, 0f, 0f, goldR, goldG, goldB, goldA);
            drawTubeSegment(poseStack, consumer, prevPos, currentPos, entityPos, thicknessWhite, thicknessWhite, 0f, 0f, whiteR, whiteG, whiteB, whiteA);

            prevPos = currentPos;
        }
    }

    /**
     * Draws six rings around the current pose origin. Their radii run from 0.31 to 0.37 and their
     * tilts are at most 10 degrees, so they form a loose coil rather than one circle. Gold and
     * white are always used.
     */
    public static void renderCoiledLasso(class_4587 poseStack, class_4597 bufferSource) {
        class_4588 consumer = bufferSource.getBuffer(LASSO_LAYER);
        renderDonut(poseStack, consumer, 0.35f, 0, 0, 0, 0.012f, 0.005f);
        renderDonut(poseStack, consumer, 0.33f, 6, 4, 2, 0.010f, 0.004f);
        renderDonut(poseStack, consumer, 0.37f, -5, -2, 7, 0.014f, 0.006f);
        renderDonut(poseStack, consumer, 0.31f, 10, -8, -3, 0.011f, 0.005f);
        renderDonut(poseStack, consumer, 0.36f, -8, 5, -10, 0.013f, 0.006f);
        renderDonut(poseStack, consumer, 0.34f, 3, 10, 5, 0.010f, 0.004f);
    }

    /**
     * The three rotations are applied in the order rotX, rotY, rotZ inside a push/pop. They tilt
     * only this ring, and later rings start again from the caller's pose.
     */
    private static void renderDonut(class_4587 poseStack, class_4588 consumer, float radius, float rotX, float rotY, float rotZ, float thicknessGold, float thicknessWhite) {
        poseStack.method_22903();
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(rotX));
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotY));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(rotZ));

        int segments = 48;
        class_243 prevPos = null;
        // The loop runs to i = 48 inclusive, so the last point (angle 2π) lands on the first and
        // closes the ring. Skipping the first pass through the null prevPos leaves exactly 48 tube
        // pieces.
        for (int i = 0; i <= segments; i++) {
            float angle = ((float) i / segments) * 2.0f * (float) Math.PI;
            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;
            class_243 currentPos = new class_243(x, 0, z);

            if (prevPos != null) {
                drawTubeSegment(poseStack, consumer, prevPos, currentPos, class_243.field_1353, thicknessGold, thicknessGold, 0f, 0f, GOLD_R, GOLD_G, GOLD_B, GOLD_A);
                drawTubeSegment(poseStack, consumer, prevPos, currentPos, class_243.field_1353, thicknessWhite, thicknessWhite, 0f, 0f, WHITE_R, WHITE_G, WHITE_B, WHITE_A);
            }
            prevPos = currentPos;
        }
        poseStack.method_22909();
    }

    /**
     * Draws one tube from start to end by moving the pose to start (relative to centerPos) and
     * turning it so that local +Y follows the segment. The tube is then built as 12 four-vertex
     * side faces along local Y, with the radius changing from radiusStart to radiusEnd.
     */
    private static void drawTubeSegment(class_4587 poseStack, class_4588 consumer, class_243 start, class_243 end, class_243 centerPos, float radiusStart, float radiusEnd, float twistStart, float twistEnd, int r, int g, int b, int a) {
        class_243 delta = end.method_1020(start);
        float length = (float) delta.method_1033();
        // A zero-length segment has no direction to normalize, so segments shorter than 0.0001 are
        // skipped.
        if (length < 0.0001f) return;
        delta = delta.method_1029();

        // yaw is the heading of the unit direction in the x/z plane. pitch is its angle from +Y,
        // since acos of the y part gives 0 for straight up and π for straight down.
        float yaw = (float) Math.atan2(delta.field_1350, delta.field_1352);
        float pitch = (float) Math.acos(delta.field_1351);

        poseStack.method_22903();

        class_243 relativeStart = start.method_1020(centerPos);
        poseStack.method_22904(relativeStart.field_1352, relativeStart.field_1351, relativeStart.field_1350);

        // 1.5707964 is π/2 and 57.295776 converts radians to degrees. Turning by (π/2 − yaw) and
        // then tilting by pitch carries local +Y onto the segment direction, so the sides can be
        // laid out along Y.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees((1.5707964f - yaw) * 57.295776f));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch * 57.295776f));

        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix4f pose = entry.method_23761();
        Matrix3f normalMatrix = entry.method_23762();

        int sides = 12;
        // Each tube runs 0.005 past both of its ends, so neighbouring pieces overlap at the joints
        // instead of leaving hairline gaps where the direction changes.
        float overlap = 0.005f;

        for (int i = 0; i < sides; i++) {
            // With 12 sides each face spans π/6. For example, i = 3 runs from π/2 to 2π/3.
            float angle1 = (float) (i * 2 * Math.PI / sides);
            float angle2 = (float) ((i + 1) * 2 * Math.PI / sides);

            float x1_s = (float) (Math.cos(angle1) * radiusStart);
            float z1_s = (float) (Math.sin(angle1) * radiusStart);
            float x2_s = (float) (Math.cos(angle2) * radiusStart);
            float z2_s = (float) (Math.sin(angle2) * radiusStart);

            float x1_e = (float) (Math.cos(angle1) * radiusEnd);
            float z1_e = (float) (Math.sin(angle1) * radiusEnd);
            float x2_e = (float) (Math.cos(angle2) * radiusEnd);
            float z2_e = (float) (Math.sin(angle2) * radiusEnd);

            float y1 = length + overlap;
            float y2 = -overlap;

            // The four vertices go end-ring, end-ring, start-ring, start-ring to close each side
            // face. The normals are the radial offsets with y set to 0, so they point straight out
            // from the tube's axis.
            vertex(consumer, pose, normalMatrix, x1_e, y1, z1_e, x1_e, 0, z1_e, r, g, b, a);
            vertex(consumer, pose, normalMatrix, x2_e, y1, z2_e, x2_e, 0, z2_e, r, g, b, a);
            vertex(consumer, pose, normalMatrix, x2_s, y2, z2_s, x2_s, 0, z2_s, r, g, b, a);
            vertex(consumer, pose, normalMatrix, x1_s, y2, z1_s, x1_s, 0, z1_s, r, g, b, a);
        }

        poseStack.method_22909();
    }

    /**
     * Uses 0.8 × age as the radius, with 48 ring pieces and 32 tube pieces. At age 10 that gives a
     * radius of 8.
     */
    public static void renderSonicBoom(class_4587 poseStack, class_4597 bufferSource, float age, boolean vertical, float heightScale, float yaw, float pitch) {
        renderSonicBoom(poseStack, bufferSource, age * 0.8f, age, vertical, heightScale, yaw, pitch, 48, 32);
    }

    /**
     * Renders a detailed, decorative radar-like white ring of light.
     */
    public static void renderSonicBoom(class_4587 poseStack, class_4597 bufferSource, float radius, float age, boolean vertical, float heightScale, float yaw, float pitch, int radialSegments, int tubeSegments) {
        // Uses a tube thickness of 0.2.
        renderSonicBoom(poseStack, bufferSource, radius, age, vertical, heightScale, yaw, pitch, radialSegments, tubeSegments, 0.2f);
    }

    /**
     * Samples a torus on a 48 × 32 style grid, where phi goes around the ring and theta around the
     * tube. heightScale flattens or stretches the tube only along local Y.
     */
    public static void renderSonicBoom(class_4587 poseStack, class_4597 bufferSource, float radius, float age, boolean vertical, float heightScale, float yaw, float pitch, int radialSegments, int tubeSegments, float torusThickness) {
        class_4588 consumer = bufferSource.getBuffer(LASSO_LAYER);
        poseStack.method_22903();

        // Turns the ring to face the given yaw and pitch. The final 90-degree turn stands the ring
        // up from the horizontal x/z plane it is built in.
        if (vertical) {
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(-yaw));
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch));
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f));
        }

        Matrix4f pose = poseStack.method_23760().method_23761();
        Matrix3f normal = poseStack.method_23760().method_23762();

        for (int i = 0; i < radialSegments; i++) {
            float u1 = (float) i / radialSegments;
            float u2 = (float) (i + 1) / radialSegments;
            float phi1 = u1 * (float) Math.PI * 2.0f;
            float phi2 = u2 * (float) Math.PI * 2.0f;

            for (int j = 0; j < tubeSegments; j++) {
                float v1 = (float) j / tubeSegments;
                float v2 = (float) (j + 1) / tubeSegments;
                float theta1 = v1 * (float) Math.PI * 2.0f;
                float theta2 = v2 * (float) Math.PI * 2.0f;

                // Alpha falls in a straight line from 160 at age 0 to 0 at age 15, and Math.max
                // keeps it at 0 after that. At age 10 it is (1 − 10/15) × 160, which the int cast
                // truncates to 53.
                int alpha = (int) (Math.max(0, 1.0f - age / 15.0f) * 160);

                // Vertex 1: (phi1, theta1)
                float r1 = radius + torusThickness * (float) Math.cos(theta1);
                float x1 = r1 * (float) Math.cos(phi1);
                float y1 = torusThickness * (float) Math.sin(theta1) * heightScale;
                float z1 = r1 * (float) Math.sin(phi1);

                // Vertex 2: (phi2, theta1)
                float r2 = radius + torusThickness * (float) Math.cos(theta1);
                float x2 = r2 * (float) Math.cos(phi2);
                float y2 = torusThickness * (float) Math.sin(theta1) * heightScale;
                float z2 = r2 * (float) Math.sin(phi2);

                // Vertex 3: (phi2, theta2)
                float r3 = radius + torusThickness * (float) Math.cos(theta2);
                float x3 = r3 * (float) Math.cos(phi2);
                float y3 = torusThickness * (float) Math.sin(theta2) * heightScale;
                float z3 = r3 * (float) Math.sin(phi2);

                // Vertex 4: (phi1, theta2)
                float r4 = radius + torusThickness * (float) Math.cos(theta2);
                float x4 = r4 * (float) Math.cos(phi1);
                float y4 = torusThickness * (float) Math.sin(theta2) * heightScale;
                float z4 = r4 * (float) Math.sin(phi1);

                // Normals approximated by the vertex positions
                vertex(consumer, pose, normal, x1, y1, z1, x1, y1, z1, WHITE_R, WHITE_G, WHITE_B, alpha);
                vertex(consumer, pose, normal, x2, y2, z2, x2, y2, z2, WHITE_R, WHITE_G, WHITE_B, alpha);
                vertex(consumer, pose, normal, x3, y3, z3, x3, y3, z3, WHITE_R, WHITE_G, WHITE_B, alpha);
                vertex(consumer, pose, normal, x4, y4, z4, x4, y4, z4, WHITE_R, WHITE_G, WHITE_B, alpha);
            }
        }
        poseStack.method_22909();
    }

    /**
     * Writes one vertex with the position transformed by positionMatrix, the given color, and
     * fixed texture coordinates (0,0), so each face samples a single texel. The overlay, the
     * packed light 0xF000F0 and the normal come next, and the normal is transformed by
     * normalMatrix.
     */
    private static void vertex(class_4588 vertexConsumer, Matrix4f positionMatrix, Matrix3f normalMatrix, float x, float y, float z, float nx, float ny, float nz, int r, int g, int b, int a) {
        vertexConsumer.method_22918(positionMatrix, x, y, z)
                .method_1336(r, g, b, a)
                .method_22913(0.0f, 0.0f)
                .method_22922(class_4608.field_21444)
                .method_22916(0xF000F0)
                .method_23763(normalMatrix, nx, ny, nz)
                .method_1344();
    }
}
