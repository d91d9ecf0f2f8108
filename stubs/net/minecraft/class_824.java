// Stand-in for Minecraft's BlockEntityRenderDispatcher (class_824): the block entity renderers by type, built on a client reload.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_824 {
    public final Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();

    /** A client resource reload builds the renderer of every block entity type. */
    public void method_14491(class_3300 manager) {
        renderers.clear();
        renderers.putAll(class_5616.method_32145(new class_5614.class_5615(this, class_310.method_1551().method_1480())));
    }
}
