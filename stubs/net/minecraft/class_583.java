// Stand-in for Minecraft's EntityModel (class_583): a model of an entity with its pose state; renders nothing.
package net.minecraft;

import java.util.function.Function;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public float field_3447;
    public boolean field_3449;
    public boolean field_3448 = true;

    protected class_583() {
        this(class_1921::method_23578);
    }

    protected class_583(Function<class_2960, class_1921> layerFactory) {
        super(layerFactory);
    }

    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);
}
