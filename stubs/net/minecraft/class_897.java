// Stand-in for Minecraft's EntityRenderer (class_897): keeps its dispatcher and shadow settings; renders nothing.
package net.minecraft;

/**
 * Unlike Minecraft, this renders nothing, skips frustum culling and gives block light zero.
 */
public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;
    protected float field_4673;

    protected class_897(class_5617.class_5618 ctx) {
        this.field_4676 = ctx.dispatcher;
    }

    public abstract class_2960 method_3931(T entity);

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        return true;
    }

    protected int method_24087(T entity, class_2338 pos) {
        return 0;
    }
}
