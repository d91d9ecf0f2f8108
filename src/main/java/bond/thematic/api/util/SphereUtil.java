/*
 * Builds animated spheres, a dome, tubes and a jagged beam as grids of four-vertex cells, written
 * straight into the vertex builder returned by provider.getBuffer(layer). Each render method reads
 * the current 4x4 and 3x3 matrices from matrices and walks a grid of angles, or of angles and
 * heights for the tubes. A displacement helper (waves, stepped pseudo-random jitter or crystal
 * offsets) turns each grid corner into a point, and vertex() sends it to the builder. Packed ARGB
 * ints are split into 0..1 float channels. The glow and invisible effects call the sphere
 * renderers several times with a changed radius, alpha and timing, and no state is kept between
 * calls.
 */
package bond.thematic.api.util;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Holds only static methods; each call works on the matrices, provider and layer its caller passes
 * in.
 */
public class SphereUtil {

    // ----------------- Corp Sphere -----------------
    public static void renderCorpSphere(class_4587 matrices, class_4597 provider, class_1921 layer,
                                        float radius, int stacks, int slices, int color, int light, int overlay) {
        // Passes zero time, intensity and frequency, so the wave offset is zero and every point
        // lies exactly at radius.
        renderSphereWithWaves(matrices, provider, layer, radius, stacks, slices, color, light, overlay, 0f, 0f, 0f);
    }

    // ----------------- Colored Sphere -----------------
    public static void renderSphere(class_4587 matrices, class_4597 provider, class_1921 layer,
                                    float radius, int stacks, int slices, int color, int light, int overlay) {
        // Uses the same zero-wave call as renderCorpSphere, so the two produce identical vertices
        // for the same arguments.
        renderSphereWithWaves(matrices, provider, layer, radius, stacks, slices, color, light, overlay, 0f, 0f, 0f);
    }

    // ----------------- Wave Sphere -----------------
    public static void renderSphereWithWaves(class_4587 matrices, class_4597 provider, class_1921 layer,
                                             float radius, int stacks, int slices,
                                             float r, float g, float b, float a,
                                             int light, int overlay, float time, float waveIntensity, float waveFrequency) {

        // In this overload colour arrives as separate r, g, b, a floats and goes to every vertex
        // unchanged. The buffer and both matrices are fetched once per call, so the pose must
        // already be set on matrices before the call.
        class_4588 builder = provider.getBuffer(layer);
        Matrix4f matrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        // One count drives both directions: stacks=8, slices=16 gives a 16x16 grid, 256 cells and
        // 1024 vertices. A count of zero or less emits nothing.
        int segments = Math.max(stacks, slices);

        for (int i = 0; i < segments; i++) {
            for (int j = 0; j < segments; j++) {
                // theta sweeps the full circle around the y axis, and phi runs from the +y pole
                // (0) to the -y pole (PI). For example, segments=4, i=1, j=2 gives theta1=PI/2,
                // theta2=PI, phi1=PI/2, phi2=3PI/4.
                float theta1 = (float) (i * 2.0 * Math.PI / segments);
                float theta2 = (float) ((i + 1) * 2.0 * Math.PI / segments);
                float phi1 = (float) (j * Math.PI / segments);
                float phi2 = (float) ((j + 1) * Math.PI / segments);

                // pass time into wave function
                Vector3f v1 = getSpherePointWithWaves(radius, phi1, theta1, time, waveIntensity, waveFrequency);
                // The corners go round the cell as (phi1,theta1), (phi1,theta2), (phi2,theta2),
                // (phi2,theta1), and the vertex calls below keep that order, so reordering either
                // changes the winding.
                Vector3f v2 = getSpherePointWithWaves(radius, phi1, theta2, time, waveIntensity, waveFrequency);
                Vector3f v3 = getSpherePointWithWaves(radius, phi2, theta2, time, waveIntensity, waveFrequency);
                Vector3f v4 = getSpherePointWithWaves(radius, phi2, theta1, time, waveIntensity, waveFrequency);

                // Each normal is the normalized position, which is the radial direction from the
                // centre and ignores the wave bulge. Copying into a new Vector3f keeps normalize()
                // from altering v1..v4.
                Vector3f n1 = new Vector3f(v1).normalize();
                Vector3f n2 = new Vector3f(v2).normalize();
                Vector3f n3 = new Vector3f(v3).normalize();
                Vector3f n4 = new Vector3f(v4).normalize();

                // theta maps to u in 0..1 and phi to v in 0..1, so the texture wraps once around
                // and once from pole to pole. With segments=4 and i=1, u1=0.25 and u2=0.5.
                float u1 = (float) (theta1 / (2.0 * Math.PI));
                float vCoord1 = (float) (phi1 / Math.PI);
                float u2 = (float) (theta2 / (2.0 * Math.PI));
                float vCoord2 = (float) (phi2 / Math.PI);

                vertex(builder, matrix, normalMatrix, v1, n1, u1, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v2, n2, u2, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v3, n3, u2, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v4, n4, u1, vCoord2, r, g, b, a, light, overlay);
            }
        }
    }

