// Stand-in for Minecraft's BlockEntityRendererFactory (class_5614): builds a block entity renderer from the render context.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 ctx);

    // Context: what a block entity renderer is built from.
    class class_5615 {
        public class_5615(class_824 renderDispatcher, class_918 itemRenderer) {
        }

        public class_630 method_32140(class_5601 layer) {
            return new class_630(java.util.Map.of()); // a fresh, empty tree per model: no layer data is loaded
        }
    }
}
