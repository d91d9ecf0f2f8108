/*
 * Adds camera effects during the world render. After tiltViewWhenHurt in renderWorld, it rotates
 * the matrix stack by three roll angles built from tickDelta and previous and current values in
 * WallRunAbility and WebSwingClientHandler. It also adds a tiny random rotation while
 * wall-running. At the head of bobView it cancels view bobbing while HeatVisionAbility or
 * OpticBeamAbility is held down or aerial_charge is active.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.HeatVisionAbility;
import bond.thematic.mod.abilities.OpticBeamAbility;
import bond.thematic.mod.abilities.WallRunAbility;
import bond.thematic.mod.abilities.client.WebSwingClientHandler;

import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererMixin {
    /**
     * Shift AFTER places these rotations right after the hurt tilt, so they stack on top of it in
     * the same matrix stack.
     */
    @Inject(
            method = "renderWorld",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/render/GameRenderer;tiltViewWhenHurt(Lnet/minecraft/client/util/math/MatrixStack;F)V",
                    shift = At.Shift.AFTER
            )
    )
    private void thematic$applyStandardWallTilt(float tickDelta, long limitTime, class_4587 matrices, CallbackInfo ci) {
        // Each of the three angles comes from a previous and a current static value combined with
        // tickDelta. An angle of exactly zero skips its rotation, so an idle state adds no
        // transform.
        float renderRoll = class_3532.method_16439(tickDelta, WallRunAbility.prevCameraRoll, WallRunAbility.cameraRoll);
        if (renderRoll != 0.0F) {
            matrices.method_22907(class_7833.field_40718.rotationDegrees(renderRoll));
        }

        // All three rolls use the same axis, class_7833.field_40718, so they add up, and their
        // order does not change the result.
        float swingRoll = class_3532.method_16439(tickDelta, WebSwingClientHandler.prevCameraRoll, WebSwingClientHandler.cameraRoll);
        if (swingRoll != 0.0F) {
            matrices.method_22907(class_7833.field_40718.rotationDegrees(swingRoll));
        }

        float anchorTilt = class_3532.method_16439(tickDelta, WebSwingClientHandler.prevCameraAnchorTilt, WebSwingClientHandler.cameraAnchorTilt);
        if (anchorTilt != 0.0F) {
            matrices.method_22907(class_7833.field_40718.rotationDegrees(anchorTilt));
        }

        if (WallRunAbility.isWallRunning) {
            // The jitter lies in [-0.02, 0.02) degrees; for example, nextFloat 0.75 gives 0.25 *
            // 0.04 = 0.01. It is drawn anew from Thematic.random each frame and applied about
            // field_40714 rather than the roll axis.
            float jitter = (Thematic.random.nextFloat() - 0.5f) * 0.04f;
            matrices.method_22907(class_7833.field_40714.rotationDegrees(jitter));
        }
    }

    @Inject(method = "bobView", at = @At("HEAD"), cancellable = true)
    private void thematic$overrideBobView(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();

        // With no client or no field_1724 there is nothing to check, so vanilla bobbing runs.
        if (client == null || client.field_1724 == null) {
            return;
        }

        // Either held beam ability cancels bobbing and returns before the aerial_charge check.
        if (ThematicHelper.isHeldInstanceDown(client.field_1724, HeatVisionAbility.class) || ThematicHelper.isHeldInstanceDown(client.field_1724, OpticBeamAbility.class)) {
            ci.cancel();
            return;
        }

        // No view bobbing during an aerial charge
        if (AbilityUtils.isActive(client.field_1724, "aerial_charge")) {
            ci.cancel();
        }
    }
}
