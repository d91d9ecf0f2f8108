package bond.thematic.api.vfx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4587;

/**
 * Client-side VFX manager. Giữ danh sách instance đang chạy và render mỗi frame.
 *
 * Rendering: vẽ ở render thread, sau entities.
 *
 * Vòng đời tính bằng client tick, không dùng wall-clock.
 *
 * Session lookup: sessionId → VfxInstance. Cho phép kill riêng lẻ.
 * Fire-and-forget không cần sessionId — tự hết sau duration.
 */
public class VfxManager {

    /**
     * Every instance lives in INSTANCES; only those with a non-empty sessionId are also kept in
     * SESSIONS.
     */
    private static final List<VfxInstance>    INSTANCES = new ArrayList<>();
    private static final Map<String, VfxInstance> SESSIONS   = new HashMap<>();

    // Giới hạn an toàn — bỏ qua spawn mới nếu quá nhiều
    private static final int MAX_INSTANCES = 200;
    // 64 blocks — xa hơn khoảng này thì không render.
    private static final double MAX_RENDER_DIST_SQ = 64.0 * 64.0;

    // ── Khởi tạo ────────────────────────────────────────────────────────────

    private static boolean initialized = false;

    /**
     * The guard keeps repeated calls from registering the tick and render listeners twice.
     */
    public static void init() {
        if (initialized) return;
        initialized = true;

        ClientTickEvents.END_CLIENT_TICK.register(client -> tick());
        WorldRenderEvents.AFTER_ENTITIES.register(VfxManager::render);
    }

    // ── Public API (client-internal) ─────────────────────────────────────────

    public static synchronized void spawn(VfxConfig config, class_243 pos, class_243 velocity, String sessionId, long seed) {
        // At the cap a new spawn is dropped, not queued; a session spawn refused here leaves any
        // earlier session with that id running.
        if (INSTANCES.size() >= MAX_INSTANCES) return;

        VfxInstance inst = new VfxInstance(config, pos, velocity, sessionId, seed);
        if (!sessionId.isEmpty()) {
            // Kill session cũ cùng tên trước khi register mới
            VfxInstance existing = SESSIONS.get(sessionId);
            // The replaced instance stays in INSTANCES until the next tick removes it as expired.
            if (existing != null) existing.kill();
            SESSIONS.put(sessionId, inst);
        }
        INSTANCES.add(inst);
    }

    /** Xóa VFX session theo sessionId. No-op nếu không tồn tại. */
    public static synchronized void stopSession(String sessionId) {
        VfxInstance inst = SESSIONS.remove(sessionId);
        if (inst != null) inst.kill();
    }

    // ── Tick & Render ─────────────────────────────────────────────────────────

    private static void tick() {
        Iterator<VfxInstance> it = INSTANCES.iterator();
        while (it.hasNext()) {
            VfxInstance inst = it.next();
            inst.tick();
            if (inst.isExpired()) {
                // Removing by both key and value keeps a killed instance from evicting the newer
                // session that replaced it under the same id.
                if (!inst.sessionId().isEmpty()) SESSIONS.remove(inst.sessionId(), inst);
                it.remove();
            }
        }
    }

    private static void render(WorldRenderContext ctx) {
        class_4184 cam = ctx.camera();
        if (cam == null) return;
        class_243 camPos = cam.method_19326();

        class_4587 matrices   = ctx.matrixStack();
        float       tickDelta  = ctx.tickDelta();

        // This emptiness check runs outside the lock; the snapshot taken below is what the loop
        // works on.
        if (INSTANCES.isEmpty()) return;

        // Snapshot để tránh concurrent modification
        List<VfxInstance> snapshot;
        synchronized (VfxManager.class) {
            snapshot = new ArrayList<>(INSTANCES);
        }

        for (VfxInstance inst : snapshot) {
            // An instance killed after the snapshot is skipped here.
            if (inst.isExpired()) continue;

            double distSq = inst.pos().method_1025(camPos);
            // The distance is compared squared, so the limit is 64 blocks straight-line from the
            // camera.
            if (distSq > MAX_RENDER_DIST_SQ) continue;

            // Every push has a matching pop, which leaves the shared matrix stack as it was found
            // for later renderers.
            matrices.method_22903();
            // Translating by the offset from the camera puts the instance at its origin in
            // camera-relative space.
            matrices.method_22904(
                    inst.pos().field_1352 - camPos.field_1352,
                    inst.pos().field_1351 - camPos.field_1351,
                    inst.pos().field_1350 - camPos.field_1350
            );

            VfxRenderers.render(inst, matrices, ctx.consumers(), tickDelta);

            matrices.method_22909();
        }
    }
}
