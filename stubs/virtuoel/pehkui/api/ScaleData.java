// Stand-in for Pehkui's ScaleData: one entity's value of one scale type. A new target takes effect at once (no tween).
package virtuoel.pehkui.api;

public class ScaleData {
    private float scale;
    private float targetScale;

    public ScaleData(float initial) {
        this.scale = initial;
        this.targetScale = initial;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        this.targetScale = scale;
    }

    public float getTargetScale() {
        return targetScale;
    }

    public void setTargetScale(float targetScale) {
        setScale(targetScale);
    }
}
