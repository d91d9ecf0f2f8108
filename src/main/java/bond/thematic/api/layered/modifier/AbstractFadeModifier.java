package bond.thematic.api.layered.modifier;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Ease;
import bond.thematic.api.core.util.Vec3f;

/**
 * Blends the wrapped animation in from the pose below it over a number of ticks after it starts;
 * subclasses say how strongly the animation shows at each point of the fade.
 */
public abstract class AbstractFadeModifier extends AbstractModifier {
    protected final int length;
    protected int time = 0;

    protected AbstractFadeModifier(int length) {
        this.length = length;
    }

    /** How strongly the animation shows (0 not at all, 1 fully) at progress 0 to 1 of the fade. */
    protected abstract float getAlpha(String modelName, TransformType type, float progress);

    /** A fade-in of the given ticks that follows the easing curve. */
    public static AbstractFadeModifier standardFadeIn(int length, Ease ease) {
        return new AbstractFadeModifier(length) {
            @Override
            protected float getAlpha(String modelName, TransformType type, float progress) {
                return ease.invoke(progress);
            }
        };
    }

    @Override
    public void tick() {
        super.tick();
        // Stops counting at length, so once the fade is done the wrapped output passes through
        // unchanged.
        if (time < length) time++;
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        Vec3f animated = super.get3DTransform(modelName, type, tickDelta, value0);
        // A length of 0 or less means no fade at all.
        if (length <= 0 || time >= length) return animated;
        // For example, length 10, time 4 and tickDelta 0.5 give progress 0.45.
        float progress = Math.min(1f, (time + tickDelta) / length);
        // Alpha 0 gives the pose below (value0), and alpha 1 gives the wrapped animation's pose.
        return value0.lerp(animated, getAlpha(modelName, type, progress));
    }
}