    /**
     * Builds the same grid as the float-colour overload, after unpacking a packed ARGB int.
     */
    public static void renderSphereWithWaves(class_4587 matrices, class_4597 provider, class_1921 layer,
                                             float radius, int stacks, int slices, int color,
                                             int light, int overlay, float time, float waveIntensity, float waveFrequency) {

        class_4588 builder = provider.getBuffer(layer);
        Matrix4f matrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        // Each channel is shifted and then masked, so a high alpha byte's sign does not leak into
        // it. For example, 0x80FF0000 gives a=128/255≈0.502, r=1, g=0, b=0.
        float a = (color >> 24 & 255) / 255.0F;
        float r = (color >> 16 & 255) / 255.0F;
        float g = (color >> 8 & 255) / 255.0F;
        float b = (color & 255) / 255.0F;

        int segments = Math.max(stacks, slices);

        for (int i = 0; i < segments; i++) {
            for (int j = 0; j < segments; j++) {
                float theta1 = (float) (i * 2.0 * Math.PI / segments);
                float theta2 = (float) ((i + 1) * 2.0 * Math.PI / segments);
                float phi1 = (float) (j * Math.PI / segments);
                float phi2 = (float) ((j + 1) * Math.PI / segments);

                Vector3f v1 = getSpherePointWithWaves(radius, phi1, theta1, time, waveIntensity, waveFrequency);
                Vector3f v2 = getSpherePointWithWaves(radius, phi1, theta2, time, waveIntensity, waveFrequency);
                Vector3f v3 = getSpherePointWithWaves(radius, phi2, theta2, time, waveIntensity, waveFrequency);
                Vector3f v4 = getSpherePointWithWaves(radius, phi2, theta1, time, waveIntensity, waveFrequency);

                Vector3f n1 = new Vector3f(v1).normalize();
                Vector3f n2 = new Vector3f(v2).normalize();
                Vector3f n3 = new Vector3f(v3).normalize();
                Vector3f n4 = new Vector3f(v4).normalize();

                float u1 = (float) (theta1 / (2.0 * Math.PI));
                float vCoord1 = (float) (phi1 / Math.PI);
                float u2 = (float) (theta2 / (2.0 * Math.PI));
                float vCoord2 = (float) (phi2 / Math.PI);

                vertex(builder, matrix, normalMatrix, v1, n1, u1, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v2, n2, u2, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v3, n3, u2, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v4, n4, u1, vCoord2, r, g, b, a, light, overlay);
            }
        }
    }

