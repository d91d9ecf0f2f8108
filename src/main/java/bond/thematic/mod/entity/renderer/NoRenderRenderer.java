package bond.thematic.mod.entity.renderer;

import net.minecraft.class_1059;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Renderer for entities that show themselves only through the particles they spawn: it draws
 * nothing, but lets the type have a registered renderer.
 */
public class NoRenderRenderer<T extends class_1297> extends class_897<T> {

    public NoRenderRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return class_1059.field_5275;
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
