// Stand-in for Minecraft's BipedEntityModel (class_572): the head, hat, body, arms and legs taken from the root part.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398;
    public final class_630 field_3394;
    public final class_630 field_3391;
    public final class_630 field_3401;
    public final class_630 field_27433;
    public final class_630 field_3392;
    public final class_630 field_3397;
    public boolean field_3400;
    public float field_3396;

    public class_572(class_630 root) {
        this.field_3398 = root.method_32086("head");
        this.field_3394 = root.method_32086("hat");
        this.field_3391 = root.method_32086("body");
        this.field_3401 = root.method_32086("right_arm");
        this.field_27433 = root.method_32086("left_arm");
        this.field_3392 = root.method_32086("right_leg");
        this.field_3397 = root.method_32086("left_leg");
    }

    /**
     * Empty, unlike Minecraft, which sets every part's visibility.
     */
    public void method_2805(boolean visible) { }

    public void method_17086(T entity, float limbAngle, float limbDistance, float tickDelta) {
    }

    /**
     * Only sets the head angles, unlike Minecraft, which also swings the arms and legs and copies
     * the head's pose to the hat.
     */
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3398.field_3675 = headYaw * ((float) Math.PI / 180f);
        field_3398.field_3654 = headPitch * ((float) Math.PI / 180f);
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
    }
}
