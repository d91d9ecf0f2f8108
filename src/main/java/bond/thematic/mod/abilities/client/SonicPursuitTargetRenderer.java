/*
 * Marks a sonic pursuit target on the HUD while the local player has "sonic_pursuit" active. Each
 * HUD frame takes the nearest living entity whose box is hit by a 32-block ray from the eyes. It
 * projects a point at 70% of that entity's height to screen coordinates. It then draws four
 * pulsing purple corner arcs around an eased copy of that point. The static fields carry the eased
 * position and the last target id from frame to frame.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.util.AbilityUtils;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class SonicPursuitTargetRenderer {

    /**
     * -1 marks a position reset after the target went behind the camera or off screen.
     */
    private static double smoothX = -1;
    private static double smoothY = -1;
    /**
     * A change of target id makes the marker jump straight to the new point instead of gliding.
     */
    private static int lastTargetId = -1;

    public static void init() {

        // Each call to init adds another listener, so it belongs in one-time client setup.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // There is nothing to draw without a player and a world.
            if (client.field_1724 == null || client.field_1687 == null) return;

            if (!AbilityUtils.isActive(client.field_1724, "sonic_pursuit")) return;

            class_243 eyePos = client.field_1724.method_33571();
            class_243 lookVec = client.field_1724.method_5828(1.0f);
            double range = 32.0;
            class_243 endVec = eyePos.method_1019(lookVec.method_1021(range));

            class_1309 target = null;
            // method_1025 gives a squared distance, so the limit is squared too and any hit within
            // 32 blocks qualifies.
            double closestDist = range * range;
            // The search box is the player's box stretched 32 blocks along the look vector and
            // grown by 2; only living entities other than the player are kept.
            for (class_1297 entity : client.field_1687.method_8333(client.field_1724,
                    client.field_1724.method_5829().method_18804(lookVec.method_1021(range)).method_1014(2.0),
                    e -> e instanceof class_1309 && e.method_5805() && e != client.field_1724)) {
                class_238 bb = entity.method_5829();
                // Entities whose box the ray misses have an empty result and are skipped.
                class_243 hit = bb.method_992(eyePos, endVec).orElse(null);
                if (hit != null) {
                    double dist = hit.method_1025(eyePos);
                    if (dist < closestDist) {
                        closestDist = dist;
                        target = (class_1309) entity;
                    }
                }
            }
            if (target == null) return;

            class_4184 camera = client.field_1773.method_19418();
            int w = client.method_22683().method_4486();
            int h = client.method_22683().method_4502();

            // Uses the position interpolated at tickDelta and raised to 70% of the height, so the
            // marker sits on the upper body.
            class_243 targetPos = target.method_30950(tickDelta).method_1031(0, target.method_17682() * 0.7, 0);

            // Project the target's world position onto the screen
            Matrix4f view = new Matrix4f()
                    .rotateX((float) Math.toRadians(camera.method_19329()))
                    .rotateY((float) Math.toRadians(camera.method_19330() + 180.0f))
                    .translate(
                            -(float) camera.method_19326().field_1352,
                            -(float) camera.method_19326().field_1351 + 0.2f,
                            -(float) camera.method_19326().field_1350
                    );

                // The FOV setting is in degrees; the aspect ratio comes from the window's pixel
                // size.
                int fov = client.field_1690.method_41808().method_41753();
                Matrix4f proj = new Matrix4f().setPerspective(
                        (float) Math.toRadians(fov),
                        (float) client.method_22683().method_4489() / client.method_22683().method_4506(),
                        0.05f, 256.0f);

            Matrix4f mvp = new Matrix4f(proj).mul(view);
            Vector4f clip = mvp.transform(new Vector4f(
                    (float)targetPos.field_1352, (float)targetPos.field_1351, (float)targetPos.field_1350, 1.0f));

            // A non-positive w means the point is behind the camera; clearing the eased position
            // keeps it from resuming at a stale spot.
            if (clip.w <= 0.0f) {
                smoothX = -1;
                smoothY = -1;
                return;
            }

            float ndx = clip.x / clip.w;
            float ndy = clip.y / clip.w;

            // Outside -1..1 in either axis the point is off screen.
            if (ndx < -1.0f || ndx > 1.0f || ndy < -1.0f || ndy > 1.0f) {
                smoothX = -1;
                smoothY = -1;
                return;
            }

            // Y is flipped because GUI y grows downward. Example: NDC (0, 0) on a 480x270 scaled
            // window maps to (240, 135).
            float sx = (ndx + 1.0f) * 0.5f * w;
            float sy = (1.0f - ndy) * 0.5f * h;

            int targetId = target.method_5628();
            if (targetId != lastTargetId) {
                smoothX = sx;
                smoothY = sy;
                lastTargetId = targetId;
            }

            // Each frame closes 10% of the gap: eased 100 toward 200 becomes 110.
            float smoothFactor = 0.1f;
            smoothX += (sx - smoothX) * smoothFactor;
            smoothY += (sy - smoothY) * smoothFactor;

            long time = client.field_1687.method_8510();
            // pulse swings between -0.1 and 0.7, which puts alpha between 154 and 202 in the top
            // byte of the ARGB colour.
            float pulse = 0.3f + 0.4f * (float) Math.sin(time * 0.15f);
            int alpha = Math.min(255, (int)(160 + pulse * 60)) << 24;
            int purple = alpha | 0xA6_0D_66;
            int brightPurple = alpha | 0xDD_33_AA;

            int cx = (int) Math.round(smoothX);
            int cy = (int) Math.round(smoothY);
            // squareHalf is 10 to 12 after truncation.
            int squareHalf = 10 + (int)(pulse * 3);

            // Corner indices 0 to 3 are top-left, top-right, bottom-left and bottom-right, each
            // centred on a corner of the square.
            drawCrescent(drawContext, cx - squareHalf, cy - squareHalf, 0, pulse, brightPurple, purple);
            drawCrescent(drawContext, cx + squareHalf, cy - squareHalf, 1, pulse, brightPurple, purple);
            drawCrescent(drawContext, cx - squareHalf, cy + squareHalf, 2, pulse, brightPurple, purple);
            drawCrescent(drawContext, cx + squareHalf, cy + squareHalf, 3, pulse, brightPurple, purple);
        });
    }

    /**
     * Each corner gets a quarter arc of six dots that faces outward: corner 0 sweeps π to 1.5π (up
     * and left, with y downward). The middle dot is bright; the inner arc is all dim. Radius is 5
     * or 6 and the inner radius is 3 less.
     */
    private static void drawCrescent(class_332 ctx, int cx, int cy, int corner, float pulse, int bright, int dim) {
        double[] startAngles = {Math.PI, Math.PI * 1.5, Math.PI * 0.5, 0};
        double startAngle = startAngles[corner];
        int radius = 5 + (int)(pulse * 2);

        int segments = 5;
        for (int i = 0; i <= segments; i++) {
            double angle = startAngle + (Math.PI * 0.5) * ((double) i / segments);
            int x = cx + (int)(Math.cos(angle) * radius);
            int y = cy + (int)(Math.sin(angle) * radius);
            ctx.method_25294(x, y, x + 1, y + 1, i == segments / 2 ? bright : dim);
        }

        int innerRadius = radius - 3;
        for (int i = 0; i <= segments; i++) {
            double angle = startAngle + (Math.PI * 0.5) * ((double) i / segments);
            int x = cx + (int)(Math.cos(angle) * innerRadius);
            int y = cy + (int)(Math.sin(angle) * innerRadius);
            ctx.method_25294(x, y, x + 1, y + 1, dim);
        }
    }
}
