// Stand-in for Minecraft's EntityModel (class_583): pose state and the layer factory; renders nothing.
package net.minecraft;

import java.util.function.Function;

public abstract class class_583<T extends class_1297> {
    protected final Function<class_2960, class_1921> layerFactory;
    public float field_3447;
    public boolean field_3449;
    public boolean field_3448 = true;

    protected class_583() {
        this(class_1921::method_23578);
    }

    protected class_583(Function<class_2960, class_1921> layerFactory) {
        this.layerFactory = layerFactory;
    }

    public final class_1921 method_23500(class_2960 texture) {
        return layerFactory.apply(texture);
    }

    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
                                     float red, float green, float blue, float alpha);

    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);
}
