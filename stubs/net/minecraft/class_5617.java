// Stand-in for Minecraft's EntityRendererFactory (class_5617): builds a renderer from the client's render context.
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    // Context: what a renderer is built from.
    class class_5618 {
        public final class_898 dispatcher;
        public final class_918 itemRenderer;
        public final class_1092 modelManager;

        public class_5618(class_898 dispatcher, class_918 itemRenderer, class_1092 modelManager) {
            this.dispatcher = dispatcher;
            this.itemRenderer = itemRenderer;
            this.modelManager = modelManager;
        }

        public class_630 method_32167(class_5601 layer) {
            return new class_630(Map.of()); // a fresh, empty tree per model: no layer data is loaded
        }

        public class_918 method_32168() {
            return itemRenderer;
        }

        public class_1092 method_48481() {
            return modelManager;
        }
    }
}
