/*
 * Streaks are spawned, aged and drawn here for players that WebSwingClientHandler reports as
 * swinging and moving fast. Each client tick first ages and drops old streaks, then adds new ones
 * around each fast swinging player. After entities are rendered, every live streak is drawn as a
 * thin ribbon in LAYER. The tick and render callbacks share the static streaks list: tick adds and
 * removes entries, and render only reads them.
 */
package bond.thematic.mod.abilities.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4668;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Client-side speed-line renderer for web-swinging players: thin camera-facing
 * ribbons spawned around the player along its velocity. Lines are emitted only
 * when the player is moving faster than MIN_SPEED, and their length/brightness
 * scale with that speed, so slow swinging stays clean.
 */
public class WebSwingSpeedRenderer {

    /** All streak geometry flows through one batched, unculled translucent layer. */
    private static final class_1921 LAYER = class_1921.method_24049(
            "webswing_speedlines",
            class_290.field_1576,
            class_293.class_5596.field_27382,
            512,
            false,
            true,
            class_1921.class_4688.method_23598()
                    .method_34578(class_1921.field_29429)
                    .method_23616(class_1921.field_21350)
                    .method_23615(class_1921.field_21367)
                    .method_23604(class_1921.field_21348)
                    .method_23603(class_4668.class_4671.field_21345)
                    .method_23617(false));

    /**
     * Cap on the whole list, not per player; once it is full, no player gets new streaks until old
     * ones expire.
     */
    private static final int MAX_STREAKS = 240;

    /** Minimum speed before streaks appear (slow swinging stays clean). */
    private static final double MIN_SPEED = 1.0;
    /**
     * Compared against a squared distance, so streaks more than 64 blocks from the camera are
     * skipped.
     */
    private static final double MAX_RENDER_DIST_SQ = 64.0 * 64.0;
    /**
     * Half-width of a ribbon: vertices sit this far on each side of the center line, so a ribbon
     * is 0.04 blocks wide.
     */
    private static final float RIBBON_WIDTH = 0.02F;

    /**
     * A streak stays fixed in world space after spawning and does not follow the player; only its
     * age changes.
     */
    private static final class Streak {
        final class_243 pos;   // leading end of the streak
        final class_243 dir;   // normalized motion direction
        final float length;   // streak length in blocks (scales with speed)
        final float alpha;    // peak opacity (scales with speed)
        int age;
        final int maxAge;

        Streak(class_243 pos, class_243 dir, float length, float alpha, int maxAge) {
            this.pos = pos;
            this.dir = dir;
            this.length = length;
            this.alpha = alpha;
            this.maxAge = maxAge;
        }
    }

    private static final List<Streak> streaks = new ArrayList<>();
    private static final Random random = new Random();

