package bond.thematic.api.layered;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Vec3f;

/**
 * Something that moves a player's parts: it is ticked once per game tick and asked, each frame,
 * for the transform of a part given the pose the part has so far.
 */
public interface IAnimation {

    /** An inactive animation is skipped: it is neither asked for transforms nor kept alive. */
    boolean isActive();

    /**
     * Called once per game tick. The default does nothing, for animations that keep no time of
     * their own.
     */
    default void tick() {
    }

    /**
     * The part's transform of the given type after this animation, starting from value0 (the pose
     * before it). Rotations are in radians. An animation that does not move the part returns
     * value0.
     */
    Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0);
}
