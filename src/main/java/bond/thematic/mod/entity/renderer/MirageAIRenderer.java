/*
 * Renders a Mirage entity as a half-transparent model by running the living-entity render steps by
 * hand. Only living entities are drawn. While the entity moves, the body is turned to face its
 * velocity like a torpedo. Otherwise body yaw, head offset and pitch come from interpolated
 * rotations, with clamping while it rides a living vehicle. The pose is then transformed, the
 * model is animated with limb swing values, and the body and every feature layer are drawn with
 * blending and shader alpha 0.5, which is reset afterwards.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.MirageEntity;
import bond.thematic.mod.entity.model.MirageEntityModel;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

@Environment(EnvType.CLIENT)
public class MirageAIRenderer extends EntityMirageRenderer {

    public MirageAIRenderer(class_5617.class_5618 renderManager) {
        super(renderManager);
    }

    /**
     * Перевірка, чи варто рендерити Mirage
     * Рендеримо лише живий Mirage
     */
    @Override
    public boolean shouldRender(MirageEntity livingEntity) {
        // A null entity counts as not renderable instead of causing an exception.
        if (livingEntity == null) {
            return false;
        }
        return livingEntity.method_5805();
    }

    @Override
    public void method_4054(MirageEntity livingEntity, float yaw, float tickDelta,
                              class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // Перевірка перед рендерингом
        if (!shouldRender(livingEntity)) {
            return;
        }

        // Pushed here and popped at the end of the method; the only early return comes before this
        // push.
        matrixStack.method_22903();

        // Налаштовуємо модель
        field_4737.field_3447 = method_4044(livingEntity, tickDelta);
        field_4737.field_3449 = livingEntity.method_5765();
        field_4737.field_3448 = livingEntity.method_6109();

        // Визначаємо кути тіла та голови
        float bodyYaw, headYaw, pitch;
        class_243 velocity = livingEntity.method_18798();

        // A squared speed above 1e-7 (roughly 0.0003 blocks per tick) counts as moving.
        if (velocity.method_37268() > 1.0E-7) {
            // Torpedo mode - rotate to face movement direction
            double horizontalDistance = Math.sqrt(velocity.field_1352 * velocity.field_1352 +
                    velocity.field_1350 * velocity.field_1350);
            // atan2(z, x) minus 90 gives a yaw that faces the motion. Moving along +z gives
            // atan2(1, 0) = 90 degrees, minus 90 = 0.
            bodyYaw = (float)(Math.atan2(velocity.field_1350, velocity.field_1352) * 180 / Math.PI) - 90.0f;
            headYaw = 0.0f;
            // Pitch is positive when falling. A velocity of (0, -1, 1) gives atan2(1, 1) = 45
            // degrees.
            pitch = (float)(Math.atan2(-velocity.field_1351, horizontalDistance) * 180 / Math.PI);
        } else {
            // Normal mode
            bodyYaw = class_3532.method_17821(tickDelta, livingEntity.field_6220, livingEntity.field_6283);
            headYaw = class_3532.method_17821(tickDelta, livingEntity.field_6259, livingEntity.field_6241);
            float headDiff = headYaw - bodyYaw;

            // On a living vehicle the body follows the vehicle's yaw. The head's wrapped offset
            // from the body is then clamped to the range -85 to 85 degrees.
            if (livingEntity.method_5765() && livingEntity.method_5854() instanceof class_1309) {
                class_1309 vehicle = (class_1309)livingEntity.method_5854();
                bodyYaw = class_3532.method_17821(tickDelta, vehicle.field_6220, vehicle.field_6283);
                headDiff = headYaw - bodyYaw;
                float clampedDiff = class_3532.method_15393(headDiff);

                if (clampedDiff < -85.0f) clampedDiff = -85.0f;
                if (clampedDiff >= 85.0f) clampedDiff = 85.0f;

                bodyYaw = headYaw - clampedDiff;
                // Offsets beyond 50 degrees (a square above 2500) pull the body a further fifth of
                // the offset toward the head. An offset of 80 turns the body 16 more degrees.
                if (clampedDiff * clampedDiff > 2500.0f) {
                    bodyYaw += clampedDiff * 0.2f;
                }
                headDiff = headYaw - bodyYaw;
            }

            pitch = class_3532.method_16439(tickDelta, livingEntity.field_6004, livingEntity.method_36455());

            // When method_38563 is true for this entity, the head offset and pitch are both
            // negated.
            if (method_38563(livingEntity)) {
                headDiff *= -1.0f;
                pitch *= -1.0f;
            }

            // From here headYaw holds the head's offset from the body, not an absolute yaw; the
            // model's angle setup below receives this offset.
            headYaw = headDiff;
        }

        // Застосовуємо трансформації
        float bodyRotationAxis = method_4045(livingEntity, tickDelta);
        method_4058(livingEntity, matrixStack, bodyRotationAxis, bodyYaw, tickDelta);
        applyMirageCustomRotations(livingEntity, matrixStack, tickDelta);

        // Масштабуємо модель
        matrixStack.method_22905(-1.0f, -1.0f, 1.0f);
        // The preceding -1 scale on X and Y flips the model's axes. This call then applies the
        // entity's own scale, and the translate shifts the model by -1.501 on Y in the flipped
        // space.
        method_4042(livingEntity, matrixStack, tickDelta);
        matrixStack.method_46416(0.0f, -1.501f, 0.0f);

        // Визначаємо параметри анімації
        float limbSwingAmount = 0.0f;
        float limbSwing = 0.0f;

        // Limb swing stays at zero while riding or dead, so the legs hold still.
        if (!livingEntity.method_5765() && livingEntity.method_5805()) {
            limbSwingAmount = livingEntity.field_42108.method_48570(tickDelta);
            limbSwing = livingEntity.field_42108.method_48572(tickDelta);

            if (livingEntity.method_6109()) {
                // When method_6109 is true, the swing phase is tripled, so limbs cycle three times
                // as fast.
                limbSwing *= 3.0f;
            }

            // Swing amount is capped at 1 so limbs never exceed their full range.
            if (limbSwingAmount > 1.0f) {
                limbSwingAmount = 1.0f;
            }
        }

        // Встановлюємо кути анімації
        field_4737.method_17086(livingEntity, limbSwing, limbSwingAmount, tickDelta);
        field_4737.method_17087(livingEntity, limbSwing, limbSwingAmount, bodyRotationAxis, headYaw, pitch);

        // Застосовуємо прозорість
        RenderSystem.enableBlend();
        // Alpha 0.5 makes the whole draw half-transparent. The finally block sets the color back
        // to opaque white and turns blending off even if drawing throws, so later renders are not
        // left tinted.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 0.5f);

        try {
            // The body model is drawn first with the entity texture, then the feature layers.
            field_4737.method_2828(matrixStack, vertexConsumerProvider.getBuffer(class_1921.method_23580(method_3931(livingEntity))),
                    light, class_4608.field_21444, 1.0f, 1.0f, 1.0f, 1.0f);
            // Feature layers receive the same limb, head and pitch values as the body, so they
            // move together with it.
            for (class_3887<MirageEntity, MirageEntityModel> feature : field_4738) {
                feature.method_4199(matrixStack, vertexConsumerProvider, light, livingEntity,
                        limbSwing, limbSwingAmount, tickDelta, bodyRotationAxis, headYaw, pitch);
            }
        } finally {
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.disableBlend();
        }

        matrixStack.method_22909();
    }

    @Override
    public void method_3936(class_1297 entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
        // The cast expects this renderer to be used only for MirageEntity; any other entity type
        // throws ClassCastException here.
        method_4054((MirageEntity) entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
