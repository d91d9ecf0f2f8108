/*
 * Draws animated lightning as chains of four-sided strips written into beam-textured vertex
 * buffers: a ring of twelve level bolts trailing from a position, a jittered line between two
 * points, and a sphere of 48 curved strands. Every entry point reseeds the shared Thematic.random
 * from the wall clock, so jagged shapes hold still for 40 or 50 ms and then jump, while the
 * texture scrolls on the same counter. The sphere builds subdivided paths and draws each leg
 * through the line path. The line path draws each segment through drawContinuousSegment and, when
 * bloom is on, also through drawSimpleSegment. Colors come from the low 24 bits of an int.
 */
package bond.thematic.api.util;

import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Reusable speed line renderer.
 * Returns early if color is -1 or 0 (None).
 */
public class SpeedLineRenderer {

    public static final class_2960 BEAM_TEXTURE = new class_2960("textures/entity/beacon_beam.png");

    public static void renderSpeedLines(class_4587 matrices, class_4597 vertexConsumers, class_243 entityPos, class_243 direction, float intensity, int light, int baseColor) {
        if (baseColor == -1 || baseColor == 0) return;

        float[] colors = getFlashColor(baseColor);
        // Counter advancing every 50 ms; it seeds each bolt's shape and drives texture scrolling,
        // so shapes change about 20 times a second.
        long flickerTimer = System.currentTimeMillis() / 50L;

        for (int i = 0; i < 12; i++) {
            // Six heights from -0.8 to 0.8 in steps of 0.32 (i=5 gives 5*0.32-0.8=0.8); bolts i
            // and i+6 share a height.
            double offsetY = (i % 6) * 0.32f - 0.8f;
            // Radius cycles 0.4, 0.5, 0.6 with i % 3.
            float radiusVariation = 0.4f + (i % 3) * 0.1f;

            // Bolts sit 30 degrees apart across the full circle, and the whole ring turns 0.01
            // degrees per millisecond, which is 10 degrees per second.
            double angle = (i * 30.0f) + (System.currentTimeMillis() * 0.01 % 360.0);
            double offsetX = Math.cos(Math.toRadians(angle)) * radiusVariation;
            double offsetZ = Math.sin(Math.toRadians(angle)) * radiusVariation;

            class_243 startPos = entityPos.method_1031(offsetX, offsetY, offsetZ);
            renderJaggedBolt(matrices, vertexConsumers, startPos, direction, intensity, i, flickerTimer, light, colors);
        }
    }

    private static void renderJaggedBolt(class_4587 matrices, class_4597 vertexConsumers, class_243 startPos, class_243 direction, float intensity, int index, long flickerTimer, int light, float[] color) {
        Random random = Thematic.random;
        // Thematic.random is shared, so it is reseeded here from index and the 50 ms counter; a
        // bolt's segment count and jitter then repeat across frames within one window and differ
        // between bolts.
        random.setSeed(index * 789L + flickerTimer);

        class_243 currentPos = startPos;
        // 10 to 14 segments; with intensity 1 and 10 segments, each step is 8/10 = 0.8 long.
        int segments = 10 + random.nextInt(5);
        float totalLength = 8.0f * intensity;
        float segmentLength = totalLength / (float) segments;

        // Only the x and z of direction are kept so the bolt lies level; the bolt is skipped when
        // method_1027 of the result is under 0.001.
        class_243 flatDir = new class_243(direction.field_1352, 0, direction.field_1350);
        if (flatDir.method_1027() < 0.001) return;
        flatDir = flatDir.method_1029();

        // The two buffers differ only in the boolean passed to method_23592; the core strip goes
        // into the first and the wider, fainter one into the second.
        class_4588 innerBuffer = vertexConsumers.getBuffer(class_1921.method_23592(BEAM_TEXTURE, false));
        class_4588 outerBuffer = vertexConsumers.getBuffer(class_1921.method_23592(BEAM_TEXTURE, true));

        for (int s = 0; s < segments; s++) {
            double spread = 0.25;
            // Jitter is level too, with each of x and z in [-0.125, 0.125).
            class_243 jitter = new class_243((random.nextDouble() - 0.5) * spread, 0, (random.nextDouble() - 0.5) * spread);
            // Built from flatDir with -segmentLength plus the jitter; the point becomes the next
            // segment's start, so the bolt stays connected.
            class_243 targetPos = currentPos.method_1019(flatDir.method_1021(-segmentLength)).method_1019(jitter);

            // Thin opaque core (radius 0.015, alpha 1.0) under a wider halo (radius 0.08, alpha
            // 0.4), both in the bolt color.
            drawContinuousSegment(matrices, innerBuffer, currentPos, targetPos, color, 1.0f, 0.015f, flickerTimer, light);
            drawContinuousSegment(matrices, outerBuffer, currentPos, targetPos, color, 0.4f, 0.08f, flickerTimer, light);

            currentPos = targetPos;
        }
    }

