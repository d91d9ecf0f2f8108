// Stand-in for Minecraft's Block (class_2248): settings, a state manager built from its properties and a
// default state.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    /** The block item made for each block, filled as block items are made. */
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        this.defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }

    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }

    public final class_2680 method_9564() { return defaultState; }

    protected final void method_9590(class_2680 state) { this.defaultState = state; }

    public class_2680 method_9605(class_1750 context) { return defaultState; }

    public void method_9568(class_1799 stack, class_1922 world, List<class_2561> tooltip, class_1836 options) { }

    public class_1792 method_8389() { return BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162); }

    /** This block's default state with every property that {@code state} shares copied over. */
    public class_2680 method_34725(class_2680 state) {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>(defaultState.values);
        for (Map.Entry<class_2769<?>, Comparable<?>> e : state.values.entrySet()) {
            if (values.containsKey(e.getKey())) values.put(e.getKey(), e.getValue());
        }
        return field_10647.stateFor(values);
    }

    public float method_36555() { return settings.hardness; }

    public class_5250 method_9518() { return class_2561.method_43471(method_9539()); }

    protected void method_9583(class_3218 world, class_2338 pos, int size) { }

    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? "block.unregistered" : "block." + id.method_12836() + "." + id.method_12832();
    }

    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? "unregistered" : id.toString()) + "}";
    }

    /** Cuboid shape from coordinates in pixels (0 to 16). */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** Drops the block's loot; loot tables are not loaded here, so nothing drops. */
    public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) { }
}
