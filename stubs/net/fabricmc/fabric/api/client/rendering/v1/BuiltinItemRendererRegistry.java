// Stand-in for Fabric API's BuiltinItemRendererRegistry: keeps the code renderer registered for each item.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

public final class BuiltinItemRendererRegistry {
    public static final BuiltinItemRendererRegistry INSTANCE = new BuiltinItemRendererRegistry();

    private final Map<class_1792, DynamicItemRenderer> renderers = new HashMap<>();

    private BuiltinItemRendererRegistry() {
    }

    /** An item takes one renderer only. */
    public void register(class_1935 item, DynamicItemRenderer renderer) {
        if (renderers.putIfAbsent(item.method_8389(), renderer) != null) {
            throw new IllegalArgumentException("Item " + item.method_8389() + " already has a builtin renderer!");
        }
    }

    @FunctionalInterface
    public interface DynamicItemRenderer {
        void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
    }
}
