// Stand-in for Minecraft's DrawContext (class_332): keeps its matrix stack and scissor stack; every draw call draws nothing.
// Text draws return the x just past the text, as the real ones do.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Optional;

public class class_332 {
    private final class_310 client;
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers;
    private final Deque<int[]> scissors = new ArrayDeque<>();

    public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {
        this.client = client;
        this.vertexConsumers = vertexConsumers;
    }

    public class_4587 method_51448() { return matrices; }
    public class_4597.class_4598 method_51450() { return vertexConsumers; }
    public int method_51421() { return client.method_22683().method_4486(); }
    public int method_51443() { return client.method_22683().method_4502(); }

    /**
     * This only records the rectangle, unlike Minecraft, which also clips it to the enclosing
     * scissor rectangle and applies it to rendering.
     */
    public void method_44379(int x1, int y1, int x2, int y2) { scissors.push(new int[] {x1, y1, x2, y2}); }
    public void method_44380() { scissors.pop(); }

    /**
     * The colour is ignored here, unlike Minecraft, where it sets the shader colour that tints
     * later draws.
     */
    public void method_51422(float red, float green, float blue, float alpha) { }
    public void method_25294(int x1, int y1, int x2, int y2, int color) { }
    public void method_49601(int x, int y, int width, int height, int color) { }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) { return x + renderer.method_27525(text) + 1; }
    public int method_25303(class_327 renderer, String text, int x, int y, int color) { return x + renderer.method_1727(text) + 1; }
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) { }
    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) { }
    public int method_51430(class_327 renderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return x + renderer.method_30880(text) + (shadow ? 1 : 0);
    }

    public void method_51438(class_327 renderer, class_2561 text, int x, int y) { }
    public void method_51437(class_327 renderer, List<class_2561> lines, Optional<?> data, int x, int y) { }

    public void method_51427(class_1799 stack, int x, int y) { }
    public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) { }
    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) { }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) { }
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { }
    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) { }
}
