package bond.thematic.api.vfx;

import net.minecraft.class_243;

/**
 * Một particle emitter đang chạy tại vị trí cố định trong world.
 *
 * Với fire-and-forget: mỗi caller tạo instance riêng.
 * Với session-based:   caller giữ ref qua sessionId, stopSession() sẽ xóa hoàn toàn.
 *
 * progress() = age / config.duration(), clamped [0,1] — dùng cho scaling/opacity theo vòng đời.
 * isAlive()  = false khi bị kill, hoặc khi ONCE hết duration (LOOP/HOLD không hết hạn theo thời gian)
 */
public class VfxInstance {
    private final VfxConfig config;
    private class_243 pos;
    /**
     * May be null; tick then leaves pos in place.
     */
    private final class_243 velocity;
    private int             age;
    private final String    sessionId;
    private final long      seed;
    private boolean         killed;

    VfxInstance(VfxConfig config, class_243 pos, class_243 velocity, String sessionId, long seed) {
        this.config    = config;
        this.pos       = pos;
        this.velocity  = velocity;
        this.sessionId = sessionId;
        this.seed      = seed;
        this.age       = 0;
    }

    public VfxConfig config()    { return config;    }
    public class_243 pos()       { return pos;       }
    public String    sessionId() { return sessionId; }
    public long      seed()      { return seed;      }
    public int       age()       { return age;       }

    /** Tiến độ 0.0 → 1.0 dựa theo duration. Dùng cho scale/opacity. */
    public float progress() {
        // A zero or negative duration counts as fully complete, which also avoids dividing by
        // zero.
        if (config.duration() <= 0) return 1.0f;
        return Math.min(1.0f, (float) age / config.duration());
    }

    public boolean isAlive() {
        if (killed) return false;
        return switch (config.lifecycle()) {
            // With ONCE and duration 30, ages 0 to 29 are alive, and the instance is removed on
            // the tick that raises age to 30.
            case ONCE -> age < config.duration();
            case LOOP, HOLD -> true;  // không bị expire bởi thời gian; bị kill thủ công qua session
        };
    }

    public boolean isExpired() { return !isAlive(); }

    /** Gọi mỗi tick để advance age. */
    void tick() {
        // Age grows by one per client tick, so a ONCE instance lives exactly duration ticks.
        age++;
        // An instance at the exact origin never moves.
        if (!pos.equals(class_243.field_1353) && velocity != null && !velocity.equals(class_243.field_1353)) {
            pos = pos.method_1019(velocity);
        }
    }

    /** Đánh dấu instance này để xóa ở tick kế tiếp (dùng khi session stopped). */
    void kill() {
        killed = true;
        // Setting age to the maximum pins progress() at 1.
        age = Integer.MAX_VALUE;
    }
}
