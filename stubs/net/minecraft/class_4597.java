// Stand-in for Minecraft's VertexConsumerProvider (class_4597): hands out vertex consumers that draw nothing.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    // Immediate: the buffer source a client frame draws through; here every buffer discards its vertices.
    class class_4598 implements class_4597 {
        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return new Discard();
        }

        public void method_22993() {
        }

    }

    final class Discard implements class_4588 {
        public class_4588 method_22912(double x, double y, double z) { return this; }
        public class_4588 method_1336(int r, int g, int b, int a) { return this; }
        public class_4588 method_22913(float u, float v) { return this; }
        public class_4588 method_22917(int u, int v) { return this; }
        public class_4588 method_22921(int u, int v) { return this; }
        public class_4588 method_22914(float x, float y, float z) { return this; }
        public void method_1344() { }
        public void method_22901(int r, int g, int b, int a) { }
        public void method_35666() { }
    }
}
