package bond.thematic.api.vfx;

/**
 * Only ONCE expires on its own; LOOP and HOLD stay alive until kill() is called on them.
 */
public enum VfxLifecycle {
    /**
     * Spawn duration, then despawn automatically (default).
     */
    ONCE,

    /**
     * Repeat all time, need {@code VfxManager.stopSession(sessionId)} to stop.
     * Use for aura, trail, overlay VFX.
     */
    LOOP,

    /**
     * Không tự hết hạn theo duration; giữ cho đến khi session bị stop.
     */
    HOLD
}
