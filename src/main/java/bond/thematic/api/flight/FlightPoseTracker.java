package bond.thematic.api.flight;

import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.flight.FlightComponent;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.FlightAbility;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;

/**
 * Decides when a player is drawn in the flight pose and, for the local player, turns their motion
 * into a body tilt: moving forward or back pitches the body, moving sideways rolls it. The tilt
 * is sent to the server, which passes it on to everyone through the flight component.
 */
public class FlightPoseTracker {
    // Degrees of tilt per block per tick of speed; full tilt (18 degrees) at 0.8 blocks a tick.
    private static final float TILT_PER_SPEED = 22.5F;
    // Smaller changes of the target are not sent.
    private static final float SEND_THRESHOLD = 0.5F;

    private static float sentRoll = 0F;
    private static float sentPitch = 0F;

    /** Flying in the pose: off the ground in flight, with a flight or gliding ability. */
    public static boolean isFlying(@Nullable class_1657 player) {
        // Null when there is no player to check.
        if (player == null) return false;
        FlightComponent component = EntityComponents.FLIGHT.get(player);
        if (component == null || !component.isFlying()) return false;
        // Flying alone is not enough; the player must also have the flight ability or an active
        // "gliding" ability.
        return ThematicHelper.hasInstance(player, FlightAbility.class) || AbilityUtils.isActive(player, "gliding");
    }

    /** Called each client tick with the local player (null before joining a world). */
    public static void tick(@Nullable class_1657 player) {
        if (player == null) return;
        // Outside flight the target is zero, so landing levels the body once the change is sent.
        float roll = 0F;
        float pitch = 0F;
        if (isFlying(player)) {
            class_243 velocity = player.method_18798();
            // Degrees to radians (π / 180).
            float yawRad = player.method_36454() * 0.017453292F;
            // Facing and right-hand directions in the horizontal plane.
            double forward = -class_3532.method_15374(yawRad) * velocity.field_1352 + class_3532.method_15362(yawRad) * velocity.field_1350;
            double side = -class_3532.method_15362(yawRad) * velocity.field_1352 - class_3532.method_15374(yawRad) * velocity.field_1350;
            // The clamp keeps the value within the flight component's limit, however fast the
            // player moves.
            pitch = class_3532.method_15363((float) forward * TILT_PER_SPEED, -FlightComponent.MAX_TILT, FlightComponent.MAX_TILT);
            roll = class_3532.method_15363((float) side * TILT_PER_SPEED, -FlightComponent.MAX_TILT, FlightComponent.MAX_TILT);
        }
        // The check compares against the last value sent, not the last computed one. A slow drift
        // is therefore sent once it adds up to 0.5 degrees.
        if (Math.abs(roll - sentRoll) < SEND_THRESHOLD && Math.abs(pitch - sentPitch) < SEND_THRESHOLD) return;
        sentRoll = roll;
        sentPitch = pitch;
        FlightComponent component = EntityComponents.FLIGHT.get(player);
        // The target is set locally as well as sent, so the local pose does not wait for the
        // server's copy.
        if (component != null) component.setTarget(roll, pitch);
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new FlightComponent.TargetTilt(roll, pitch));
    }
}
