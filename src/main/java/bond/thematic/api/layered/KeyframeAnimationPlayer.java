package bond.thematic.api.layered;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.data.KeyframeAnimation;
import bond.thematic.api.core.util.Vec3f;

/**
 * Plays one KeyframeAnimation: counts its ticks and reads the part channels at the current tick
 * plus the frame's tick delta. Positions are offsets added to the incoming pose; rotation, scale
 * and bend channels replace the incoming value on the axes they key.
 */
public class KeyframeAnimationPlayer implements IActualAnimation<KeyframeAnimationPlayer> {
    private final KeyframeAnimation data;
    private int currentTick;
    private boolean running = true;

    public KeyframeAnimationPlayer(KeyframeAnimation animation) {
        this(animation, 0);
    }

    /** Starts part way in, at the given tick. */
    public KeyframeAnimationPlayer(KeyframeAnimation animation, int startTick) {
        if (animation == null) throw new IllegalArgumentException("Animation can not be null");
        this.data = animation;
        // A negative start tick begins at 0. A play-once animation started past its end is never
        // active.
        this.currentTick = Math.max(0, startTick);
        if (this.currentTick > animation.getEndTick() && animation.getLoopType() == KeyframeAnimation.LoopType.PLAY_ONCE) {
            this.running = false;
        }
    }

    @Override
    public boolean isActive() {
        return running;
    }

    @Override
    public void tick() {
        if (!running) return;
        currentTick++;
        // The end tick itself still plays. With end 20, ticks 0 to 20 show, and tick 21 wraps,
        // holds or stops.
        if (currentTick > data.getEndTick()) {
            switch (data.getLoopType()) {
                case LOOP -> currentTick = 0;
                case HOLD_ON_LAST_FRAME -> currentTick = data.getEndTick();
                // PLAY_ONCE, and any other loop type, stops here. An inactive player then returns
                // value0 for every part.
                default -> running = false;
            }
        }
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        KeyframeAnimation.Part part = data.getPart(modelName);
        if (!running || part == null || !part.isEnabled(type)) return value0;
        // A held last frame does not creep past the end between ticks.
        float time = data.getLoopType() == KeyframeAnimation.LoopType.HOLD_ON_LAST_FRAME && currentTick >= data.getEndTick()
                ? currentTick : currentTick + tickDelta;

        float[] value = {value0.getX(), value0.getY(), value0.getZ()};
        for (int axis = 0; axis < 3; axis++) {
            KeyframeAnimation.Channel channel = part.get(type, axis);
            // An axis without keys keeps the incoming value.
            if (!channel.isEnabled()) continue;
            if (type == TransformType.POSITION) {
                // A position is read against 0 and added, so keys act as offsets. Other channels
                // get the incoming axis value, and their result replaces it.
                value[axis] += channel.valueAt(time, 0f);
            } else {
                value[axis] = channel.valueAt(time, value[axis]);
            }
        }
        return new Vec3f(value[0], value[1], value[2]);
    }
}