    /**
     * Draws one segment as four strips, one each for right, its negation, normalUp and its
     * negation; radius goes into both offset vectors, so it sets the strip width.
     */
    private static void drawContinuousSegment(class_4587 matrices, class_4588 vertices, class_243 start, class_243 end, float[] color, float alpha, float radius, long worldTime, int light) {
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f posMat = entry.method_23761();
        Matrix3f normMat = entry.method_23762();

        class_243 diff = end.method_1020(start).method_1029();
        // The helper axis switches from (0,1,0) to (1,0,0) when the direction's y part exceeds 0.9
        // in magnitude, keeping it away from a near-vertical segment direction.
        class_243 up = Math.abs(diff.field_1351) > 0.9 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
        class_243 right = diff.method_1036(up).method_1029().method_1021(radius);
        class_243 normalUp = diff.method_1036(right).method_1029().method_1021(radius);

        // UV scrolling
        float f = (float)Math.floorMod(worldTime, 40);
        // worldTime is the caller's flicker counter, so f cycles 0 to 39 and the scroll repeats
        // every 40 steps (2 s at 50 ms).
        float v1 = class_3532.method_22450(-f * 0.2f); 
        // v2 adds half of method_1033 of the span to v1, so longer segments run further along the
        // texture.
        float v2 = (float)end.method_1020(start).method_1033() * 0.5f + v1;

        renderFace(posMat, normMat, vertices, start, end, right, color, alpha, v1, v2);
        renderFace(posMat, normMat, vertices, start, end, right.method_1021(-1), color, alpha, v1, v2);
        renderFace(posMat, normMat, vertices, start, end, normalUp, color, alpha, v1, v2);
        renderFace(posMat, normMat, vertices, start, end, normalUp.method_1021(-1), color, alpha, v1, v2);
    }

    /**
     * Emits one quad: start-offset and end-offset at u=0, end+offset and start+offset at u=1, with
     * v1 at the start end and v2 at the far end.
     */
    private static void renderFace(Matrix4f posMat, Matrix3f normMat, class_4588 vertices, class_243 start, class_243 end, class_243 offset, float[] c, float a, float v1, float v2) {
        addRawVertex(posMat, normMat, vertices, (float)(start.field_1352 - offset.field_1352), (float)(start.field_1351 - offset.field_1351), (float)(start.field_1350 - offset.field_1350), c[0], c[1], c[2], a, 0, v1);
        addRawVertex(posMat, normMat, vertices, (float)(end.field_1352 - offset.field_1352), (float)(end.field_1351 - offset.field_1351), (float)(end.field_1350 - offset.field_1350), c[0], c[1], c[2], a, 0, v2);
        addRawVertex(posMat, normMat, vertices, (float)(end.field_1352 + offset.field_1352), (float)(end.field_1351 + offset.field_1351), (float)(end.field_1350 + offset.field_1350), c[0], c[1], c[2], a, 1, v2);
        addRawVertex(posMat, normMat, vertices, (float)(start.field_1352 + offset.field_1352), (float)(start.field_1351 + offset.field_1351), (float)(start.field_1350 + offset.field_1350), c[0], c[1], c[2], a, 1, v1);
    }

