package bond.thematic.api.mixin.core.client;

import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.registries.keybind.ThematicKeybinds;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/**
 * Mixin on the camera that rescales third-person distance while mounted on a custom vehicle.
 */
@Mixin(class_4184.class)
public class CameraMixin {
    // Camera movement and look sensitivity settings
    @Unique
    private final float CAMERA_SMOOTHNESS = 0.01f;  // Smoothness factor for the camera movement
    @Unique
    private final float LOOK_SENSITIVITY = 0.5f;     // Sensitivity for horizontal/vertical look movements

    // Variables to store the smoothed yaw and pitch values
    @Unique
    private float smoothYaw = 0.0f;
    @Unique
    private float smoothPitch = 0.0f;
    @Unique
    private float lastVehicleYaw = 0.0f;
    @Unique
    private float lastVehiclePitch = 0.0f;
    @Unique
    private boolean isInitialized = false;

    /**
     * Modifies the third-person camera distance when riding a custom vehicle.
     *
     * The distance is scaled by the zoom multiplier and extended by the vehicle's camera offset.
     *
     * @param args The arguments of the clip-to-space call; index 0 is the camera distance.
     */
    @ModifyArgs(method = "update(Lnet/minecraft/world/BlockView;Lnet/minecraft/entity/Entity;ZZF)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/Camera;clipToSpace(D)D"))
    private void thematic$modifyThirdPersonDistance(Args args) {
        // The client instance can be absent early in startup, so bail out before touching the
        // player.
        class_310 client = class_310.method_1551();
        if (client == null) return;

        class_746 clientPlayerEntity = client.field_1724;
        if (clientPlayerEntity == null) return;

        if (clientPlayerEntity.method_5854() instanceof AbstractVehicleEntity thematicVehicle) {
            // Only a detached (third-person) camera gets the extra distance; first-person keeps
            // the vanilla value.
            if (!((class_4184) (Object) this).method_19333()) return;

            // Get the original distance argument
            double originalX = (double) args.get(0);

            // Modify the distance by the specified multiplier
            double zoomOutFactor = ThematicKeybinds.zoomMultiplier;

            // Apply zoom out factor and add any vehicle-specific camera offsets
            args.set(0, originalX * zoomOutFactor + thematicVehicle.cameraOffset());

            // Riding a custom vehicle is handled fully here; any other mount leaves the argument
            // untouched.
            return;
        }
    }
}
