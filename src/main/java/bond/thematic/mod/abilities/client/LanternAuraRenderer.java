/*
 * Records each qualifying player's recent positions on every client tick and draws them each frame
 * as a ribbon in the player's corps colour that faces the camera. The tick handler adds the newest
 * point at the head of a per-player deque while shouldTrail holds and caps its length. Otherwise
 * it removes one oldest point per tick until the deque is gone, and it drops entries for players
 * no longer listed in the world. The render handler passes every player holding two or more points
 * to renderTrail. renderTrail fills the static scratch arrays with positions, alphas and sideways
 * offsets, then emits a core quad and a wider, fainter glow quad per segment. The scratch arrays
 * hold one trail at a time, so each call rewrites its first count entries before reading them.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.FlightAbility;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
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

import org.joml.Matrix4f;

/**
 * Renders a corps-coloured wing-shaped ribbon behind flying players. The wing follows the
 * player's recent path in world space with a normalised trail position t controlling perpendicular width:
 * starts narrow at the player, bulges to its maximum at {@link #PEAK_T}, and tapers back to a point over the rest of the
 * trail. Alpha fades towards the tail, and when the player stops flying the trail shrinks one point
 * per tick until it is gone. The dual-layer draw gives a
 * bright core plus a soft outer halo without needing a custom shader.
 */
public class LanternAuraRenderer {

    /**
     * Caps each deque and sizes the scratch arrays; renderTrail clamps count to this so indexing
     * stays in bounds.
     */
    private static final int MAX_TRAIL_LENGTH = 24; // client ticks of trail history (~1.2s)
    private static final float MAX_WING_HALF_WIDTH = 0.55f; // blocks perpendicular within the wing plane
    /**
     * Alpha at the player end; alpha at position t is 0.4 * (1 - t*t), so t = 0.5 gives 0.3 and t
     * = 1 gives 0.
     */
    private static final float CORE_ALPHA = 0.4f;
    /**
     * At the widest point the glow's half-width is 0.55 * 2.8 = 1.54 blocks, and its head alpha is
     * 0.4 * 0.18 = 0.072.
     */
    private static final float GLOW_WIDTH_MULT = 2.8f;
    private static final float GLOW_ALPHA_MULT = 0.18f;
    private static final float START_WIDTH = 0.1f;     // wing half-width at t=0 (player), in blocks
    /**
     * The same lift is applied to stored points and to the live head point in renderTrail, so the
     * two stay level; change both or the ribbon kinks at the player.
     */
    private static final float HEIGHT_SCALE = 0.1f;

    /**
     * Below this length a direction vector is treated as zero and replaced by a fixed axis instead
     * of being divided.
     */
    private static final double EPSILON = 1e-8;
    /**
     * A segment is skipped only when both ends fall below this. With 24 points the second-last
     * point has t = 22/23 and alpha about 0.034, so even the last segment is drawn.
     */
    private static final float ALPHA_THRESHOLD = 0.005f;

    // Normalised trail position of the widest point; the tail tapers over the remaining 70%.
    private static final float PEAK_T = 0.3f;

    // Reusable per-segment scratch buffers, sized to MAX_TRAIL_LENGTH. Reused across every
    // renderTrail call to avoid per-frame allocations.
    private static final double[] TEMP_XS = new double[MAX_TRAIL_LENGTH];
    private static final double[] TEMP_YS = new double[MAX_TRAIL_LENGTH];
    private static final double[] TEMP_ZS = new double[MAX_TRAIL_LENGTH];
    private static final float[] TEMP_ALPHAS = new float[MAX_TRAIL_LENGTH];
    /**
     * Hold the sideways offset already scaled by the wing width; the left edge adds it and the
     * right edge subtracts it.
     */
    private static final double[] TEMP_WING_XS = new double[MAX_TRAIL_LENGTH];
    private static final double[] TEMP_WING_YS = new double[MAX_TRAIL_LENGTH];
    private static final double[] TEMP_WING_ZS = new double[MAX_TRAIL_LENGTH];