    private static void addRawVertex(Matrix4f posMat, Matrix3f normMat, class_4588 vertices, float x, float y, float z, float r, float g, float b, float a, float u, float v) {
        vertices.method_22918(posMat, x, y, z)
                .method_22915(r, g, b, a)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_22916(15728880)
                .method_23763(normMat, 0.0f, 1.0f, 0.0f)
                .method_1344();
    }

    private static float[] getFlashColor(int baseColor) {
        // Reads the low 24 bits as RGB and ignores the top byte; 0xFF8000 gives r=1.0, g≈0.502,
        // b=0.
        float r = ((baseColor >> 16) & 0xFF) / 255.0f;
        float g = ((baseColor >> 8) & 0xFF) / 255.0f;
        float b = (baseColor & 0xFF) / 255.0f;
        return new float[]{r, g, b};
    }

    public static void renderLightningLine(class_4587 matrices, class_4597 vertexConsumers, class_243 startPos, class_243 endPos, float intensity, int light, int baseColor) {
        // Defaults: alpha multiplier 1.0 and bloom on.
        renderLightningLine(matrices, vertexConsumers, startPos, endPos, intensity, light, baseColor, 1.0f, true);
    }

    public static void renderLightningLine(class_4587 matrices, class_4597 vertexConsumers, class_243 startPos, class_243 endPos, float intensity, int light, int baseColor, boolean renderBloom) {
        renderLightningLine(matrices, vertexConsumers, startPos, endPos, intensity, light, baseColor, 1.0f, renderBloom);
    }

    public static void renderLightningLine(class_4587 matrices, class_4597 vertexConsumers, class_243 startPos, class_243 endPos, float intensity, int light, int baseColor, float alphaMult) {
        renderLightningLine(matrices, vertexConsumers, startPos, endPos, intensity, light, baseColor, alphaMult, true);
    }