    public static void renderHemisphereWithWaves(class_4587 matrices, class_4597 provider, class_1921 layer,
                                                 float radius, int stacks, int slices,
                                                 float r, float g, float b, float a,
                                                 int light, int overlay, float time, float waveIntensity, float waveFrequency) {

        // This dome uses the same cell layout as the full sphere, but phi covers only 0..PI/2.
        // With a positive radius every undisplaced point therefore has y >= 0.
        class_4588 builder = provider.getBuffer(layer);
        Matrix4f matrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        int segments = Math.max(stacks, slices);

        // Only render upper hemisphere (phi from 0 to PI/2)
        for (int i = 0; i < segments; i++) {
            for (int j = 0; j < segments; j++) {
                float theta1 = (float) (i * 2.0 * Math.PI / segments);
                float theta2 = (float) ((i + 1) * 2.0 * Math.PI / segments);
                // For example, segments=4, j=1 gives phi1=PI/8 and phi2=PI/4.
                float phi1 = (float) (j * (Math.PI / 2) / segments); // only half sphere
                float phi2 = (float) ((j + 1) * (Math.PI / 2) / segments);

                Vector3f v1 = getSpherePointWithWaves(radius, phi1, theta1, time, waveIntensity, waveFrequency);
                Vector3f v2 = getSpherePointWithWaves(radius, phi1, theta2, time, waveIntensity, waveFrequency);
                Vector3f v3 = getSpherePointWithWaves(radius, phi2, theta2, time, waveIntensity, waveFrequency);
                Vector3f v4 = getSpherePointWithWaves(radius, phi2, theta1, time, waveIntensity, waveFrequency);

                Vector3f n1 = new Vector3f(v1).normalize();
                Vector3f n2 = new Vector3f(v2).normalize();
                Vector3f n3 = new Vector3f(v3).normalize();
                Vector3f n4 = new Vector3f(v4).normalize();

                float u1 = (float) (theta1 / (2.0 * Math.PI));
                // Dividing by PI/2 instead of PI stretches the texture's full height over the
                // dome, so at the rim phi2=PI/2 gives v=1.
                float vCoord1 = (float) (phi1 / (Math.PI / 2));
                float u2 = (float) (theta2 / (2.0 * Math.PI));
                float vCoord2 = (float) (phi2 / (Math.PI / 2));

                vertex(builder, matrix, normalMatrix, v1, n1, u1, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v2, n2, u2, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v3, n3, u2, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v4, n4, u1, vCoord2, r, g, b, a, light, overlay);
            }
        }
    }

    // ----------------- Wave Formula -----------------
    private static Vector3f getSpherePointWithWaves(float radius, float phi, float theta,
                                                    float time, float intensity, float frequency) {
        // The product sin(phi*f+time)*cos(theta*f+time) stays within -1..1, so the radius varies
        // within radius±intensity. For example, f=2, time=0, phi=PI/4, theta=0 gives
        // sin(PI/2)*cos(0)=1, which is radius+intensity.
        float wave = (float) (Math.sin(phi * frequency + time) * Math.cos(theta * frequency + time));
        float r = radius + wave * intensity;

        // This maps spherical to Cartesian with y as the pole axis: phi=0 gives (0,r,0), and
        // phi=PI/2 with theta=0 gives (r,0,0).
        float x = (float) (r * Math.sin(phi) * Math.cos(theta));
        float y = (float) (r * Math.cos(phi));
        float z = (float) (r * Math.sin(phi) * Math.sin(theta));
        return new Vector3f(x, y, z);
    }

    public static void renderSphereWithJitter(class_4587 matrices, class_4597 provider, class_1921 layer,
                                              float radius, int stacks, int slices, float r, float g, float b, float a,
                                              int light, int overlay, float time, float jitterIntensity) {

        // Each corner's radius is shifted by a pseudo-random amount. That amount depends only on
        // the corner's grid indices and on seedTime/50, so the shape holds still between steps
        // instead of changing every frame.
        class_4588 builder = provider.getBuffer(layer);
        Matrix4f matrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        int segments = Math.max(stacks, slices);
        // For example, time=0.12 becomes seedTime=120, and the cast truncates toward zero.
        long seedTime = (long) (time * 1000); // Convert time to stable integer seed

        for (int i = 0; i < segments; i++) {
            for (int j = 0; j < segments; j++) {
                float theta1 = (float) (i * 2.0 * Math.PI / segments);
                float theta2 = (float) ((i + 1) * 2.0 * Math.PI / segments);
                float phi1 = (float) (j * Math.PI / segments);
                float phi2 = (float) ((j + 1) * Math.PI / segments);

                // Each corner is seeded by its own grid index rather than the cell's. So v2 of
                // cell (i,j) and v1 of cell (i+1,j) both use (i+1,j) with the same angles and land
                // on the same point, and neighbouring cells share their corners.
                Vector3f v1 = getSpherePointWithJitter(radius, phi1, theta1, seedTime, jitterIntensity, i, j);
                Vector3f v2 = getSpherePointWithJitter(radius, phi1, theta2, seedTime, jitterIntensity, i + 1, j);
                Vector3f v3 = getSpherePointWithJitter(radius, phi2, theta2, seedTime, jitterIntensity, i + 1, j + 1);
                Vector3f v4 = getSpherePointWithJitter(radius, phi2, theta1, seedTime, jitterIntensity, i, j + 1);

                Vector3f n1 = new Vector3f(v1).normalize();
                Vector3f n2 = new Vector3f(v2).normalize();
                Vector3f n3 = new Vector3f(v3).normalize();
                Vector3f n4 = new Vector3f(v4).normalize();

                float u1 = (float) (theta1 / (2.0 * Math.PI));
                float vCoord1 = (float) (phi1 / Math.PI);
                float u2 = (float) (theta2 / (2.0 * Math.PI));
                float vCoord2 = (float) (phi2 / Math.PI);

                vertex(builder, matrix, normalMatrix, v1, n1, u1, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v2, n2, u2, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v3, n3, u2, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v4, n4, u1, vCoord2, r, g, b, a, light, overlay);
            }
        }
    }

