package bond.thematic.api.util;

import virtuoel.pehkui.api.ScaleType;

/**
 * A Pehkui scale type paired with the scale an ability holds it at, kept under an id until the
 * ability removes it.
 */
public class ScaleTypeInstance {
    /**
     * Both fields are final; a different scale needs a new instance.
     */
    private final ScaleType scaleType;
    private final float scale;

    public ScaleTypeInstance(ScaleType scaleType, float scale) {
        this.scaleType = scaleType;
        this.scale = scale;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public float getScale() {
        return scale;
    }
}
