// Stand-in for Minecraft's BlockEntityRendererFactories (class_5616): the renderer factory registered per block entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private class_5616() {
    }

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
    }

    /** One renderer for each registered type, built from the context. */
    public static Map<class_2591<?>, class_827<?>> method_32145(class_5614.class_5615 ctx) {
        Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();
        // A failing factory's exception passes through as is; Minecraft wraps it, naming the type.
        FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(ctx)));
        return renderers;
    }
}
