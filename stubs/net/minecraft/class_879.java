// Stand-in for Minecraft's BatEntityRenderer (class_879): a mob renderer for bats; renders nothing.
package net.minecraft;

public class class_879 extends class_922<class_1420, class_583<class_1420>> {
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/entity/bat.png");

    public class_879(class_5617.class_5618 ctx) {
        super(ctx, null, 0.25f);
    }

    @Override
    public class_2960 method_3931(class_1420 bat) {
        return TEXTURE;
    }

    // The mob-renderer forms of shouldRender and render.
    public boolean method_4068(class_1308 mob, class_4604 frustum, double x, double y, double z) {
        // Always true here; Minecraft culls against the frustum.
        return true;
    }

    public void method_4072(class_1308 mob, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
