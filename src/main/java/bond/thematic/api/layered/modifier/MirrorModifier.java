package bond.thematic.api.layered.modifier;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Vec3f;

/**
 * Plays the wrapped animation left-right mirrored: a left part takes the moves of its right twin
 * and the other way round, reflected across the body's middle plane (x flips for positions, yaw
 * and roll flip for rotations, the bend axis flips).
 */
public class MirrorModifier extends AbstractModifier {
    private final boolean enabled;

    public MirrorModifier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        if (!enabled) return super.get3DTransform(modelName, type, tickDelta, value0);
        // The pose goes into the twin's mirrored frame, through the animation, and back again.
        Vec3f mirroredIn = mirror(type, value0);
        Vec3f result = super.get3DTransform(twin(modelName), type, tickDelta, mirroredIn);
        return mirror(type, result);
    }

    /** "leftArm" gives "rightArm", "armorRightLeg" gives "armorLeftLeg"; other names stay. */
    static String twin(String name) {
        // Lower-case forms are checked first. Once one form matches, all its occurrences are
        // swapped and the other forms are left as they are.
        if (name.contains("left")) return name.replace("left", "right");
        if (name.contains("right")) return name.replace("right", "left");
        if (name.contains("Left")) return name.replace("Left", "Right");
        if (name.contains("Right")) return name.replace("Right", "Left");
        return name;
    }

    private static Vec3f mirror(TransformType type, Vec3f value) {
        return switch (type) {
            case POSITION -> new Vec3f(-value.getX(), value.getY(), value.getZ());
            case ROTATION -> new Vec3f(value.getX(), -value.getY(), -value.getZ());
            case BEND -> new Vec3f(-value.getX(), value.getY(), value.getZ());
            // Scale is the same on both sides.
            case SCALE -> value;
        };
    }
}
