/*
 * Hooks two player methods on the client. At the head of swingHand it decides whether a swing goes
 * ahead. Without Thematic armor nothing changes, and a GunItem in either hand cancels the swing
 * silently. Otherwise a C2SSwingPacket is sent and SwingHandCallback listeners may cancel the
 * swing. At the tail of tickMovement it counts ticks of fast ability flight, replaces that flight
 * with motion along the look direction, and spawns particles once the count reaches 40. The
 * per-instance counter highSpeedFlightTicks returns to zero whenever the conditions fail.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SSwingPacket;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.FlightAbility;

import com.vicmatskiv.pointblank.item.GunItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client player hooks for hand swings and high-speed flight.
 *
 */
@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {

    @Inject(method = "swingHand", at = @At("HEAD"), cancellable = true)
    public void thematic$onSwing(class_1268 hand, CallbackInfo ci) {
        // The player comes from class_310.method_1551().field_1724 rather than from this. The
        // later checks guard against it being null.
        class_742 player = class_310.method_1551().field_1724;
        ThematicArmor armor = ThematicHelper.getArmor(player);
        class_1799 armorStack = ThematicHelper.getArmorStack(player);

        // Without armor the hook returns before any packet is sent, so the swing proceeds
        // untouched.
        if (armor == null) return;

        // A GunItem in either hand cancels the swing and returns, so neither the packet nor the
        // callback fires.
        if (player != null && (player.method_6047().method_7909() instanceof GunItem
                || player.method_6079().method_7909() instanceof GunItem)) {
            ci.cancel();
            return;
        }

        // When method_6128() is true the swing is cancelled, but execution continues, so the
        // packet is still sent and the callback still runs.
        if (player != null && player.method_6128()) {
            ci.cancel();
        }

        // The packet goes out for every armored swing that reaches this point, including one
        // already cancelled above or cancelled by the callback below.
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSwingPacket(hand));

        // A true result cancels the local swing. A false result leaves the swing to vanilla unless
        // the method_6128 check already cancelled it.
        if (SwingHandCallback.EVENT.invoker().interact(armor, armorStack, player, hand)) {
            ci.cancel();
        }
    }

    /**
     * Minimum horizontal speed, the length of the velocity's x and z parts, that counts as
     * high-speed flight.
     */
    private static final double FLIGHT_TO_ELYTRA_SPEED_THRESHOLD = 1.0;

    /**
     * Counted ticks needed before a particle burst; the counter drops back to zero after each
     * burst.
     */
    private static final int FLIGHT_SPEED_DURATION_THRESHOLD = 40; // 2 seconds at 20 ticks per second

    /**
     * Per-instance count of qualifying ticks; any tick that fails the state or speed checks sets
     * it to zero.
     */
    private int highSpeedFlightTicks = 0;

    @Inject(method = "tickMovement", at = @At("TAIL"))
    private void thematic$checkFlightSpeed(CallbackInfo ci) {
        class_746 player = (class_746) (Object) this;
        // The result of getAbility for "flight" is cast to FlightAbility; a null result skips the
        // whole high-speed block.
        FlightAbility flightAbility = (FlightAbility) ThematicHelper.getAbility(player, "flight");

        // Only process if flight is active and the player is not gliding
        if (flightAbility != null && flightAbility.modifiedActive(player) && player.method_31549().field_7479 && !player.method_6128() && !AbilityUtils.isActive(player, "aerial_charge")) {
            // Check player's horizontal speed
            class_243 velocity = player.method_18798();
            // Only x and z enter the speed. For example, velocity (0.6, -0.3, 0.8) gives sqrt(0.36
            // + 0.64) = 1.0, which meets the threshold.
            double horizontalSpeed = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);

            if (horizontalSpeed >= FLIGHT_TO_ELYTRA_SPEED_THRESHOLD) {
                // Because field_7479 is cleared just below, the next tick qualifies only if that
                // flag has been set again by then.
                highSpeedFlightTicks++;

                // Turn off ability flight and sync it
                player.method_31549().field_7479 = false;
                player.method_7355();

                // Set forward velocity while keeping vertical movement
                class_243 lookDirection = player.method_5720();
                // Speed is 80% of the horizontal speed, capped at 2.0: 1.5 gives 1.2, and 3.0
                // gives 2.4, which is clamped to 2.0. The vertical part is halved and floored at
                // -0.5, so -1.4 becomes -0.5 and 0.6 becomes 0.3.
                double speed = Math.min(horizontalSpeed * 0.8, 2.0); // Limit max speed

                // Keep player moving in their look direction
                player.method_18800(
                        lookDirection.field_1352 * speed,
                        Math.max(velocity.field_1351 * 0.5, -0.5), // Keep or slightly reduce vertical velocity
                        lookDirection.field_1350 * speed
                );
                player.field_6007 = true;
                player.method_23668();

                // Add particle effects after 2 seconds
                if (highSpeedFlightTicks >= FLIGHT_SPEED_DURATION_THRESHOLD) {
                    // Twenty particles of class_2398.field_38908 are placed at random offsets
                    // within ±2 on each axis of the player's position. Each one gets a random
                    // velocity within ±0.25 per axis.
                    class_243 playerPos = player.method_19538();

                    // Spawn particles around the player
                    for (int i = 0; i < 20; i++) {
                        double offsetX = (player.method_6051().method_43058() - 0.5) * 4.0;
                        double offsetY = (player.method_6051().method_43058() - 0.5) * 4.0;
                        double offsetZ = (player.method_6051().method_43058() - 0.5) * 4.0;
                        double velocityX = (player.method_6051().method_43058() - 0.5) * 0.5;
                        double velocityY = (player.method_6051().method_43058() - 0.5) * 0.5;
                        double velocityZ = (player.method_6051().method_43058() - 0.5) * 0.5;

                        player.method_37908().method_8406(class_2398.field_38908,
                                playerPos.field_1352 + offsetX, playerPos.field_1351 + offsetY, playerPos.field_1350 + offsetZ,
                                velocityX, velocityY, velocityZ);
                    }

                    // Reset counter after adding particles
                    highSpeedFlightTicks = 0;
                }
            } else {
                // Reset counter if speed drops below threshold
                highSpeedFlightTicks = 0;
            }
        } else {
            // Reset counter if not flying
            highSpeedFlightTicks = 0;
        }

        // This runs on every tick regardless of the flight block above. It calls method_5728(true)
        // only when method_6128() is true, field_1867 reports method_1434(), and thematic:flight
        // is both present and active.
        if (player.method_6128()) {
            // Sprint while gliding with jump held and flight active
            if (class_310.method_1551().field_1690.field_1867.method_1434()) {
                if (AbilityUtils.hasAbility(player, "thematic:flight") && AbilityUtils.isActive(player, "thematic:flight")) {
                    player.method_5728(true);
                }
            }
        }
    }
}
