// Stand-in for Minecraft's FlyingItemEntityRenderer (class_953): renders nothing.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    /**
     * Ignores scale and lit, which Minecraft's renderer keeps.
     */
    public class_953(class_5617.class_5618 ctx, float scale, boolean lit) {
        super(ctx);
    }

    public class_953(class_5617.class_5618 ctx) {
        this(ctx, 1.0f, false);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return class_1059.field_5275;
    }
}
