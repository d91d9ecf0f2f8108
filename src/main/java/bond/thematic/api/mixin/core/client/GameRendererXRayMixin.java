package bond.thematic.api.mixin.core.client;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.client.WebSwingClientHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Game Renderer X-Ray Mixin
 * <p>
 * This Mixin modifies the client-side game renderer to apply custom field of view (FOV) settings.
 * It handles FOV adjustments based on the player's active abilities.
 *
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererXRayMixin {

    @Shadow
    private float field_3999;

    @Shadow
    private float field_4019;

    /**
     * Injects into the method to get the FOV, modifying it based on the player's active abilities.
     *
     * @param camera The current camera.
     * @param tickDelta The tick delta for interpolation.
     * @param changingFov Whether the FOV is changing.
     * @param cir The callback info for returning the modified FOV.
     */
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void thematic$getFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Double> cir) {
        class_746 playerEntity = class_310.method_1551().field_1724;

        if (playerEntity != null) {
            // Thematic X-Ray
            if (AbilityUtils.isActive(playerEntity, "x_ray")) {
                // The recomputed base FOV replaces the vanilla result and is scaled to 60%, e.g.
                // 70 becomes 42.
                double fov = fovStatus(camera, tickDelta, changingFov);
                cir.setReturnValue(fov * 0.6f);
            }

            // Thematic Web Swing
            float swingFov = class_3532.method_16439(tickDelta, WebSwingClientHandler.prevFovBoost, WebSwingClientHandler.fovBoost);
            if (swingFov > 0.0F) {
                // Multiplies whatever value is current, so the web swing boost stacks on top of
                // the X-ray zoom.
                cir.setReturnValue(cir.getReturnValue() * (1.0 + (double) swingFov));
            }
        }
    }

    /**
     * Calculates the adjusted FOV based on the camera's state and the player's status.
     *
     * @param camera The current camera.
     * @param tickDelta The tick delta for interpolation.
     * @param changingFov Whether the FOV is changing.
     * @return The adjusted FOV value.
     */
    @Unique
    private double fovStatus(class_4184 camera, float tickDelta, boolean changingFov) {
        // Fixed 70 unless the caller asks for the changing (settings-based) FOV.
        double fov = 70.0;

        if (changingFov) {
            fov = class_310.method_1551().field_1690.method_41808().method_41753();
            fov *= class_3532.method_16439(tickDelta, this.field_3999, this.field_4019);
        }

        if (camera.method_19331() instanceof class_1309 && ((class_1309)camera.method_19331()).method_29504()) {
            // Death tick progress is capped at 20.
            float hurtProgress = Math.min(((class_1309)camera.method_19331()).field_6213 + tickDelta, 20.0f);
            // At 20 the divisor is about 1.077, narrowing the FOV as the entity dies.
            fov /= (double)((1.0f - 500.0f / (hurtProgress + 500.0f)) * 2.0f + 1.0f);
        }

        class_5636 cameraSubmersionType = camera.method_19334();
        if (cameraSubmersionType == class_5636.field_27885 || cameraSubmersionType == class_5636.field_27886) {
            // Under water or lava, lerped by the distortion setting toward 6/7 of the FOV.
            fov *= class_3532.method_16436(class_310.method_1551().field_1690.method_42454().method_41753(), 1.0, 0.8571428656578064);
        }

        return fov;
    }
}
