// Stand-in for Minecraft's SpawnRestriction (class_1317): where each entity type may naturally spawn, held per type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private static final Map<class_1299<?>, class_4306<?>> PREDICATES = new HashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        // Location and heightmap are dropped; Minecraft stores them too.
        if (PREDICATES.putIfAbsent(type, predicate) != null) throw new IllegalStateException("Duplicate registration for type " + type);
    }

    /** Whether a mob of the type may spawn there; types without a restriction always may. */

    public enum class_1319 {
        field_6317
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
