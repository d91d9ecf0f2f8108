/*
 * Draws CanaryCryEntity as a sonic-boom ring through WeaponsUtil.renderSonicBoom, which supplies
 * the geometry. This method computes the age, the growing radius and the camera yaw and pitch, so
 * the ring turns to face the viewer every frame. The push and pop wrap the call in try/finally so
 * the stack stays balanced even if the call throws, and the superclass render runs afterwards.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.ability.effect.client.WeaponsUtil;
import bond.thematic.mod.entity.living.CanaryCryEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class CanaryCryEntityRenderer extends class_897<CanaryCryEntity> {

    public CanaryCryEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(CanaryCryEntity entity) {
        return class_1059.field_5275;
    }

    @Override
    public void method_3936(CanaryCryEntity entity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        matrixStack.method_22903();
        try {
            // field_6012 plus tickDelta gives a fractional age, so the growth and animation are
            // smooth between ticks.
            float currentAge = entity.field_6012 + tickDelta;
            
            // Get camera to face the ring/beam towards it ("allineata con la nostra visuale")
            class_310 client = class_310.method_1551();
            class_4184 camera = client.field_1773.method_19418();
            float renderYaw = camera.method_19330();
            float renderPitch = camera.method_19329();

            // Expansion: Canary Cry wave-like shockwave expanding from entity coordinate origin
            float radius = 0.02f + currentAge * 0.2f;
            // The radius grows by 0.2 per tick from 0.02 and is clamped at 2.0, reached at age
            // 9.9; age 5, for example, gives 1.02.
            if (radius > 2.0f) radius = 2.0f;

            WeaponsUtil.renderSonicBoom(
                matrixStack,
                vertexConsumerProvider,
                radius,
                currentAge,
                true,
                1.2f,
                renderYaw,
                renderPitch,
                24,
                16,
                0.05f
            );

        } finally {
            matrixStack.method_22909();
        }
        // This runs after the pop, so the superclass sees the stack exactly as it was passed in.
        super.method_3936(entity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }
}