    private static void renderLightningLine(class_4587 matrices, class_4597 vertexConsumers, class_243 startPos, class_243 endPos, float intensity, int light, int baseColor, float alphaMult, boolean renderBloom) {
        if (baseColor == -1 || baseColor == 0) return;

        float[] colors = getFlashColor(baseColor);
        long flickerTimer = System.currentTimeMillis() / 50L;
        Random random = Thematic.random;
        // Seeded from both endpoint hashes plus the 50 ms counter, so a given line keeps its shape
        // within one window.
        random.setSeed(startPos.hashCode() + endPos.hashCode() + flickerTimer);

        class_243 diff = endPos.method_1020(startPos);
        double distance = diff.method_1033();
        if (distance < 0.1) return;

        // About two segments per unit of length, with at least three: distance 0.5 gives 3 and
        // distance 4 gives 8.
        int segments = Math.max(3, (int)(distance * 2.0));
        float segmentLength = (float)(distance / segments);
        class_243 direction = diff.method_1029();

        class_4588 innerBuffer = vertexConsumers.getBuffer(class_1921.method_23592(BEAM_TEXTURE, false));
        class_4588 outerBuffer = vertexConsumers.getBuffer(class_1921.method_23592(BEAM_TEXTURE, true));
        // Bloom uses a third buffer from method_23593, fetched only when requested.
        class_4588 glowBuffer = renderBloom ? vertexConsumers.getBuffer(class_1921.method_23593()) : null;

        class_243 currentPos = startPos;
        for (int s = 0; s < segments; s++) {
            double spread = 0.15 * (double)intensity;
            class_243 targetPos;
            
            // The last segment ends exactly at endPos, so jitter never leaves a gap at the far
            // end.
            if (s == segments - 1) {
                targetPos = endPos;
            } else {
                // Unlike the speed bolts, jitter here moves in all three axes, each within
                // ±0.075*intensity.
                class_243 jitter = new class_243((random.nextDouble() - 0.5) * spread, (random.nextDouble() - 0.5) * spread, (random.nextDouble() - 0.5) * spread);
                // Jittered point along the straight path from startPos to endPos
                targetPos = startPos.method_1019(direction.method_1021((s + 1) * segmentLength)).method_1019(jitter);
            }

            // White core at full alphaMult and radius 0.03*intensity, then a colored sheath at 0.8
            // alpha and 0.08*intensity radius.
            drawContinuousSegment(matrices, innerBuffer, currentPos, targetPos, new float[]{1.0f, 1.0f, 1.0f}, 1.0f * alphaMult, 0.03f * intensity, flickerTimer, light);
            drawContinuousSegment(matrices, outerBuffer, currentPos, targetPos, colors, 0.8f * alphaMult, 0.08f * intensity, flickerTimer, light);
            
            if (renderBloom && glowBuffer != null) {
                float bloomIntensity = 0.3f * intensity;
                // Bloom strength goes into the color rather than alpha, since renderSimpleFace
                // writes alpha 1.0; with intensity 1 and alphaMult 1, each channel drops to 30%.
                float[] bloomColor = new float[]{colors[0] * bloomIntensity * alphaMult, colors[1] * bloomIntensity * alphaMult, colors[2] * bloomIntensity * alphaMult};
                // Its radius, 0.25*intensity*alphaMult, is the widest of the three layers at
                // alphaMult 1.
                drawSimpleSegment(matrices, glowBuffer, currentPos, targetPos, bloomColor, 0.25f * intensity * alphaMult);
            }
            
            currentPos = targetPos;
        }
    }
    
    /**
     * Same four-strip layout as drawContinuousSegment, but each vertex goes only through
     * method_22918, method_22915 and method_1344, with no UV scrolling.
     */
    private static void drawSimpleSegment(class_4587 matrices, class_4588 vertices, class_243 start, class_243 end, float[] color, float radius) {
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f posMat = entry.method_23761();
        class_243 diff = end.method_1020(start).method_1029();
        class_243 up = Math.abs(diff.field_1351) > 0.9 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
        class_243 right = diff.method_1036(up).method_1029().method_1021(radius);
        class_243 normalUp = diff.method_1036(right).method_1029().method_1021(radius);
        
        renderSimpleFace(posMat, vertices, start, end, right, color);
        renderSimpleFace(posMat, vertices, start, end, right.method_1021(-1), color);
        renderSimpleFace(posMat, vertices, start, end, normalUp, color);
        renderSimpleFace(posMat, vertices, start, end, normalUp.method_1021(-1), color);
    }
    
    private static void renderSimpleFace(Matrix4f posMat, class_4588 vertices, class_243 start, class_243 end, class_243 offset, float[] c) {
        vertices.method_22918(posMat, (float)(start.field_1352 - offset.field_1352), (float)(start.field_1351 - offset.field_1351), (float)(start.field_1350 - offset.field_1350)).method_22915(c[0], c[1], c[2], 1.0f).method_1344();
        vertices.method_22918(posMat, (float)(end.field_1352 - offset.field_1352), (float)(end.field_1351 - offset.field_1351), (float)(end.field_1350 - offset.field_1350)).method_22915(c[0], c[1], c[2], 1.0f).method_1344();
        vertices.method_22918(posMat, (float)(end.field_1352 + offset.field_1352), (float)(end.field_1351 + offset.field_1351), (float)(end.field_1350 + offset.field_1350)).method_22915(c[0], c[1], c[2], 1.0f).method_1344();
        vertices.method_22918(posMat, (float)(start.field_1352 + offset.field_1352), (float)(start.field_1351 + offset.field_1351), (float)(start.field_1350 + offset.field_1350)).method_22915(c[0], c[1], c[2], 1.0f).method_1344();
    }
    
