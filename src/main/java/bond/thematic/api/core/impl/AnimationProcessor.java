package bond.thematic.api.core.impl;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Pair;
import bond.thematic.api.core.util.Vec3f;
import bond.thematic.api.layered.IAnimation;

/**
 * Reads an animation for the frame being drawn: it keeps the frame's tick delta so the renderer
 * can ask for transforms by part name alone.
 */
public class AnimationProcessor {
    private final IAnimation animation;
    /**
     * Stays 0 until set, and keeps the last value set, so it must be updated before each frame's
     * lookups.
     */
    private float tickDelta = 0f;

    public AnimationProcessor(IAnimation animation) {
        this.animation = animation;
    }

    public void tick() {
        animation.tick();
    }

    public boolean isActive() {
        return animation.isActive();
    }

    public void setTickDelta(float tickDelta) {
        this.tickDelta = tickDelta;
    }

    public Vec3f get3DTransform(String modelName, TransformType type, Vec3f value0) {
        return animation.get3DTransform(modelName, type, tickDelta, value0);
    }

    /** The part's bend as (axis angle, bend angle); (0, 0) when it is not bent. */
    public Pair<Float, Float> getBend(String modelName) {
        // BEND starts from zero, so an unbent part gives (0, 0); the third component is dropped.
        Vec3f bend = get3DTransform(modelName, TransformType.BEND, Vec3f.ZERO);
        return new Pair<>(bend.getX(), bend.getY());
    }
}
