package bond.thematic.api.layered.modifier;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Vec3f;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * Adds per-part adjustments, asked from the source each frame, on top of the wrapped animation.
 * The adjustment fades in after the modifier starts (getFadeIn). With fadeOut set, the layer does
 * not stop at once when the wrapped animation ends: its last pose is blended back to the pose
 * below over that many ticks (getFadeOut gives the strength left), then the layer ends.
 */
public class AdjustmentModifier extends AbstractModifier {
    private static final int DEFAULT_FADE_IN = 5;

    protected Function<String, Optional<PartModifier>> source;
    private int age = 0;
    private int fadeOutLength = 0;
    // Ticks since the wrapped animation ended, or -1 while it still plays.
    private int fadeOutTime = -1;
    // The last pose the wrapped animation gave, by part and transform, for the fade-out.
    private final Map<String, Vec3f> lastPose = new HashMap<>();

    public AdjustmentModifier(Function<String, Optional<PartModifier>> source) {
        this.source = source;
    }

    /** Fade the layer out over the given ticks once the wrapped animation ends; 0 ends it at once. */
    public void fadeOut(int ticks) {
        this.fadeOutLength = Math.max(0, ticks);
    }

    /** Strength of the adjustment at t ticks after the modifier started. */
    protected float getFadeIn(float t) {
        // With the default of 5 ticks, t of 2.5 gives half strength. From t 5 on, the strength is
        // full.
        return Math.min(1f, t / DEFAULT_FADE_IN);
    }

    /** Strength the layer keeps at t ticks into the fade-out. */
    protected float getFadeOut(float t) {
        // For example, with fadeOutLength 10, 4 ticks in keeps 0.6 of the layer. A length of 0 or
        // less keeps nothing.
        return fadeOutLength <= 0 ? 0f : Math.max(0f, 1f - t / fadeOutLength);
    }

    private boolean fadingOut() {
        return fadeOutTime >= 0;
    }

    @Override
    public boolean isActive() {
        // While fading, the layer stays active until fadeOutLength ticks have passed, whatever the
        // wrapped animation reports.
        if (fadingOut()) return fadeOutTime < fadeOutLength;
        return super.isActive();
    }

    @Override
    public void tick() {
        if (fadingOut()) {
            fadeOutTime++;
            // Once the fade-out has started, the wrapped animation and age are no longer ticked.
            return;
        }
        super.tick();
        age++;
        // Checked after the wrapped tick, so the fade starts on the tick the animation ended. With
        // fadeOutLength 0, the layer ends together with it.
        if (!super.isActive() && fadeOutLength > 0) {
            fadeOutTime = 0;
        }
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        // One last pose is kept per part and transform type.
        String key = modelName + "/" + type;
        Vec3f pose;
        if (fadingOut()) {
            pose = lastPose.getOrDefault(key, value0);
        } else {
            pose = super.get3DTransform(modelName, type, tickDelta, value0);
            // Stores the pose before the adjustment, so during the fade-out the adjustment is
            // added afresh each frame.
            lastPose.put(key, pose);
        }

        Optional<PartModifier> adjustment = source.apply(modelName);
        if (adjustment.isPresent()) {
            // age stops when the fade-out starts, so the adjustment's strength does not grow while
            // the layer fades.
            float strength = getFadeIn(age + tickDelta);
            Vec3f add = switch (type) {
                case ROTATION -> adjustment.get().rotation();
                case SCALE -> adjustment.get().scale();
                case POSITION -> adjustment.get().offset();
                // Bends are never adjusted.
                case BEND -> Vec3f.ZERO;
            };
            pose = pose.add(add.scale(strength));
        }

        if (fadingOut()) {
            // Blends from the pose below toward the held, adjusted pose, as getFadeOut shrinks
            // toward 0.
            return value0.lerp(pose, getFadeOut(fadeOutTime + tickDelta));
        }
        return pose;
    }
}
