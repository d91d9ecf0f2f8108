// Stand-in for Fabric API's BuiltinItemRendererRegistry: where items get a code renderer; nothing draws here, so the
// renderers are not kept.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

public final class BuiltinItemRendererRegistry {
    public static final BuiltinItemRendererRegistry INSTANCE = new BuiltinItemRendererRegistry();

    private BuiltinItemRendererRegistry() {
    }

    /**
     * A second renderer for one item passes here, while Fabric API throws.
     */
    public void register(class_1935 item, DynamicItemRenderer renderer) {
    }

    @FunctionalInterface
    public interface DynamicItemRenderer {
        void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
    }
}
