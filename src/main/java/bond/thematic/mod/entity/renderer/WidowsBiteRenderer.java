/*
 * Draws a WidowsBiteEntity as a jagged bolt of flat colored quads pointing along its motion. The
 * render method takes color, jitter strength and seed from the entity, picks a direction from its
 * velocity, and hands these to generateArcs. generateArcs steps along that direction and lays one
 * ribbon per step through drawLightningSegment. All geometry goes into one buffer inside a pushed
 * pose, which is popped before the base class render runs.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.WidowsBiteEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_897;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class WidowsBiteRenderer extends class_897<WidowsBiteEntity> {

    public WidowsBiteRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(WidowsBiteEntity entity) {
        // Every entity gets the same texture identifier; the quads below are given only position
        // and color, with no texture coordinates.
        return class_1059.field_5275;
    }

    @Override
    public void method_3936(WidowsBiteEntity lightningEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // This push is balanced by the pop below. The two must stay paired, or the shared stack is
        // left one entry deep for whatever renders next.
        matrixStack.method_22903();

        // The matrix stack already stands at the entity's interpolated, camera-relative position,
        // so the bolt starts at the origin.
        class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23593());
        Matrix4f matrix = matrixStack.method_23760().method_23761();

        // Seeding with seed plus field_6012 makes the jitter repeat on every frame where that sum
        // is unchanged. The bolt keeps its shape between those frames and only changes when the
        // sum does.
        class_5819 random = class_5819.method_43049(lightningEntity.seed + lightningEntity.field_6012);
        float length = 15.0f;
        // Splitting 15 blocks into 12 steps gives 1.25 per step.
        int segments = 12;
        // Intensity scales the sideways jitter of each interior joint; an intensity of zero gives
        // a straight line.
        float intensity = lightningEntity.getLightningIntensity();
        
        // Use dynamic colors from entity
        float colorR = lightningEntity.getRed();
        float colorG = lightningEntity.getGreen();
        float colorB = lightningEntity.getBlue();
        
        // Use velocity for direction
        class_243 velocity = lightningEntity.method_18798();
        // A nearly still entity, with squared length under 0.0001, has no usable direction to
        // normalize, so the bolt falls back to pointing straight up.
        if (velocity.method_1027() < 0.0001) {
            velocity = new class_243(0, 1, 0);
        }
        
        // Normalize for direction
        class_243 normalizedVel = velocity.method_1029();
        
        // The bolt starts at the origin of the current pose. Because the direction is unit length,
        // length alone sets how far the bolt reaches.
        generateArcs(matrix, vertexConsumer, random, 0, 0, 0, (float)normalizedVel.field_1352, (float)normalizedVel.field_1351, (float)normalizedVel.field_1350, length, segments, colorR, colorG, colorB, intensity);

        matrixStack.method_22909();
        super.method_3936(lightningEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }

    private void generateArcs(Matrix4f matrix, class_4588 buffer, class_5819 random, float startX, float startY, float startZ, float dx, float dy, float dz, float length, int segments, float red, float green, float blue, float intensity) {
        // Zero segments would divide by zero below, and a non-positive length has nothing to draw.
        if (segments <= 0 || length <= 0) return;

        float segmentLength = length / segments;
        float prevX = startX, prevY = startY, prevZ = startZ;

        for (int s = 1; s <= segments; s++) {
            // Targets are measured from the start rather than from the previous jittered point, so
            // jitter never builds up. With a segmentLength of 1.25, step 3 aims at 3.75 along the
            // direction whatever the earlier offsets were.
            float targetX = startX + dx * segmentLength * s;
            float targetY = startY + dy * segmentLength * s;
            float targetZ = startZ + dz * segmentLength * s;

            // The last joint is left unjittered, so the bolt always ends exactly length along the
            // direction. Each interior joint is shifted on each axis by (random - 0.5) times
            // intensity.
            if (s < segments) {
                targetX += (random.method_43057() - 0.5f) * intensity;
                targetY += (random.method_43057() - 0.5f) * intensity;
                targetZ += (random.method_43057() - 0.5f) * intensity;
            }

            drawLightningSegment(matrix, buffer, prevX, prevY, prevZ, targetX, targetY, targetZ, red, green, blue);
            
            // Each segment starts where the previous one ended, so the ribbons form one connected
            // chain.
            prevX = targetX;
            prevY = targetY;
            prevZ = targetZ;
        }
    }

    private static void drawLightningSegment(Matrix4f matrix, class_4588 buffer, float x1, float y1, float z1, float x2, float y2, float z2, float red, float green, float blue) {
        float alpha = 1.0f;
        float thickness = 0.05f;

        float dx = x2 - x1;
        float dy = y2 - y1;
        float dz = z2 - z1;
        float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Coincident endpoints have no direction, and skipping them avoids dividing by zero below.
        if (len < 0.00001f) return;

        dx /= len;
        dy /= len;
        dz /= len;

        // Calculate an arbitrary perpendicular vector
        float px = -dy, py = dx, pz = 0;
        // Both parts vanish only when the direction runs along the z axis, and then (1, 0, 0) is
        // perpendicular instead.
        if (Math.abs(px) < 0.001 && Math.abs(py) < 0.001) {
            px = 1; py = 0; pz = 0;
        }
        // Normalizing before scaling gives every ribbon the same width, 2 * 0.05 = 0.1, whatever
        // its direction.
        float plen = (float) Math.sqrt(px * px + py * py + pz * pz);
        px /= plen;
        py /= plen;
        pz /= plen;

        // Scale by thickness
        px *= thickness;
        py *= thickness;
        pz *= thickness;

        // The corners go in the order start+, end+, end-, start-, tracing the quad's outline so
        // its two edges sit thickness either side of the center line.
        buffer.method_22918(matrix, x1 + px, y1 + py, z1 + pz).method_22915(red, green, blue, alpha).method_1344();
        buffer.method_22918(matrix, x2 + px, y2 + py, z2 + pz).method_22915(red, green, blue, alpha).method_1344();
        buffer.method_22918(matrix, x2 - px, y2 - py, z2 - pz).method_22915(red, green, blue, alpha).method_1344();
        buffer.method_22918(matrix, x1 - px, y1 - py, z1 - pz).method_22915(red, green, blue, alpha).method_1344();
    }
}
