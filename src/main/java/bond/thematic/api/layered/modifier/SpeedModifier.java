package bond.thematic.api.layered.modifier;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Vec3f;

/**
 * Plays the wrapped animation at a multiple of normal speed: 2 ticks it twice per game tick, 0.5
 * every other tick. A speed of 0 or less freezes it.
 */
public class SpeedModifier extends AbstractModifier {
    public float speed;
    // Ticks owed to the wrapped animation but not yet given, always below 1.
    private float delta = 0f;

    public SpeedModifier(float speed) {
        this.speed = speed;
    }

    @Override
    public void tick() {
        if (anim == null || speed <= 0f) return;
        delta += speed;
        // For example, at speed 0.5 the first tick leaves delta 0.5. The second reaches 1, ticks
        // once and drops back to 0.
        while (delta >= 1f) {
            anim.tick();
            delta -= 1f;
        }
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        if (anim == null) return value0;
        // When frozen, the pose stays at the owed fraction and does not move between ticks.
        float scaledDelta = speed > 0f ? delta + tickDelta * speed : delta;
        return anim.get3DTransform(modelName, type, scaledDelta, value0);
    }
}