    /**
     * Render is skipped when no world is loaded or no streaks exist, so no buffer is requested on
     * idle frames.
     */
    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(WebSwingSpeedRenderer::tick);
        WorldRenderEvents.AFTER_ENTITIES.register(ctx -> {
            class_310 mc = class_310.method_1551();
            if (mc.field_1687 == null || streaks.isEmpty()) {
                return;
            }
            render(ctx.matrixStack(), ctx.consumers(), ctx.camera(), ctx.tickDelta());
        });
    }

    private static void tick(class_310 client) {
        // Leaving the world drops every streak, so none reappear in the next world.
        if (client.field_1687 == null) {
            streaks.clear();
            return;
        }

        Iterator<Streak> iterator = streaks.iterator();
        while (iterator.hasNext()) {
            Streak s = iterator.next();
            s.age++;
            // Age starts at 0 and is checked after the increment, so a streak survives maxAge
            // ticks and is removed on tick maxAge + 1.
            if (s.age > s.maxAge) {
                iterator.remove();
            }
        }

        for (class_1657 player : client.field_1687.method_18456()) {
            if (!WebSwingClientHandler.isSwinging(player)) {
                continue;
            }
            class_243 vel = player.method_18798();
            double speed = vel.method_1033();
            if (speed < MIN_SPEED) {
                continue;
            }
            // One streak at MIN_SPEED, one more per extra 0.5 of speed, at most three: speed 1.4
            // gives 1, 1.5 gives 2, and 2.0 or more gives 3.
            int spawnCount = Math.min(3, 1 + (int) ((speed - MIN_SPEED) * 2.0));
            for (int i = 0; i < spawnCount && streaks.size() < MAX_STREAKS; i++) {
                spawnStreak(player, vel, speed);
            }
        }
    }

    private static void spawnStreak(class_1657 player, class_243 vel, double speed) {
        class_243 dir = vel.method_1029();
        // When the motion is nearly vertical, the world X axis is used as the helper axis instead
        // of world up, so the cross product below does not shrink toward zero.
        class_243 up = Math.abs(dir.field_1351) > 0.95 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
        class_243 right = dir.method_1036(up).method_1029();
        // Both factors are perpendicular unit vectors, so this is already unit length and the
        // three vectors form a frame around the motion.
        class_243 upOrtho = dir.method_1036(right);

        double radius = 0.9 + random.nextDouble() * 1.1; // hug the player, spread outward
        double angle = random.nextDouble() * Math.PI * 2;
        class_243 radial = right.method_1021(Math.cos(angle) * radius).method_1019(upOrtho.method_1021(Math.sin(angle) * radius));
        // Offsets range over [-1.4, 0.6) along the motion, so most streaks start behind the
        // player's center.
        double along = (random.nextDouble() - 0.7) * 2.0;

        class_243 center = player.method_19538().method_1031(0, player.method_17682() * 0.5, 0);
        class_243 pos = center.method_1019(radial).method_1019(dir.method_1021(along));

        // Speed 2.0 gives a length of 0.95 to 1.35 blocks and an alpha of 0.4; alpha reaches its
        // 0.5 cap at speed 2.5.
        float length = (float) (0.45 + random.nextDouble() * 0.40 + speed * 0.25);
        float alpha = (float) Math.min(0.5, 0.20 + (speed - MIN_SPEED) * 0.20);
        int maxAge = 5 + random.nextInt(4);

        streaks.add(new Streak(pos, dir, length, alpha, maxAge));
    }

    private static void render(class_4587 stack, class_4597 provider, class_4184 camera, float tickDelta) {
        class_243 cam = camera.method_19326();
        class_4588 vc = provider.getBuffer(LAYER);
        Matrix4f mat = stack.method_23760().method_23761();

        for (Streak s : streaks) {
            if (s.pos.method_1025(cam) > MAX_RENDER_DIST_SQ) {
                continue;
            }

            // Fade ramps up over the first 20% of life, then down to zero: maxAge 5, age 0 and
            // tickDelta 0.5 give life 0.1 and fade 0.5.
            float life = (s.age + tickDelta) / (float) s.maxAge;
            float fade = life < 0.2f ? life / 0.2f : 1.0f - (life - 0.2f) / 0.8f;
            float a = s.alpha * fade;
            if (a < 0.005f) {
                continue;
            }

            // Coordinates are relative to the camera, since the matrix from the render context is
            // used without a camera translation.
            float px = (float) (s.pos.field_1352 - cam.field_1352);
            float py = (float) (s.pos.field_1351 - cam.field_1351);
            float pz = (float) (s.pos.field_1350 - cam.field_1350);
            Vector3f dir = new Vector3f((float) s.dir.field_1352, (float) s.dir.field_1351, (float) s.dir.field_1350);
            Vector3f toCam = new Vector3f(-px, -py, -pz);
            // A streak sitting on the camera would give a zero vector that cannot be normalized,
            // so a fixed direction is used instead.
            if (toCam.lengthSquared() < 1.0e-6F) {
                toCam.set(0, 0, 1);
            } else {
                toCam.normalize();
            }
            // Ribbon width vector, perpendicular to the motion and the view direction.
            Vector3f wing = new Vector3f(dir).cross(toCam);
            // When the motion points straight at or away from the camera, the cross product
            // vanishes, so world up and then world X are tried instead.
            if (wing.lengthSquared() < 1.0e-6F) {
                wing = new Vector3f(dir).cross(new Vector3f(0, 1, 0));
                if (wing.lengthSquared() < 1.0e-6F) {
                    wing = new Vector3f(dir).cross(new Vector3f(1, 0, 0));
                }
            }
            wing.normalize().mul(RIBBON_WIDTH);

            // The tail lies length blocks behind the leading end, opposite to the motion
            // direction.
            float ex = px - (float) s.dir.field_1352 * s.length;
            float ey = py - (float) s.dir.field_1351 * s.length;
            float ez = pz - (float) s.dir.field_1350 * s.length;

            quad(vc, mat, px, py, pz, ex, ey, ez, wing, 0.92f, 0.95f, 1.00f, a);
        }
    }

    /**
     * The first four vertices form the ribbon rectangle; the last four repeat the same corners in
     * reverse order, giving the opposite winding. Tail corners get 60% of the head's alpha, so
     * each ribbon tapers toward its tail.
     */
    private static void quad(class_4588 vc, Matrix4f mat,
                             float ax, float ay, float az,
                             float bx, float by, float bz,
                             Vector3f wing,
                             float r, float g, float b, float alpha) {
        vertex(vc, mat, ax + wing.x, ay + wing.y, az + wing.z, r, g, b, alpha);
        vertex(vc, mat, ax - wing.x, ay - wing.y, az - wing.z, r, g, b, alpha);
        vertex(vc, mat, bx - wing.x, by - wing.y, bz - wing.z, r, g, b, alpha * 0.6f);
        vertex(vc, mat, bx + wing.x, by + wing.y, bz + wing.z, r, g, b, alpha * 0.6f);
        vertex(vc, mat, bx + wing.x, by + wing.y, bz + wing.z, r, g, b, alpha * 0.6f);
        vertex(vc, mat, bx - wing.x, by - wing.y, bz - wing.z, r, g, b, alpha * 0.6f);
        vertex(vc, mat, ax - wing.x, ay - wing.y, az - wing.z, r, g, b, alpha);
        vertex(vc, mat, ax + wing.x, ay + wing.y, az + wing.z, r, g, b, alpha);
    }

    /**
     * Each vertex is transformed by the pose matrix, given its color and then ended.
     */
    private static void vertex(class_4588 vc, Matrix4f mat, float x, float y, float z,
                               float r, float g, float b, float a) {
        vc.method_22918(mat, x, y, z).method_22915(r, g, b, a).method_1344();
    }
}
