// Stand-in for Minecraft's FlyingItemEntityRenderer (class_953): keeps its item renderer, scale and lighting flag; renders nothing.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    protected final class_918 itemRenderer;
    protected final float scale;
    protected final boolean lit;

    public class_953(class_5617.class_5618 ctx, float scale, boolean lit) {
        super(ctx);
        this.itemRenderer = ctx.method_32168();
        this.scale = scale;
        this.lit = lit;
    }

    public class_953(class_5617.class_5618 ctx) {
        this(ctx, 1.0f, false);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return class_1059.field_5275;
    }
}
