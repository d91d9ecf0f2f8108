/*
 * Adds a flight pose and an animation reset to the player model, running after the original
 * setAngles body has set its angles. For a player that FlightPoseTracker reports as flying, body
 * roll and pitch from its FlightComponent are converted from degrees to radians and scaled into
 * angles for the parts driven by the ARM_ and LEG_ constants. Below THRESHOLD on both axes those
 * parts stay at zero. Separately, when EventBus.fireLimbAnimationEvent returns true, the limbs are
 * zeroed for any entity. Both exits end in thematic$syncOuterLayers, so the paired parts are
 * updated after the last angle write.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.event.EventBus;
import bond.thematic.api.flight.FlightPoseTracker;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.flight.FlightComponent;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_591.class)
public abstract class PlayerEntityModelMixin<T extends class_1309> extends class_572<T> {

    /**
     * Compared against radians, so it is about 2.86 degrees; a 2-degree roll (0.035 rad) with no
     * pitch leaves the flying limbs at zero.
     */
    private static final float THRESHOLD = 0.05f;

    /**
     * Pitch reaches both arms equally. Roll is added to one arm's field_3654 and subtracted from
     * the other's, and ARM_BASE_ROLL offsets the two field_3674 values by +0.15 and -0.15 even
     * when roll is zero.
     */
    private static final float ARM_PITCH_FACTOR = 0.9f;
    private static final float ARM_ROLL_CROSS_FACTOR = 0.25f;
    private static final float ARM_BASE_ROLL = -0.15f;
    private static final float ARM_ROLL_FACTOR = 0.4f;

    /**
     * Both legs get the same product, so they tilt together rather than mirrored.
     */
    private static final float LEG_PITCH_FACTOR = 0.4f;
    private static final float LEG_ROLL_FACTOR = 0.5f;

    /**
     * Needed only to satisfy class_572's constructor; the mixin's members are merged into
     * class_591 rather than the class being instantiated.
     */
    public PlayerEntityModelMixin(class_630 root) {
        super(root);
    }

    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("RETURN"))
    public void thematic$setFlightAngles(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        // A non-player entity gives null, which makes flying false and skips the pose but not the
        // event-driven reset below.
        class_1657 player = livingEntity instanceof class_1657 ? (class_1657) livingEntity : null;
        boolean flying = player != null && FlightPoseTracker.isFlying(player);

        // Компоненты крена и тангажа для позы и анимации
        float rollRad = 0;
        float pitchRad = 0;

        if (flying) {
            FlightComponent component = EntityComponents.FLIGHT.get(player);
            if (component != null) {
                // Both angles are read with the same method_1488 value and arrive in degrees,
                // hence the PI/180 step. A null component leaves both at 0, so that flying player
                // gets only the zeroing.
                float roll = component.getBodyRoll(class_310.method_1551().method_1488());
                float pitch = component.getBodyPitch(class_310.method_1551().method_1488());
                rollRad = roll * (float) (Math.PI / 180);
                pitchRad = pitch * (float) (Math.PI / 180);
            }
        }

        // Сброс конечностей — только при активной кастомной анимации
        if (EventBus.fireLimbAnimationEvent(livingEntity)) {
            // Zeroes all three angle fields of four parts and two fields of field_3391 and
            // field_3398, discarding what setAngles computed this frame.
            this.field_3397.field_3654 = 0.0f;
            this.field_3392.field_3654 = 0.0f;
            this.field_3397.field_3675 = 0.0f;
            this.field_3392.field_3675 = 0.0f;
            this.field_3397.field_3674 = 0.0f;
            this.field_3392.field_3674 = 0.0f;

            this.field_3391.field_3654 = 0.0f;
            this.field_3391.field_3674 = 0.0f;
            this.field_3398.field_3654 = 0.0f;
            this.field_3398.field_3674 = 0.0f;

            this.field_27433.field_3654 = 0.0f;
            this.field_3401.field_3654 = 0.0f;
            this.field_27433.field_3675 = 0.0f;
            this.field_3401.field_3675 = 0.0f;
            this.field_27433.field_3674 = 0.0f;
            this.field_3401.field_3674 = 0.0f;
        }

        // Полёт — поза рук и ног
        if (flying) {
            // Базовый сброс для полета
            this.field_3397.field_3654 = 0.0f;
            // field_3398 is not reset on this path, unlike in the event branch, so it keeps its
            // earlier angles while flying.
            this.field_3392.field_3654 = 0.0f;
            this.field_3397.field_3675 = 0.0f;
            this.field_3392.field_3675 = 0.0f;
            this.field_3397.field_3674 = 0.0f;
            this.field_3392.field_3674 = 0.0f;

            this.field_3391.field_3654 = 0.0f;
            this.field_3391.field_3674 = 0.0f;

            if (livingEntity.field_6252) {
                // Во время взмаха рукой руки не трогаем
                this.thematic$syncOuterLayers();
                // This exit skips the arm reset and pose so the swing angles survive, but the legs
                // and field_3391 have already been zeroed above.
                return;
            }

            // Сбрасываем по умолчанию к нейтральному положению (руки отвесно, как у стоящего/идущего)
            // Это гарантирует, что мы не унаследуем "ломаные" углы от прошлой анимации/кадра
            this.field_27433.field_3654 = 0.0f;
            this.field_3401.field_3654 = 0.0f;
            this.field_27433.field_3675 = 0.0f;
            this.field_3401.field_3675 = 0.0f;
            this.field_27433.field_3674 = 0.0f;
            this.field_3401.field_3674 = 0.0f;

            // Если мы в наклоне (повороте), применяем позу
            if (Math.abs(rollRad) > THRESHOLD || Math.abs(pitchRad) > THRESHOLD) {
                // Руки: компенсируют наклон туловища по тангажу и крену.
                this.field_3401.field_3654 = -pitchRad * ARM_PITCH_FACTOR + rollRad * ARM_ROLL_CROSS_FACTOR;
                this.field_3401.field_3674 = -ARM_BASE_ROLL + rollRad * ARM_ROLL_FACTOR;
                
                this.field_27433.field_3654 = -pitchRad * ARM_PITCH_FACTOR - rollRad * ARM_ROLL_CROSS_FACTOR;
                this.field_27433.field_3674 = ARM_BASE_ROLL + rollRad * ARM_ROLL_FACTOR;

                // Ноги: расставляются в стороны пропорционально крену и назад/вперед тангажу.
                this.field_3397.field_3654 = pitchRad * LEG_PITCH_FACTOR;
                this.field_3392.field_3654 = pitchRad * LEG_PITCH_FACTOR;

                this.field_3397.field_3674 = rollRad * LEG_ROLL_FACTOR;
                this.field_3392.field_3674 = rollRad * LEG_ROLL_FACTOR;
            }
        }

        // Runs for every entity, flying or not.
        this.thematic$syncOuterLayers();
    }

    /**
     * Hands each inner part to method_17138 of its paired part; five pairs live on class_591 and
     * field_3394 is reached through this.
     */
    private void thematic$syncOuterLayers() {
        // The cast through Object is needed because the mixin class is not statically a class_591,
        // though at runtime this is one.
        class_591<?> model = (class_591<?>) (Object) this;
        model.field_3482.method_17138(this.field_3397);
        model.field_3479.method_17138(this.field_3392);
        model.field_3484.method_17138(this.field_27433);
        model.field_3486.method_17138(this.field_3401);
        model.field_3483.method_17138(this.field_3391);
        this.field_3394.method_17138(this.field_3398);
    }
}
