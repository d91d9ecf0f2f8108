// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldowns counted in ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, int[]> entries = new HashMap<>();
    private int tick;

    /** Start and end tick of each cooldown. */
    public void method_7906(class_1792 item, int duration) {
        entries.put(item, new int[]{tick, tick + duration});
    }

    public boolean method_7904(class_1792 item) { return method_7905(item, 0.0f) > 0.0f; }

    public float method_7905(class_1792 item, float tickDelta) {
        int[] e = entries.get(item);
        if (e == null) return 0.0f;
        float total = e[1] - e[0];
        float left = e[1] - (tick + tickDelta);
        return total <= 0 ? 0.0f : class_3532.method_15363(left / total, 0.0f, 1.0f);
    }

    public void method_7903() {
        tick++;
        entries.values().removeIf(e -> e[1] <= tick);
    }
}
