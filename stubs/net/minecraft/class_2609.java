// Stand-in for Minecraft's AbstractFurnaceBlockEntity (class_2609): knows which items burn as fuel.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2609 extends class_2586 {
    /** Fuel burn times by item, in ticks: the vanilla fuels among the items the stand-in defines. */
    private static final Map<class_1792, Integer> FUEL_TIMES = new HashMap<>(Map.of(
            class_1802.field_8713, 1600, class_1802.field_8894, 2400, class_1802.field_8600, 100, class_1802.field_8121, 300));

    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }

    public static Map<class_1792, Integer> method_11196() { return new HashMap<>(FUEL_TIMES); }

    public static boolean method_11195(class_1799 stack) { return FUEL_TIMES.containsKey(stack.method_7909()); }
}