    /**
     * Shared by every trail draw. vertex() writes only a position and a colour per vertex, so the
     * format passed here must keep matching that.
     */
    private static final class_1921 TRAIL_LAYER = class_1921.method_24049("lantern_aura",
            class_290.field_1576, class_293.class_5596.field_27382, 256, false, true,
            class_1921.class_4688.method_23598()
                    .method_34578(class_1921.field_29429)
                    .method_23616(class_1921.field_21350)
                    .method_23615(class_1921.field_21367)
                    .method_23604(class_1921.field_21348)
                    .method_23603(class_4668.class_4671.field_21345)
                    .method_23617(false));

    /**
     * One sampled trail position; the y value already includes the height lift.
     */
    private record TrailPoint(double x, double y, double z, long tick) {}

    /**
     * Keyed by player UUID, with the newest point at the head. A key stays only while its deque is
     * non-empty and the player is still listed in the world.
     */
    private static final Map<UUID, Deque<TrailPoint>> trails = new HashMap<>();

    /**
     * Registers the tick and render handlers; each call registers them again, so it belongs in
     * one-time client setup.
     */
    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no world loaded nothing is added, decayed or pruned.
            if (client.field_1687 == null) return;
            // Collects every UUID seen this tick so the retainAll below can drop trails of players
            // who left.
            Set<UUID> onlineUuids = new HashSet<>();
            for (class_1657 player : client.field_1687.method_18456()) {
                onlineUuids.add(player.method_5667());
                if (shouldTrail(player)) {
                    Deque<TrailPoint> deque = trails.computeIfAbsent(player.method_5667(), k -> new ArrayDeque<>());
                    // Stored with the point but not read by the render path.
                    long tick = client.field_1687.method_8510();
                    // Push the player's current pose; while trailing, the render path replaces the
                    // newest point with a position interpolated for the current frame.
                    deque.addFirst(new TrailPoint(player.method_23317(), player.method_23318() + player.method_17682() * HEIGHT_SCALE, player.method_23321(), tick));
                    while (deque.size() > MAX_TRAIL_LENGTH) deque.removeLast();
                } else {
                    // Decay path: removing one oldest point per tick makes a full 24-point trail
                    // vanish over 24 ticks, and drawing stops once fewer than two remain.
                    Deque<TrailPoint> deque = trails.get(player.method_5667());
                    if (deque != null) {
                        if (!deque.isEmpty()) deque.removeLast();
                        // Removing the emptied deque lets computeIfAbsent start a fresh trail the
                        // next time the player qualifies.
                        if (deque.isEmpty()) trails.remove(player.method_5667());
                    }
                }
            }
            // Drop trails for players no longer in the world.
            trails.keySet().retainAll(onlineUuids);
        });

        // Runs every frame, so the head point can be placed between ticks using tickDelta.
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1687 == null) return;
            class_4587 poseStack = context.matrixStack();
            class_4597 bufferSource = context.consumers();
            float partialTick = context.tickDelta();
            class_4184 camera = context.camera();

            for (class_1657 player : client.field_1687.method_18456()) {
                Deque<TrailPoint> deque = trails.get(player.method_5667());
                // A segment needs two points, and renderTrail divides by count - 1.
                if (deque == null || deque.size() < 2) continue;
                renderTrail(player, deque, poseStack, bufferSource, partialTick, camera);
            }
        });
    }

    /**
     * Builds the ribbon for one player in three passes: gather positions, compute per-point alpha
     * and offset, then emit quads.
     */
    private static void renderTrail(class_1657 player, Deque<TrailPoint> deque,
                                    class_4587 poseStack, class_4597 bufferSource, float partialTick, class_4184 camera) {
        int count = Math.min(deque.size(), MAX_TRAIL_LENGTH);
        if (count < 2) return;

        // A player without a corps type draws nothing, even while an old trail is still decaying.
        CorpsType corpsType = ThematicHelper.getCorpsType(player);
        if (corpsType == null) return;
        int color = ThematicHelper.getCorpsColor(corpsType);
        // Unpacks 0xRRGGBB into 0..1 floats, for example 0x33FF66 gives r = 0.2, g = 1.0, b = 0.4.
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;

        class_243 camPos = camera.method_19326();
        class_4588 vc = bufferSource.getBuffer(TRAIL_LAYER);

        Iterator<TrailPoint> iterator = deque.iterator();
        int idx = 0;
        // While decaying there is no live head, so the stored points are used as they are.
        if (!shouldTrail(player)) {
            while (iterator.hasNext() && idx < count) {
                TrailPoint point = iterator.next();
                TEMP_XS[idx] = point.x();
                TEMP_YS[idx] = point.y();
                TEMP_ZS[idx] = point.z();
                idx++;
            }
        } else {
            // The head point is interpolated by partialTick for this frame so the ribbon meets the
            // player smoothly between ticks.
            TEMP_XS[0] = class_3532.method_16436(partialTick, player.field_6014, player.method_23317());
            TEMP_YS[0] = class_3532.method_16436(partialTick, player.field_6036, player.method_23318()) + player.method_17682() * HEIGHT_SCALE;
            TEMP_ZS[0] = class_3532.method_16436(partialTick, player.field_5969, player.method_23321());
            // Skips the newest stored point because the interpolated head replaces it; the rest
            // fill indices 1 to count - 1.
            if (iterator.hasNext()) iterator.next();
            for (idx = 1; iterator.hasNext() && idx < count; idx++) {
                TrailPoint point = iterator.next();
                TEMP_XS[idx] = point.x();
                TEMP_YS[idx] = point.y();
                TEMP_ZS[idx] = point.z();
            }
        }

        for (int i = 0; i < count; i++) {
            // t runs from 0 at the head to 1 at the tail; with 24 points each step is 1/23.
            float t = (float) i / (count - 1);
            float w = wingWidth(t);
            TEMP_ALPHAS[i] = CORE_ALPHA * (1f - t * t); // gentle fade through body, faster at tail

            double dx, dy, dz;
            // Tangent along the path: one-sided differences at both ends, and the sum of incoming
            // and outgoing steps in between.
            if (i == 0) {
                dx = TEMP_XS[1] - TEMP_XS[0];
                dy = TEMP_YS[1] - TEMP_YS[0];
                dz = TEMP_ZS[1] - TEMP_ZS[0];
            } else if (i == count - 1) {
                dx = TEMP_XS[i] - TEMP_XS[i - 1];
                dy = TEMP_YS[i] - TEMP_YS[i - 1];
                dz = TEMP_ZS[i] - TEMP_ZS[i - 1];
            } else {
                double inX = TEMP_XS[i] - TEMP_XS[i - 1];
                double inY = TEMP_YS[i] - TEMP_YS[i - 1];
                double inZ = TEMP_ZS[i] - TEMP_ZS[i - 1];
                double outX = TEMP_XS[i + 1] - TEMP_XS[i];
                double outY = TEMP_YS[i + 1] - TEMP_YS[i];
                double outZ = TEMP_ZS[i + 1] - TEMP_ZS[i];
                dx = inX + outX;
                dy = inY + outY;
                dz = inZ + outZ;
            }
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Repeated points, such as a player hovering in place, give a zero tangent, so the x
            // axis stands in.
            if (len < EPSILON) { dx = 1; dy = 0; dz = 0; } else { dx /= len; dy /= len; dz /= len; }

            double toCamX = camPos.field_1352 - TEMP_XS[i];
            double toCamY = camPos.field_1351 - TEMP_YS[i];
            double toCamZ = camPos.field_1350 - TEMP_ZS[i];

            // Cross product of tangent and camera direction gives a sideways vector perpendicular
            // to both, so the ribbon turns its face toward the viewer.
            double wingX = dy * toCamZ - dz * toCamY;
            double wingY = dz * toCamX - dx * toCamZ;
            double wingZ = dx * toCamY - dy * toCamX;
            double wingLen = Math.sqrt(wingX * wingX + wingY * wingY + wingZ * wingZ);
            // Looking straight along the path makes the cross product vanish, so the z axis is
            // used instead.
            if (wingLen < EPSILON) { wingX = 0; wingY = 0; wingZ = 1; }
            else { wingX /= wingLen; wingY /= wingLen; wingZ /= wingLen; }

            TEMP_WING_XS[i] = wingX * w;
            TEMP_WING_YS[i] = wingY * w;
            TEMP_WING_ZS[i] = wingZ * w;
        }

        // The finally block pops the pose even if drawing throws, keeping the shared stack
        // balanced for later renderers.
        poseStack.method_22903();
        try {
            Matrix4f mat = poseStack.method_23760().method_23761();

            for (int i = 0; i < count - 1; i++) {
                float aHead = TEMP_ALPHAS[i];
                float aTail = TEMP_ALPHAS[i + 1];
                if (aHead < ALPHA_THRESHOLD && aTail < ALPHA_THRESHOLD) continue;

                // Vertices are placed relative to the camera position before the pose matrix is
                // applied; dx, dy and dz here name segment end B, not a direction.
                double ox = TEMP_XS[i] - camPos.field_1352;
                double oy = TEMP_YS[i] - camPos.field_1351;
                double oz = TEMP_ZS[i] - camPos.field_1350;
                double dx = TEMP_XS[i+1] - camPos.field_1352;
                double dy = TEMP_YS[i+1] - camPos.field_1351;
                double dz = TEMP_ZS[i+1] - camPos.field_1350;

                double lOffAx =  TEMP_WING_XS[i],     lOffAy =  TEMP_WING_YS[i],     lOffAz =  TEMP_WING_ZS[i];
                double rOffAx = -TEMP_WING_XS[i],     rOffAy = -TEMP_WING_YS[i],     rOffAz = -TEMP_WING_ZS[i];
                double lOffBx =  TEMP_WING_XS[i + 1], lOffBy =  TEMP_WING_YS[i + 1], lOffBz =  TEMP_WING_ZS[i + 1];
                double rOffBx = -TEMP_WING_XS[i + 1], rOffBy = -TEMP_WING_YS[i + 1], rOffBz = -TEMP_WING_ZS[i + 1];

                // The core quad is drawn first and the glow second with the same centres, the
                // offsets scaled by 2.8 and the alpha by 0.18.
                drawWingQuad(vc, mat, ox, oy, oz, dx, dy, dz,
                        lOffAx, lOffAy, lOffAz, rOffAx, rOffAy, rOffAz,
                        lOffBx, lOffBy, lOffBz, rOffBx, rOffBy, rOffBz,
                        r, g, b, aHead, aTail);

                drawWingQuad(vc, mat, ox, oy, oz, dx, dy, dz,
                        lOffAx * GLOW_WIDTH_MULT, lOffAy * GLOW_WIDTH_MULT, lOffAz * GLOW_WIDTH_MULT,
                        rOffAx * GLOW_WIDTH_MULT, rOffAy * GLOW_WIDTH_MULT, rOffAz * GLOW_WIDTH_MULT,
                        lOffBx * GLOW_WIDTH_MULT, lOffBy * GLOW_WIDTH_MULT, lOffBz * GLOW_WIDTH_MULT,
                        rOffBx * GLOW_WIDTH_MULT, rOffBy * GLOW_WIDTH_MULT, rOffBz * GLOW_WIDTH_MULT,
                        r, g, b, aHead * GLOW_ALPHA_MULT, aTail * GLOW_ALPHA_MULT);
            }
        } finally {
            poseStack.method_22909();
        }
    }

  /**
     * Wing-shaped width envelope: linear growth from {@link #START_WIDTH} at the player up to
     * the max bulge at {@link #PEAK_T}, then linear shrink to zero at t=1.
     */
    private static float wingWidth(float t) {
        // Rising part: t = 0 gives 0.1, and t = 0.15 gives 0.1 + 0.45 * 0.5 = 0.325.
        if (t < PEAK_T) {
            return START_WIDTH + (MAX_WING_HALF_WIDTH - START_WIDTH) * (t / PEAK_T);
        }
        // Falling part: t = 0.65 gives 0.55 * (1 - 0.35 / 0.7) = 0.275. Both parts give 0.55 at
        // PEAK_T, so the outline has no step.
        return MAX_WING_HALF_WIDTH * (1f - (t - PEAK_T) / (1f - PEAK_T));
    }

    /**
     * Emit one wing-shaped quad between trail points A (player-side) and B (older), with
     * separate left/right perpendicular offsets at each end. A uses alphaHead, B uses alphaTail.
     * The quad is emitted once per winding so both faces are visible.
     */
    private static void drawWingQuad(class_4588 vc, Matrix4f mat,
                                     double ax, double ay, double az,
                                     double bx, double by, double bz,
                                     double lOffAx, double lOffAy, double lOffAz,
                                     double rOffAx, double rOffAy, double rOffAz,
                                     double lOffBx, double lOffBy, double lOffBz,
                                     double rOffBx, double rOffBy, double rOffBz,
                                     float r, float g, float b, float alphaHead, float alphaTail) {
        // Offsets are added in double precision and only the finished corner is narrowed to float.
        float ax_l = (float) (ax + lOffAx), ay_l = (float) (ay + lOffAy), az_l = (float) (az + lOffAz);
        float ax_r = (float) (ax + rOffAx), ay_r = (float) (ay + rOffAy), az_r = (float) (az + rOffAz);
        float bx_l = (float) (bx + lOffBx), by_l = (float) (by + lOffBy), bz_l = (float) (bz + lOffBz);
        float bx_r = (float) (bx + rOffBx), by_r = (float) (by + rOffBy), bz_r = (float) (bz + rOffBz);

        // Corners go A-left, A-right, B-right, B-left, walking the outline so the edges do not
        // cross.
        vertex(vc, mat, ax_l, ay_l, az_l, r, g, b, alphaHead);
        vertex(vc, mat, ax_r, ay_r, az_r, r, g, b, alphaHead);
        vertex(vc, mat, bx_r, by_r, bz_r, r, g, b, alphaTail);
        vertex(vc, mat, bx_l, by_l, bz_l, r, g, b, alphaTail);

        vertex(vc, mat, bx_l, by_l, bz_l, r, g, b, alphaTail);
        vertex(vc, mat, bx_r, by_r, bz_r, r, g, b, alphaTail);
        vertex(vc, mat, ax_r, ay_r, az_r, r, g, b, alphaHead);
        vertex(vc, mat, ax_l, ay_l, az_l, r, g, b, alphaHead);
    }

    private static void vertex(class_4588 vc, Matrix4f mat, float x, float y, float z,
                               float r, float g, float b, float a) {
        // Writes position through the matrix, then colour, then ends the vertex; no texture, light
        // or normal is written.
        vc.method_22918(mat, x, y, z).method_22915(r, g, b, a).method_1344();
    }

    // Trails only for corps flyers with glow active, while flying and sprinting off the ground.
    private static boolean shouldTrail(class_1657 player) {
        if (!AbilityUtils.hasInstanceAbility(player, FlightAbility.class)) return false;
        if (ThematicHelper.getCorpsType(player) == null) return false;
        if (!AbilityUtils.isActive(player, "glow")) return false;
        // Either one of these two flags on the player must be set to go on.
        if (!(player.method_6128()) && !player.method_31549().field_7479) return false;
        // Final requirement: one flag true and the other false, as checked here.
        return player.method_5624() && !player.method_24828();
    }
}
