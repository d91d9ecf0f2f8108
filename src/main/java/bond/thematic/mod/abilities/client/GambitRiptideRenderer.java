/*
 * Draws a fading spiral ribbon behind each player who is using a Gambit bo staff. A client-tick
 * handler stores one mid-height position per active player per tick, newest first, in that
 * player's deque in the static trails map. It caps each deque at MAX_TRAIL, drops one oldest point
 * per tick once use stops, and removes players no longer in the world. A world-render handler
 * passes each trail with at least two points to render. render builds a camera-facing, spiralling
 * wing per point and emits a core and a glow quad strip through addQuad.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.mod.item.weapons.GambitBoStaffWeapon;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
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
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4668;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class GambitRiptideRenderer {

    // ═══════════════════════════════════════════════════════════════
    // НАСТРОЙКИ
    // ═══════════════════════════════════════════════════════════════

    /** Макс. длина следа (тиков). 36 тиков = 1.8 сек при 20 TPS. */
    private static final int   MAX_TRAIL      = 36;

    /** Полных оборотов спирали DNA по всей длине следа. */
    private static final float SPIRAL_TURNS   = 3f;

    /** Макс. ширина "крыла" спирали в блоках. */
    private static final float MAX_WING      = 0.35f;

    /** Начальная ширина крыла спирали. */
    private static final float START_WING    = 0.06f;

    /** Где (0–1 по длине) крыло спирали достигает MAX_WING. */
    private static final float PEAK_T         = 0.3f;

    /** Базовая альфа ядра следа. */
    private static final float CORE_A         = 0.45f;

    /** Множитель ширины внешнего свечения. */
    private static final float GLOW_MULT      = 2.8f;

    /** Базовая альфа свечения. */
    private static final float GLOW_A         = 0.18f;

    /**
     * Tangents shorter than this are treated as zero, meaning two consecutive points coincide.
     */
    private static final double EPS = 1e-10;

    // ── Буфер ───────────────────────────────────────────────────
    private static final class_1921 LAYER = class_1921.method_24049(
            "spiral",
            class_290.field_1576,
            class_293.class_5596.field_27382,
            512, false, true,
            class_1921.class_4688.method_23598()
                    .method_34578(class_1921.field_29429)
                    .method_23616(class_1921.field_21350)
                    .method_23615(class_1921.field_21367)
                    .method_23604(class_1921.field_21348)
                    .method_23603(class_4668.class_4671.field_21345)
                    .method_23617(false)
    );

    // ═══════════════════════════════════════════════════════════════
    // СОСТОЯНИЕ
    // ═══════════════════════════════════════════════════════════════

    private record P(double x, double y, double z) {}

    /** Позиции игроков для построения следа. Авто-очистка при выходе. */
    private static final Map<UUID, Deque<P>> trails = new HashMap<>();

    // ═══════════════════════════════════════════════════════════════
    // ИНИЦИАЛИЗАЦИЯ
    // ═══════════════════════════════════════════════════════════════

    public static void init() {

        // ── END_CLIENT_TICK: обновление следов ────────────────────
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Leaving the world drops every trail, so none carry over into the next world.
            if (client.field_1687 == null) { trails.clear(); return; }

            // Players seen this tick; trails of anyone not in this set are removed after the loop.
            Set<UUID> online = new HashSet<>();

            for (class_1657 p : client.field_1687.method_18456()) {
                online.add(p.method_5667());

                if (active(p)) {
                    // Новая точка в начале очереди
                    trails.computeIfAbsent(p.method_5667(), k -> new ArrayDeque<>())
                            .addFirst(new P(
                                    p.method_23317(),
                                    p.method_23318() + p.method_17682() * 0.5,
                                    p.method_23321()
                            ));

                    // Обрезаем до максимума
                    Deque<P> d = trails.get(p.method_5667());
                    while (d.size() > MAX_TRAIL) d.removeLast();
                } else {
                    // Плавно стираем след: убираем 1 точку за тик
                    Deque<P> d = trails.get(p.method_5667());
                    // After use stops, one oldest point goes per tick, so a full 36-point trail
                    // disappears over 36 ticks. The map entry is removed once its deque is empty.
                    if (d != null && !d.isEmpty()) {
                        d.removeLast();
                        if (d.isEmpty()) trails.remove(p.method_5667());
                    }
                }
            }

            // Чистим отключившихся
            trails.keySet().retainAll(online);
        });

        // ── AFTER_ENTITIES: рендер в мире ──────────────────────────
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1687 == null) return;

            class_4587 matrixStack = context.matrixStack();
            class_4597 consumers = context.consumers();
            class_4184 camera = context.camera();
            // World time drives the spiral's spinning animation.
            long time = client.field_1687.method_8510();

            for (class_1657 p : client.field_1687.method_18456()) {
                Deque<P> trail = trails.get(p.method_5667());
                // Fewer than two points form no segment.
                if (trail == null || trail.size() < 2) continue;

                render(matrixStack, consumers, camera, trail, time);
            }
        });
    }

    // ═══════════════════════════════════════════════════════════════
    // ОПРЕДЕЛЕНИЕ АКТИВНОСТИ
    // ═══════════════════════════════════════════════════════════════

    private static boolean active(class_1657 p) {
        // 1. Основная проверка: use() должен быть активен
        if (!p.method_6123()) return false;

        // 2. Посох в основной или во второй руке
        if (p.method_6047().method_7909() instanceof GambitBoStaffWeapon) {
            return true;
        }
        if (p.method_6079().method_7909() instanceof GambitBoStaffWeapon) {
            return true;
        }

        // Use must be in progress and the staff must be in either the main hand or the off hand.
        return false;
    }

    // ═══════════════════════════════════════════════════════════════
    // ЛОГИКА ОТРИСОВКИ
    // ═══════════════════════════════════════════════════════════════

    /**
     * Реконструирует 3D-каркас по истории позиций и рисует quad на каждый сегмент,
     * обёрнутый лентой спирали DNA, закручивающейся вдоль движения.
     */
    private static void render(
            class_4587 ms, class_4597 vcp, class_4184 cam,
            Deque<P> deque, long time
    ) {
        // Capped again at MAX_TRAIL so the arrays never exceed 36 entries.
        int n = Math.min(deque.size(), MAX_TRAIL);
        if (n < 2) return;

        // Извлекаем точки
        double[] xs = new double[n];
        double[] ys = new double[n];
        double[] zs = new double[n];
        float[] alphas = new float[n];
        float[] wx = new float[n];
        float[] wy = new float[n];
        float[] wz = new float[n];

        class_243 c = cam.method_19326();
        int idx = 0;
        for (P pt : deque) {
            if (idx >= n) break;
            xs[idx] = pt.x; ys[idx] = pt.y; zs[idx] = pt.z;
            idx++;
        }
        // The count of points actually copied becomes the working length.
        n = idx;

        ms.method_22903();
        // try/finally makes sure the matching pop runs even if writing vertices throws.
        try {
            Matrix4f mat = ms.method_23760().method_23761();

            // ── Шаг 1: Построение каркаса спирали за один проход ──────────
            class_4588 b = vcp.getBuffer(LAYER);
            for (int i = 0; i < n; i++) {
                // 0 at the newest point and 1 at the oldest; with 36 points, point 18 has t =
                // 18/35, about 0.514.
                float t = (float)i / (n - 1);

                // Fades quadratically from CORE_A at the head to 0 at the tail; t = 0.5 gives 0.45
                // * 0.75 = 0.3375.
                alphas[i] = CORE_A * (1f - t * t);

                // Тангенс трубы
                double dx, dy, dz;
                // One-sided differences at the ends, central difference inside. Because index 0 is
                // the newest point, the tangent points from newer toward older positions.
                if (i == 0) {
                    dx = xs[1] - xs[0]; dy = ys[1] - ys[0]; dz = zs[1] - zs[0];
                } else if (i == n - 1) {
                    dx = xs[i] - xs[i-1]; dy = ys[i] - ys[i-1]; dz = zs[i] - zs[i-1];
                } else {
                    dx = xs[i+1] - xs[i-1]; dy = ys[i+1] - ys[i-1]; dz = zs[i+1] - zs[i-1];
                }
                double len = Math.sqrt(dx*dx + dy*dy + dz*dz);
                // A standing player yields a zero tangent, so the X axis is used instead to avoid
                // dividing by zero.
                if (len < EPS) { dx = 1; dy = 0; dz = 0; len = 1; }

                // Позиция точки относительно камеры
                float px = (float)(xs[i] - c.field_1352);
                float py = (float)(ys[i] - c.field_1351);
                float pz = (float)(zs[i] - c.field_1350);

                Vector3f dir = new Vector3f((float)(dx/len), (float)(dy/len), (float)(dz/len));
                // Direction from the point toward the camera; a point at the camera falls back to
                // +Z.
                Vector3f toCam = new Vector3f(-px, -py, -pz);
                if (toCam.lengthSquared() < 1e-6f) toCam.set(0, 0, 1);
                else toCam.normalize();

                // Perpendicular to both the path and the view line, so the flat ribbon faces the
                // viewer.
                Vector3f baseWing = new Vector3f(dir).cross(toCam);
                // When the path points straight at the camera the cross product vanishes, so world
                // up and then world X supply another perpendicular.
                if (baseWing.length() < 0.001f) {
                    baseWing = new Vector3f(dir).cross(new Vector3f(0, 1, 0));
                    if (baseWing.length() < 0.001f)
                        baseWing = new Vector3f(dir).cross(new Vector3f(1, 0, 0));
                }
                baseWing.normalize();

                // Спираль DNA: закрутка вдоль тела + анимация со временем
                float spiralAngle = t * (SPIRAL_TURNS * 6.2831853f) + (time % 200) * 0.08f;
                // Twisting the wing around the tangent turns the flat ribbon into a spiral.
                Vector3f wing = new Vector3f(baseWing).rotateAxis(spiralAngle, dir.x(), dir.y(), dir.z());

                // Scales the unit wing to the width this point has along the trail.
                float width = wingWidth(t);
                wx[i] = wing.x() * width;
                wy[i] = wing.y() * width;
                wz[i] = wing.z() * width;
            }

        // ── Шаг 2: Рендер многоугольников ─────────────────────
        for (int i = 0; i < n - 1; i++) {
            float aHead = alphas[i], aTail = alphas[i + 1];
            // Segments that are almost invisible at both ends are skipped.
            if (aHead < 0.005f && aTail < 0.005f) continue;

            // Segment head (newer point) and tail, both relative to the camera.
            float ax = (float)(xs[i] - c.field_1352), ay = (float)(ys[i] - c.field_1351), az = (float)(zs[i] - c.field_1350);
            float bx = (float)(xs[i+1] - c.field_1352), by = (float)(ys[i+1] - c.field_1351), bz = (float)(zs[i+1] - c.field_1350);

            // ── Ядро-лепесток ─────────────────────────────────
            float lx1 = wx[i],   ly1 = wy[i],   lz1 = wz[i];
            // The edges are the wing offset and its negation, giving a ribbon of full width 2 *
            // width centred on the path.
            float rx1 = -wx[i],  ry1 = -wy[i],  rz1 = -wz[i];
            float lx2 = wx[i+1], ly2 = wy[i+1], lz2 = wz[i+1];
            float rx2 = -wx[i+1],ry2 = -wy[i+1],rz2 = -wz[i+1];

            // Fixed colour, shared by the core and the glow.
            float cr = 1.0f;
            float cg = 0.15f;
            float cb = 1.0f;

            addQuad(b, mat, ax, ay, az, bx, by, bz,
                    lx1, ly1, lz1, rx1, ry1, rz1, lx2, ly2, lz2, rx2, ry2, rz2,
                    cr, cg, cb, aHead, aTail);

            // ── Внешнее свечение ──────────────────────────────
            {
                float gm = GLOW_MULT;
                // Same edges widened by GLOW_MULT (2.8x) at GLOW_A of the core alpha; at the head
                // that is 0.45 * 0.18 = 0.081.
                addQuad(b, mat, ax, ay, az, bx, by, bz,
                        lx1*gm, ly1*gm, lz1*gm, rx1*gm, ry1*gm, rz1*gm,
                        lx2*gm, ly2*gm, lz2*gm, rx2*gm, ry2*gm, rz2*gm,
                        cr, cg, cb,
                        aHead * GLOW_A, aTail * GLOW_A);
            }
        }
        } finally {
            // Restores the matrix stack that was pushed before the try.
            ms.method_22909();
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // УТИЛИТЫ
    // ═══════════════════════════════════════════════════════════════

    private static float wingWidth(float t) {
        // Piecewise linear: rises from START_WING at t = 0 to MAX_WING at PEAK_T, then falls to 0
        // at t = 1. t = 0.15 gives 0.06 + 0.29 * 0.5 = 0.205, and t = 0.65 gives 0.35 * 0.5 =
        // 0.175.
        if (t < PEAK_T)
            return START_WING + (MAX_WING - START_WING) * (t / PEAK_T);
        return MAX_WING * (1f - (t - PEAK_T) / (1f - PEAK_T));
    }

    /**
     * Writes the segment as two four-vertex faces with opposite winding, so it shows from both
     * sides. Head vertices take aHead and tail vertices aTail, which blends the alpha along the
     * segment.
     */
    private static void addQuad(
            class_4588 b, Matrix4f mat,
            float ax, float ay, float az,
            float bx, float by, float bz,
            float lx1, float ly1, float lz1,
            float rx1, float ry1, float rz1,
            float lx2, float ly2, float lz2,
            float rx2, float ry2, float rz2,
            float r, float g, float bl,
            float aHead, float aTail
    ) {

        // Лицевая сторона
        addVertex(b, mat, ax + lx1, ay + ly1, az + lz1, r, g, bl, aHead);
        addVertex(b, mat, ax + rx1, ay + ry1, az + rz1, r, g, bl, aHead);
        addVertex(b, mat, bx + rx2, by + ry2, bz + rz2, r, g, bl, aTail);
        addVertex(b, mat, bx + lx2, by + ly2, bz + lz2, r, g, bl, aTail);

        // Обратная сторона
        addVertex(b, mat, bx + lx2, by + ly2, bz + lz2, r, g, bl, aTail);
        addVertex(b, mat, bx + rx2, by + ry2, bz + rz2, r, g, bl, aTail);
        addVertex(b, mat, ax + rx1, ay + ry1, az + rz1, r, g, bl, aHead);
        addVertex(b, mat, ax + lx1, ay + ly1, az + lz1, r, g, bl, aHead);
    }

    private static void addVertex(
            class_4588 b, Matrix4f mat,
            float x, float y, float z,
            float r, float g, float bl, float a
    ) {
        // Transforms the position by the pose matrix, sets the colour, then finishes the vertex.
        b.method_22918(mat, x, y, z)
                .method_22915(r, g, bl, a)
                .method_1344();
    }
}
