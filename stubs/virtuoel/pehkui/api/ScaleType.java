// Stand-in for Pehkui's ScaleType: a kind of scale (base, reach, motion, ...) and each entity's ScaleData for it.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;

public class ScaleType {
    private final float defaultBaseScale;
    private final Map<class_1297, ScaleData> data = new WeakHashMap<>();

    public ScaleType(float defaultBaseScale) {
        this.defaultBaseScale = defaultBaseScale;
    }

    public float getDefaultBaseScale() {
        return defaultBaseScale;
    }

    /** The entity's data for this type, made at the default scale on first use. */
    public ScaleData getScaleData(class_1297 entity) {
        synchronized (data) {
            return data.computeIfAbsent(entity, e -> new ScaleData(defaultBaseScale));
        }
    }
}
