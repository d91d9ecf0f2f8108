// Stand-in for Minecraft's LivingEntityRenderer (class_922): keeps its model and feature layers; renders nothing.
// It is an entity renderer over class_1297 with its typed forms beside it (method_4054, method_3931(T), method_3926(T)):
// the mod's living renderers override both the typed forms and the erased method_3936(class_1297, ...).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<class_1297> implements class_3883<T, M> {
    protected M field_4737;
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    public final boolean method_4046(class_3887<T, M> feature) {
        return field_4738.add(feature);
    }

    @Override
    public M method_4038() {
        return field_4737;
    }

    @Override
    public abstract class_2960 method_3931(T entity);

    @Override
    @SuppressWarnings("unchecked")
    public class_2960 method_3931(class_1297 entity) {
        return method_3931((T) entity);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_3936(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4054((T) entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    // shouldFlipUpsideDown: entities named Dinnerbone or Grumm are drawn upside down.
    public static boolean method_38563(class_1309 entity) {
        String name = entity.method_5477().getString();
        return "Dinnerbone".equals(name) || "Grumm".equals(name);
    }

    // getAnimationProgress: ticks lived, with the partial tick.
    protected float method_4045(T entity, float tickDelta) {
        return entity.field_6012 + tickDelta;
    }

    // setupTransforms: turn to the body's yaw, and flip the upside-down ones.
    protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta) {
        // No dying, sleeping or spinning turns here, unlike Minecraft's setupTransforms.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f - bodyYaw));
        if (method_38563(entity)) {
            matrices.method_46416(0.0f, entity.method_17682() + 0.1f, 0.0f);
            matrices.method_22907(class_7833.field_40718.rotationDegrees(180.0f));
        }
    }

    // scale: no extra scaling by default.
    protected void method_4042(T entity, class_4587 matrices, float amount) {
    }

    protected float method_4044(T entity, float tickDelta) {
        // Always 0 in this stub; Minecraft gives the entity's hand swing progress.
        return 0.0f; // swing animation is not simulated
    }
}