    public static void renderSphereWithJitter(class_4587 matrices, class_4597 provider, class_1921 layer,
                                              float radius, int stacks, int slices, int color, int light, int overlay,
                                              float time, float jitterIntensity) {

        // Unpacks the ARGB int the same way as the wave overload, then builds the same jittered
        // grid as the float-colour jitter method.
        class_4588 builder = provider.getBuffer(layer);
        Matrix4f matrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        float a = ((color >> 24) & 0xFF) / 255.0F;
        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8) & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;

        int segments = Math.max(stacks, slices);
        long seedTime = (long) (time * 1000); // Convert time to stable integer seed

        for (int i = 0; i < segments; i++) {
            for (int j = 0; j < segments; j++) {
                float theta1 = (float) (i * 2.0 * Math.PI / segments);
                float theta2 = (float) ((i + 1) * 2.0 * Math.PI / segments);
                float phi1 = (float) (j * Math.PI / segments);
                float phi2 = (float) ((j + 1) * Math.PI / segments);

                Vector3f v1 = getSpherePointWithJitter(radius, phi1, theta1, seedTime, jitterIntensity, i, j);
                Vector3f v2 = getSpherePointWithJitter(radius, phi1, theta2, seedTime, jitterIntensity, i + 1, j);
                Vector3f v3 = getSpherePointWithJitter(radius, phi2, theta2, seedTime, jitterIntensity, i + 1, j + 1);
                Vector3f v4 = getSpherePointWithJitter(radius, phi2, theta1, seedTime, jitterIntensity, i, j + 1);

                Vector3f n1 = new Vector3f(v1).normalize();
                Vector3f n2 = new Vector3f(v2).normalize();
                Vector3f n3 = new Vector3f(v3).normalize();
                Vector3f n4 = new Vector3f(v4).normalize();

                float u1 = (float) (theta1 / (2.0 * Math.PI));
                float vCoord1 = (float) (phi1 / Math.PI);
                float u2 = (float) (theta2 / (2.0 * Math.PI));
                float vCoord2 = (float) (phi2 / Math.PI);

                vertex(builder, matrix, normalMatrix, v1, n1, u1, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v2, n2, u2, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v3, n3, u2, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v4, n4, u1, vCoord2, r, g, b, a, light, overlay);
            }
        }
    }

    // ----------------- Jitter Formula -----------------
    private static Vector3f getSpherePointWithJitter(float radius, float phi, float theta,
                                                     long seedTime, float intensity, int i, int j) {
        // Create a stable seed based on position and time
        long seed = (i * 31L) + (j * 17L) + (seedTime / 50); // Seed steps every 50 units of seedTime
        // A linear congruential step, seed*1103515245+12345, is masked to its low 31 bits and
        // divided by 0x7fffffff to give a value in 0..1. For example, i=1, j=2, seedTime=120 gives
        // seed=31+34+2=67; the masked product is 921089728, so randomOffset≈0.4289.
        float randomOffset = ((seed * 1103515245L + 12345L) & 0x7fffffff) / (float) 0x7fffffff;
        // Subtracting 0.5 centres the jitter on zero, giving a range of
        // -intensity/2..+intensity/2. The example above gives about -0.0711*intensity.
        float jitter = (randomOffset - 0.5f) * intensity;

        // Only the radius changes while both angles stay fixed, so jitter pushes the point
        // straight in or out.
        float r = radius + jitter;
        float x = (float) (r * Math.sin(phi) * Math.cos(theta));
        float y = (float) (r * Math.cos(phi));
        float z = (float) (r * Math.sin(phi) * Math.sin(theta));
        return new Vector3f(x, y, z);
    }

    public static void renderCylinderWithWaves(class_4587 matrices, class_4597 provider, class_1921 layer,
                                               float radius, float length, int slices, int stacks,
                                               int color, int light, int overlay, float time, float waveIntensity, float waveFrequency) {

        // Builds an open tube along +y from y=0 to y=length, with stacks rings and slices around
        // each ring; unlike the spheres, the two counts are used separately. Each cell is drawn
        // twice, outward and inward, so it takes 8 vertices.
        class_4588 builder = provider.getBuffer(layer);
        Matrix4f matrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        float a = ((color >> 24) & 0xFF) / 255.0F;
        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8) & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;

        // With stacks=0 this float division gives Infinity, but the loop below then runs zero
        // times and nothing is drawn.
        float stackHeight = length / stacks;

        for (int i = 0; i < stacks; i++) {
            float y1 = i * stackHeight;
            float y2 = (i + 1) * stackHeight;

            for (int j = 0; j < slices; j++) {
                float theta1 = (float) (j * 2.0 * Math.PI / slices);
                float theta2 = (float) ((j + 1) * 2.0 * Math.PI / slices);

                // Generate vertices with wave jitter
                Vector3f v1 = getCylinderPointWithWaves(radius, y1, theta1, time, waveIntensity, waveFrequency);
                Vector3f v2 = getCylinderPointWithWaves(radius, y1, theta2, time, waveIntensity, waveFrequency);
                Vector3f v3 = getCylinderPointWithWaves(radius, y2, theta2, time, waveIntensity, waveFrequency);
                Vector3f v4 = getCylinderPointWithWaves(radius, y2, theta1, time, waveIntensity, waveFrequency);

                // Calculate normals
                Vector3f n1 = new Vector3f((float)Math.sin(theta1), 0, (float)Math.cos(theta1)).normalize();
                // The normals depend only on theta, using the same x=sin, z=cos mapping as
                // getCylinderPointWithWaves, and they ignore the bulge. Corners that share an
                // angle share a normal, so n1 equals n4 and n2 equals n3.
                Vector3f n2 = new Vector3f((float)Math.sin(theta2), 0, (float)Math.cos(theta2)).normalize();
                Vector3f n3 = new Vector3f((float)Math.sin(theta2), 0, (float)Math.cos(theta2)).normalize();
                Vector3f n4 = new Vector3f((float)Math.sin(theta1), 0, (float)Math.cos(theta1)).normalize();

                // Calculate UV coordinates
                float u1 = (float) (theta1 / (2.0 * Math.PI));
                // v follows height as y/length, so the texture spans the tube once from bottom to
                // top.
                float vCoord1 = y1 / length;
                float u2 = (float) (theta2 / (2.0 * Math.PI));
                float vCoord2 = y2 / length;

                // Front face
                vertex(builder, matrix, normalMatrix, v1, n1, u1, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v2, n2, u2, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v3, n3, u2, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v4, n4, u1, vCoord2, r, g, b, a, light, overlay);

                // Back face (reverse order)
                Vector3f in1 = new Vector3f(n1).negate();
                // The inward copy reverses the corner order and negates each normal, so the same
                // cell faces the other way and is lit to match.
                Vector3f in2 = new Vector3f(n2).negate();
                Vector3f in3 = new Vector3f(n3).negate();
                Vector3f in4 = new Vector3f(n4).negate();

                vertex(builder, matrix, normalMatrix, v4, in4, u1, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v3, in3, u2, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v2, in2, u2, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v1, in1, u1, vCoord1, r, g, b, a, light, overlay);
            }
        }
    }

    private static Vector3f getCylinderPointWithWaves(float radius, float y, float theta,
                                                      float time, float intensity, float frequency) {
        // Use time for wave progression
        float phaseOffset = time * 5.0F; // Animation speed
        // sin(y*f - 5*time) forms ring-shaped bulges that move toward +y as time grows. A crest
        // sits where y*f - 5*time = PI/2, so with f=2 it travels 2.5 units of y per unit of time.
        // The wave has no theta term, so each ring stays circular.
        float wave = (float) Math.sin(y * frequency - phaseOffset);
        float r = radius + (wave * intensity);

        // Angle zero points along +z here (x=sin, z=cos), whereas the sphere helpers start on +x.
        float x = (float) (r * Math.sin(theta));
        float z = (float) (r * Math.cos(theta));
        return new Vector3f(x, y, z);
    }

    public static void renderCrystalBeam(class_4587 matrices, class_4597 provider, class_1921 layer,
                                         float baseRadius, float length, int slices, int stacks,
                                         int color, int light, int overlay, float time, float crystalIntensity, float crystalScale) {

        // The tube layout matches renderCylinderWithWaves, but the corners get crystal offsets and
        // each cell gets one flat normal, which gives faceted shading.
        class_4588 builder = provider.getBuffer(layer);
        Matrix4f matrix = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();

        float a = ((color >> 24) & 0xFF) / 255.0F;
        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8) & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;

        float stackHeight = length / stacks;

        for (int i = 0; i < stacks; i++) {
            float y1 = i * stackHeight;
            float y2 = (i + 1) * stackHeight;

            for (int j = 0; j < slices; j++) {
                float theta1 = (float) (j * 2.0 * Math.PI / slices);
                float theta2 = (float) ((j + 1) * 2.0 * Math.PI / slices);

                // Generate crystal-like vertices with random jitter
                Vector3f v1 = getCrystalPoint(baseRadius, y1, theta1, time, crystalIntensity, crystalScale, j, i);
                // Corner indices follow the same sharing rule as the sphere jitter, using slice
                // index j or j+1 and stack index i or i+1, so adjacent cells meet at identical
                // points.
                Vector3f v2 = getCrystalPoint(baseRadius, y1, theta2, time, crystalIntensity, crystalScale, j + 1, i);
                Vector3f v3 = getCrystalPoint(baseRadius, y2, theta2, time, crystalIntensity, crystalScale, j + 1, i + 1);
                Vector3f v4 = getCrystalPoint(baseRadius, y2, theta1, time, crystalIntensity, crystalScale, j, i + 1);

                // Calculate proper normals
                Vector3f dir1 = new Vector3f(v2).sub(v1);
                // The face normal is the cross product of edges v1->v2 and v1->v4. All four
                // corners and both faces reuse it.
                Vector3f dir2 = new Vector3f(v4).sub(v1);
                Vector3f normal = new Vector3f(dir1).cross(dir2).normalize();

                // Ensure normal is valid
                if (Float.isNaN(normal.x)) {
                    // When the two edges are parallel or have zero length, the cross product has
                    // zero length and normalizing it yields NaN; the radial direction at theta1
                    // replaces it in that case.
                    normal = new Vector3f((float)Math.sin(theta1), 0, (float)Math.cos(theta1)).normalize();
                }

                // UV coordinates
                float u1 = (float) j / slices;
                // u comes from the slice index rather than the jittered angle, so texture columns
                // stay evenly spaced. For example, j=3 of 12 slices gives u1=0.25 and u2≈0.333.
                float vCoord1 = y1 / length;
                float u2 = (float) (j + 1) / slices;
                float vCoord2 = y2 / length;

                // Front face
                vertex(builder, matrix, normalMatrix, v1, normal, u1, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v2, normal, u2, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v3, normal, u2, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v4, normal, u1, vCoord2, r, g, b, a, light, overlay);

                // Back face (reversed winding and normal)
                Vector3f invNormal = new Vector3f(normal).negate();
                // This second pass repeats the corners in reverse order with the negated normal,
                // drawing the inner face.
                vertex(builder, matrix, normalMatrix, v4, invNormal, u1, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v3, invNormal, u2, vCoord2, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v2, invNormal, u2, vCoord1, r, g, b, a, light, overlay);
                vertex(builder, matrix, normalMatrix, v1, invNormal, u1, vCoord1, r, g, b, a, light, overlay);
            }
        }
    }

    private static Vector3f getCrystalPoint(float baseRadius, float y, float theta,
                                            float time, float intensity, float scale,
                                            int sliceIndex, int stackIndex) {
        // Create stable random offset based on position and time
        long seed = sliceIndex * 13L + (stackIndex - (int)(time * 25)) * 27L;
        // The seed subtracts (int)(time*25) from the stack index, so each 0.04 of time moves stack
        // s's offsets to stack s+1 and the pattern climbs the beam one stack per step. For
        // example, slice 2, stack 3, time=0.05 gives (int)1.25=1 and seed=26+(3-1)*27=80.
        float random1 = ((seed * 1103515245L + 12345L) & 0x7fffffff) / (float) 0x7fffffff;
        // A second generator with a different multiplier and increment turns the same seed into
        // another value in 0..1, used for the angle.
        float random2 = ((seed * 73L + 19L) & 0x7fffffff) / (float) 0x7fffffff;

        // Apply multiple layers of randomness
        float radiusJitter = baseRadius + (random1 * intensity);
        // random1 only adds to the radius, so it ranges from baseRadius to baseRadius+intensity.
        // The angle shift is centred instead, within ±scale/2 radians.
        float angleJitter = (random2 - 0.5f) * scale;

        // The shift moves corners sideways around the axis; because neighbouring cells share
        // seeds, shared corners move together.
        float actualTheta = theta + angleJitter;
        float x = (float) (radiusJitter * Math.sin(actualTheta));
        float z = (float) (radiusJitter * Math.cos(actualTheta));

        return new Vector3f(x, y, z);
    }

    // ----------------- Sphere Point -----------------
    private static Vector3f getSpherePoint(float radius, float phi, float theta) {
        // Uses the sphere helpers' mapping without displacement: phi is measured from +y, and
        // theta goes around y starting at +x.
        float x = (float) (radius * Math.sin(phi) * Math.cos(theta));
        float y = (float) (radius * Math.cos(phi));
        float z = (float) (radius * Math.sin(phi) * Math.sin(theta));
        return new Vector3f(x, y, z);
    }

    // ----------------- Vertex -----------------
    private static void vertex(class_4588 builder, Matrix4f matrix, Matrix3f normalMatrix,
                               Vector3f pos, Vector3f normal,
                               float u, float v,
                               float r, float g, float b, float a,
                               int light, int overlay) {
        // Writes one vertex as a single call chain: position with matrix, the r,g,b,a floats, u,v,
        // overlay, light, the normal with normalMatrix, then method_1344. Every shape here except
        // the lasso writes its vertices through this method, all in this same order.
        builder.method_22918(matrix, pos.x, pos.y, pos.z)
                .method_22915(r, g, b, a)
                .method_22913(u, v)
                .method_22922(overlay)
                .method_22916(light)
                .method_23763(normalMatrix, normal.x, normal.y, normal.z)
                .method_1344();
    }

    // ----------------- Glow Sphere -----------------
    public static void renderGlowSphere(class_4587 matrices, class_4597 provider, class_1921 layer,
                                        float radius, int stacks, int slices, int color, int light, int overlay,
                                        int layers, float alphaStep) {
        // Draws concentric spheres, each 0.12 larger and alphaStep more transparent, with alpha
        // clamped at zero. For example, alpha byte 255 and alphaStep 0.25 give layer 2 a radius of
        // radius+0.24 and alpha 0.5, stored as 127 after the int cast truncates 127.5.
        float baseAlpha = ((color >> 24) & 0xFF) / 255.0F;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // A layers value of zero or less draws nothing; otherwise the innermost layer is drawn
        // first.
        for (int i = 0; i < layers; i++) {
            float layerRadius = radius + i * 0.12f;
            float layerAlpha = Math.max(0f, baseAlpha - i * alphaStep);
            // The original rgb bytes are reused, and only the alpha byte is rebuilt.
            int layerColor = ((int) (layerAlpha * 255) << 24) | (r << 16) | (g << 8) | b;
            renderSphere(matrices, provider, layer, layerRadius, stacks, slices, layerColor, light, overlay);
        }
    }

    // ----------------- Invisible Sphere -----------------
    public static void renderInvisibleSphere(class_4587 matrices, class_4597 provider, class_1921 layer,
                                             float radius, int stacks, int slices, int color,
                                             int light, int overlay, float time) {
        // The alpha byte of color is ignored in favour of three passes with fixed low alphas: a
        // wavy core, a slightly larger shimmer whose wave runs on -time so it moves against the
        // core, and a jittered edge placed between them.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        float coreAlpha = 0.15f;
        // 0.15*255 truncates to 38; the later passes get 25 and 12 the same way.
        int coreColor = ((int)(coreAlpha * 255) << 24) | (r << 16) | (g << 8) | b;
        // Doubling time speeds up the core's wave, and frequency 15 gives many small ripples of at
        // most 0.05.
        renderSphereWithWaves(matrices, provider, layer, radius, stacks, slices,
                coreColor, light, overlay, time * 2, 0.05f, 15f);

        float shimmerAlpha = 0.1f;
        int shimmerColor = ((int)(shimmerAlpha * 255) << 24) | (r << 16) | (g << 8) | b;
        renderSphereWithWaves(matrices, provider, layer, radius + 0.02f, stacks, slices,
                shimmerColor, light, overlay, -time, 0.03f, 8f);

        float edgeAlpha = 0.05f;
        int edgeColor = ((int)(edgeAlpha * 255) << 24) | (r << 16) | (g << 8) | b;
        // The edge pass uses the jitter overload, so it changes in steps each time seedTime
        // crosses a multiple of 50, rather than flowing.
        renderSphereWithJitter(matrices, provider, layer, radius + 0.01f, stacks, slices,
                edgeColor, light, overlay, time, 0.04f);
    }

    // ----------------- Lasso Utilities -----------------
    public class LassoUtil {
        /**
         * Draws one flat ribbon from start to end, offset by width on each side of the line. All
         * four vertices get normal (0,1,0), overlay class_4608.field_21444 and uv corners from 0
         * to 1. The caller supplies the builder and both matrices.
         */
        public static void renderLassoSegment(class_4588 builder, Matrix4f matrix, Matrix3f normalMatrix,
                                              Vector3f start, Vector3f end,
                                              float width,
                                              float r, float g, float b, float a,
                                              int light) {
            Vector3f dir = new Vector3f(end).sub(start).normalize();
            Vector3f up = new Vector3f(0, 1, 0);
            // right is perpendicular to both the segment and +y, so the ribbon lies flat. For
            // example, start (0,0,0), end (1,0,0), width 0.1 gives right=(0,0,0.1). A vertical or
            // zero-length segment makes the cross product zero, and normalizing it yields NaN
            // positions.
            Vector3f right = new Vector3f(dir).cross(up).normalize().mul(width);

            // The corners go start-right, start+right, end+right, end-right, matching uv (0,0),
            // (1,0), (1,1), (0,1). In the example above they are (0,0,-0.1), (0,0,0.1), (1,0,0.1),
            // (1,0,-0.1).
            builder.method_22918(matrix, start.x - right.x, start.y - right.y, start.z - right.z)
                    .method_22915(r, g, b, a).method_22913(0, 0)
                    .method_22922(class_4608.field_21444).method_22916(light)
                    .method_23763(normalMatrix, 0, 1, 0).method_1344();

            builder.method_22918(matrix, start.x + right.x, start.y + right.y, start.z + right.z)
                    .method_22915(r, g, b, a).method_22913(1, 0)
                    .method_22922(class_4608.field_21444).method_22916(light)
                    .method_23763(normalMatrix, 0, 1, 0).method_1344();

            builder.method_22918(matrix, end.x + right.x, end.y + right.y, end.z + right.z)
                    .method_22915(r, g, b, a).method_22913(1, 1)
                    .method_22922(class_4608.field_21444).method_22916(light)
                    .method_23763(normalMatrix, 0, 1, 0).method_1344();

            builder.method_22918(matrix, end.x - right.x, end.y - right.y, end.z - right.z)
                    .method_22915(r, g, b, a).method_22913(0, 1)
                    .method_22922(class_4608.field_21444).method_22916(light)
                    .method_23763(normalMatrix, 0, 1, 0).method_1344();
        }
    }
}