    public static void renderLightningSphere(class_4587 matrices, class_4597 vertexConsumers, class_243 center, float radius, float intensity, int light, int baseColor) {
        if (baseColor == -1 || baseColor == 0) return;
        
        Random random = Thematic.random;
        // Strand endpoints and midpoints change every 40 ms, while each leg's own jitter still
        // follows the 50 ms counter inside renderLightningLine.
        long flickerTimer = System.currentTimeMillis() / 40L;
        
        // Render 48 continuous "weaving" strands
        for (int i = 0; i < 48; i++) {
            // Reseeding per strand is required: renderLightningLine reseeds the same shared
            // generator for every leg, so without this each strand's points would depend on how
            // the previous strand was drawn.
            random.setSeed(i * 999L + flickerTimer);
            
            // Create a curved path between two random points on the sphere surface
            class_243 p1 = getRandomPointOnSphere(center, radius, random);
            class_243 p2 = getRandomPointOnSphere(center, radius, random);
            
            renderCurvedLightning(matrices, vertexConsumers, center, p1, p2, radius, intensity, light, baseColor, i);
        }
    }
    
    private static void renderCurvedLightning(class_4587 matrices, class_4597 vertexConsumers, class_243 center, class_243 start, class_243 end, float radius, float intensity, int light, int baseColor, int strandIndex) {
        // Create multiple points along a curve between start and end to simulate a "weaving" path
        List<class_243> points = new ArrayList<>();
        points.add(start);
        points.add(end);
        
        // Subdivide the path by inserting a displaced midpoint after every original point
        for (int i = 0; i < 4; i++) {
            // The list grows during each pass and j+=2 steps over each inserted point, so every
            // gap splits once; point counts go 2, 3, 5, 9, 17, giving 16 legs.
            for (int j = 0; j < points.size() - 1; j += 2) {
                class_243 p1 = points.get(j);
                class_243 p2 = points.get(j + 1);
                
                // Find a point ON the path, then push it out to the sphere surface
                class_243 mid = p1.method_1019(p2).method_1021(0.5);
                // Displace the midpoint to create the "weaving" curve
                double displacement = radius * 0.45 / (i + 1);
                mid = mid.method_1031(
                    (Thematic.random.nextDouble() - 0.5) * displacement,
                    (Thematic.random.nextDouble() - 0.5) * displacement,
                    (Thematic.random.nextDouble() - 0.5) * displacement
                );
                
                // Project it back to the sphere surface so it doesn't go inside the core
                mid = center.method_1019(mid.method_1020(center).method_1029().method_1021(radius));
                points.add(j + 1, mid);
            }
        }

        // Add per-strand variation
        float strandVar = 0.7f + (strandIndex % 3) * 0.15f;
        
        for (int i = 0; i < points.size() - 1; i++) {
            // strandVar is 0.7, 0.85 or 1.0 by strandIndex % 3 and scales the width and jitter of
            // every leg; bloom is off for all legs.
            renderLightningLine(matrices, vertexConsumers, points.get(i), points.get(i + 1), intensity * strandVar, light, baseColor, false);
        }
    }
    
    private static class_243 getRandomPointOnSphere(class_243 center, float radius, Random random) {
        double u = random.nextDouble();
        double v = random.nextDouble();
        double theta = 2 * Math.PI * u;
        // acos(2v-1) makes cos(phi) uniform in [-1,1], which spreads points evenly over the
        // surface instead of bunching them at the poles; the poles lie on the y axis.
        double phi = Math.acos(2 * v - 1);
        
        return new class_243(
            center.field_1352 + radius * Math.sin(phi) * Math.cos(theta),
            center.field_1351 + radius * Math.cos(phi),
            center.field_1350 + radius * Math.sin(phi) * Math.sin(theta)
        );
    }
}
