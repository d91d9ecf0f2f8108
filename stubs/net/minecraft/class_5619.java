// Stand-in for Minecraft's EntityRenderers (class_5619): the renderer factory of each entity type, built into renderers on a
// client resource reload.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    /** A second registration for the same type replaces the first. */
    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
    }

    /** One renderer for each registered type, built from the context. */
    public static Map<class_1299<?>, class_897<?>> method_32176(class_5617.class_5618 ctx) {
        Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
        // A failing factory's exception passes through as is; Minecraft wraps it, naming the type.
        FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(ctx)));
        return renderers;
    }
}
