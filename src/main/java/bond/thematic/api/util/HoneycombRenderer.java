package bond.thematic.api.util;

import bond.thematic.api.ability.corp.CorpsType;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class HoneycombRenderer {

    /**
     * Renders a honeycomb sphere with the appropriate color for the given corps type
     */
    public static void renderHoneycombSphere(class_4587 matrices, class_4597 vertexConsumers,
                                           class_243 center, float radius, CorpsType corpsType,
                                           int alpha, int light) {
        int color = ThematicHelper.getCorpsColor(corpsType);
        // Ensure alpha is properly applied
        color = (color & 0xFFFFFF) | (alpha << 24);
        renderHoneycombSphere(matrices, vertexConsumers, center, radius, color, light);
    }

    /**
     * Renders a honeycomb sphere of hexagonal cells at a given position
     */
    public static void renderHoneycombSphere(class_4587 matrices, class_4597 vertexConsumers,
                                             class_243 center, float radius, int color, int light) {
        int resolution = 6;
        // The grid has resolution + 1 points per axis, which gives the poles and the seam column
        // at theta = 2π.
        class_243[][] points = new class_243[resolution + 1][resolution + 1];

        // Use full light (240) if 0 to ensure sphere is always bright
        int renderLight = (light == 0) ? 240 | (240 << 16) : light;

        // Generate sphere points with slight staggering for "honeycomb" tiling look
        for (int j = 0; j <= resolution; j++) {
            float phi = (float) (j * Math.PI / resolution);
            for (int i = 0; i <= resolution; i++) {
                float theta = (float) (i * 2 * Math.PI / resolution);
                // Stagger alternate rows for honeycomb packing look
                if (j % 2 == 1) {
                    // Odd rows shift by half a column, 30° at resolution 6, and this is what
                    // offsets the hexagons.
                    theta += (float) (Math.PI / resolution);
                }
                points[j][i] = getSphereP(center, radius, phi, theta);
            }
        }

        // Translucent layer for the fill and line layer for the edges
        class_4588 fillBuffer = vertexConsumers.getBuffer(class_1921.method_23580(class_2960.method_43902("minecraft", "textures/white.png")));
        class_4588 lineBuffer = vertexConsumers.getBuffer(class_1921.method_23593());

        Matrix4f matrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        float alphaComponent = (color >> 24 & 255) / 255.0F;
        float redComponent = (color >> 16 & 255) / 255.0F;
        float greenComponent = (color >> 8 & 255) / 255.0F;
        float blueComponent = (color & 255) / 255.0F;

        // Pulse the fill alpha
        double time = System.currentTimeMillis() / 1000.0;
        float pulse = 0.5f + 0.5f * (float)Math.sin(time * 1.5);
        float fillAlphaOverride = alphaComponent * (0.16f + 0.12f * pulse);
        float lineAlphaOverride = 0.95f; // High alpha for sharp lines

        // Each tile is rendered as a single closed hexagon: a fan for the face and a closed set of segments for the outline.
        for (int j = 1; j < resolution; j++) {
            for (int i = 0; i < resolution; i++) {
                // Columns wrap with modulo, so column 0 uses column resolution - 1 as its left
                // neighbour.
                int ni = (i + 1) % resolution;
                int pi = (i - 1 + resolution) % resolution;

                // The corners of a cell are the averages of the cell center and two neighboring
                // grid points, so neighboring cells share corners.

                // Center point of our cell
                class_243 cellCenter = points[j][i];
                class_243[] cornersWorld = new class_243[6];

                // The indices of neighbors depend on whether the row is even or odd due to staggering.

                if (j % 2 == 0) {
                    // Even row
                    cornersWorld[0] = avg(cellCenter, points[j - 1][i], points[j - 1][pi]); // Top
                    cornersWorld[1] = avg(cellCenter, points[j - 1][pi], points[j][pi]);    // Top-Left
                    cornersWorld[2] = avg(cellCenter, points[j][pi], points[j + 1][pi]);    // Bottom-Left
                    cornersWorld[3] = avg(cellCenter, points[j + 1][pi], points[j + 1][i]); // Bottom
                    cornersWorld[4] = avg(cellCenter, points[j + 1][i], points[j][ni]);     // Bottom-Right
                    cornersWorld[5] = avg(cellCenter, points[j][ni], points[j - 1][i]);     // Top-Right
                } else {
                    // Odd rows are staggered by half a resolution step
                    cornersWorld[0] = avg(cellCenter, points[j - 1][ni], points[j - 1][i]); // Top
                    cornersWorld[1] = avg(cellCenter, points[j - 1][i], points[j][pi]);     // Top-Left
                    cornersWorld[2] = avg(cellCenter, points[j][pi], points[j + 1][i]);     // Bottom-Left
                    cornersWorld[3] = avg(cellCenter, points[j + 1][i], points[j + 1][ni]); // Bottom
                    cornersWorld[4] = avg(cellCenter, points[j + 1][ni], points[j][ni]);    // Bottom-Right
                    cornersWorld[5] = avg(cellCenter, points[j][ni], points[j - 1][ni]);    // Top-Right
                }

                // Project corners onto sphere surface
                for (int k = 0; k < 6; k++) {
                    // The averaged corners fall inside the sphere, so each one is pushed back out
                    // to the radius along its line from the centre.
                    cornersWorld[k] = cornersWorld[k].method_1020(center).method_1029().method_1021(radius).method_1019(center);
                }

                // "Pull in" the corners towards the cell center by a small amount
                // This creates the gap between cells
                float gapScale = 0.9f;
                for (int k = 0; k < 6; k++) {
                    // Scaling each corner's offset from the cell centre by 0.9 shrinks the hexagon
                    // by 10%, which leaves the visible gaps.
                    cornersWorld[k] = cellCenter.method_1019(cornersWorld[k].method_1020(cellCenter).method_1021(gapScale));
                }

                // Render the smaller hexagon
                renderHex(matrix, normalMatrix, fillBuffer, lineBuffer, cellCenter, cornersWorld,
                         redComponent, greenComponent, blueComponent,
                         fillAlphaOverride, lineAlphaOverride, renderLight);
            }
        }
    }

    private static void renderHex(Matrix4f matrix, Matrix3f normalMatrix, class_4588 fillBuffer, class_4588 lineBuffer,
                                  class_243 cellCenter, class_243[] corners, float r, float g, float b, float fillAlpha, float lineAlpha, int light) {
        // 1. Render Faces (Fan)
        for (int k = 0; k < 6; k++) {
            class_243 p1 = corners[k];
            class_243 p2 = corners[(k + 1) % 6];

            // Each triangle of the fan is sent as a quad whose fourth vertex repeats the third,
            // since the layer takes quads.
            addV(matrix, normalMatrix, fillBuffer, cellCenter, r, g, b, fillAlpha, light);
            addV(matrix, normalMatrix, fillBuffer, p1, r, g, b, fillAlpha, light);
            addV(matrix, normalMatrix, fillBuffer, p2, r, g, b, fillAlpha, light);
            addV(matrix, normalMatrix, fillBuffer, p2, r, g, b, fillAlpha, light); // Degenerate quad
        }

        // 2. Render Edges
        float thickness = 0.025f; // World units thickness for lines
        // The normal is taken from the hexagon's own plane, so it holds wherever the sphere is
        // centred.
        class_243 normal = corners[0].method_1020(cellCenter).method_1036(corners[1].method_1020(cellCenter)).method_1029();
        
        for (int k = 0; k < 6; k++) {
            class_243 p1 = corners[k];
            class_243 p2 = corners[(k + 1) % 6];
            
            // Perpendicular offset for manual thickness: edge direction crossed with normal
            class_243 edgeDir = p2.method_1020(p1);
            // The side vector is half of 0.025 on each side of the edge, so a line is 0.025 units
            // wide.
            class_243 side = edgeDir.method_1036(normal).method_1029().method_1021(thickness * 0.5f);
            
            // Quad vertices
            // 1 -- p1 + side
            // 2 -- p1 - side
            // 3 -- p2 - side
            // 4 -- p2 + side
            
            addV(matrix, normalMatrix, lineBuffer, p1.method_1019(side), 0.01f, 0.01f, 0.01f, lineAlpha, light);
            addV(matrix, normalMatrix, lineBuffer, p1.method_1020(side), 0.01f, 0.01f, 0.01f, lineAlpha, light);
            addV(matrix, normalMatrix, lineBuffer, p2.method_1020(side), 0.01f, 0.01f, 0.01f, lineAlpha, light);
            addV(matrix, normalMatrix, lineBuffer, p2.method_1019(side), 0.01f, 0.01f, 0.01f, lineAlpha, light);
        }
    }

    private static class_243 avg(class_243 p1, class_243 p2, class_243 p3) {
        return new class_243((p1.field_1352 + p2.field_1352 + p3.field_1352) / 3.0, (p1.field_1351 + p2.field_1351 + p3.field_1351) / 3.0, (p1.field_1350 + p2.field_1350 + p3.field_1350) / 3.0);
    }

    /**
     * Here phi is measured from the +Y pole (0 at the top, π at the bottom) and theta goes around
     * in the XZ plane.
     */
    private static class_243 getSphereP(class_243 center, float radius, float phi, float theta) {
        double x = center.field_1352 + radius * Math.sin(phi) * Math.cos(theta);
        double y = center.field_1351 + radius * Math.cos(phi);
        double z = center.field_1350 + radius * Math.sin(phi) * Math.sin(theta);
        return new class_243(x, y, z);
    }

    private static void addV(Matrix4f matrix, Matrix3f normalMatrix, class_4588 vertices, class_243 p,
                             float r, float g, float b, float a, int light) {
        vertices.method_22918(matrix, (float)p.field_1352, (float)p.field_1351, (float)p.field_1350)
                .method_22915(r, g, b, a)
                .method_22913(0f, 0f)
                .method_22922(class_4608.field_21444)
                .method_22916(light)
                .method_23763(normalMatrix, (float)p.field_1352, (float)p.field_1351, (float)p.field_1350)
                .method_1344();
    }
}
