// Stand-in for Minecraft's ItemRenderer (class_918): renders nothing.
package net.minecraft;

public class class_918 {
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
    }

    // The buffer for an item's layer; the glint variants are not drawn here, so it is the layer's own buffer.
    public static class_4588 method_27952(class_4597 provider, class_1921 layer, boolean solid, boolean glint) {
        return provider.getBuffer(layer);
    }
}
