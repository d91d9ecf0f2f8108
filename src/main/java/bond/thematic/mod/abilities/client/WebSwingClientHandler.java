package bond.thematic.mod.abilities.client;

import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SDodgePacket;
import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.mod.entity.WebLineEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Client-side tracker for web-swinging players.
 * Holds the set of swinging players and their anchor positions, and drives
 * the swing visuals (body alignment, camera roll, anchor tilt, FOV boost)
 * as well as the swing dodge input.
 */
public class WebSwingClientHandler {

    /** UUIDs of all players currently attached to a WebLineEntity on the client. */
    private static final Set<UUID> SWINGING = new HashSet<>();

    /** Last-known anchor world position per swinging player, updated each tick. */
    private static final Map<UUID, class_243> ANCHOR_POSITIONS = new HashMap<>();

    /** Minimum horizontal speed to begin aligning the player's facing direction to their velocity. */
    private static final double MIN_ALIGN_SPEED = 0.35;

    /** Speed below which alignment is released, lower than MIN_ALIGN_SPEED so the player must
     *  drop well below the start threshold before control is returned. */
    private static final double ALIGN_EXIT_SPEED = 0.15;

    /** Maximum the aligned yaw can change per tick, so the spin reads as a swing
     *  rather than a snap. */
    private static final float MAX_TURN_PER_TICK = 14f;

    // --- Camera roll: banks the first-person view into swing turns ---

    /** Maximum first-person camera roll in degrees. */
    private static final float MAX_CAMERA_ROLL = 10f;

    /** Hard cap on the per-tick change of the horizontal velocity yaw that
     *  reaches the camera roll, in degrees. */
    private static final float MAX_ROLL_DELTA = 30f;

    /** Maps the per-tick yaw change (degrees of horizontal turning per tick) to
     *  camera roll. */
    private static final float CAMERA_ROLL_PER_DEGREE = 1.2f;

    /** Per-tick lerp factor for the camera roll, so it eases in and out rather than snapping. */
    private static final float CAMERA_ROLL_LERP = 0.12f;

    /** Horizontal speed above which the first-person camera starts rolling. */
    private static final double ROLL_MIN_SPEED = 0.5;

    /** The camera roll itself in degrees, smoothed each tick. Eases back to 0 when not swinging. */
    public static float cameraRoll = 0f;

    /** The camera roll from the previous tick, for frame interpolation. */
    public static float prevCameraRoll = 0f;

    /** Body lean toward the anchor in degrees, smoothed each tick. Eases back
     *  to 0 when there is no anchor. */
    public static float bodyTilt = 0f;

    public static float prevBodyTilt = 0f;

    /** First-person counter-tilt against the anchor direction, in degrees,
     *  smoothed each tick like bodyTilt. Eases back to 0 when there is no anchor. */
    public static float cameraAnchorTilt = 0f;

    public static float prevCameraAnchorTilt = 0f;

    // --- FOV boost: wideness that grows with velocity magnitude ---

    /** Maximum FOV boost at high speed. */
    private static final float MAX_FOV_BOOST = 0.18f;

    /** Per-tick lerp factor for the FOV boost. */
    private static final float FOV_LERP = 0.12f;

    /** Clamp for the body lean toward the anchor, in degrees. */
    private static final float MAX_ANCHOR_TILT = 20f;

    /** Per-tick smoothing for the tilt - eases the lean in as the swing starts
     *  and back out as it levels, rather than snapping to the computed angle. */
    private static final float ANCHOR_TILT_LERP = 0.15f;

    /** Clamp for the first-person counter-tilt, in degrees. */
    private static final float MAX_CAMERA_ANCHOR_TILT = 10f;

    public static float fovBoost = 0f;

    public static float prevFovBoost = 0f;

    /** Previous tick's atan2 yaw of horizontal velocity, for yaw-rate deltas. */
    private static float prevVelocityYaw;

    private static boolean hasPrevVelocityYaw;

    /** Time of the last dodge sent - cooldown gate. */
    private static long lastDodgeTime = 0L;

    private static final long DODGE_COOLDOWN_MS = 1500;

    /**
     * Registers one end-of-tick pass. Order matters: the swinging set and anchors are rebuilt
     * first, so alignment, roll, tilt, FOV and dodge all read this tick's state.
     */
    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no client world (menu or disconnect), all per-player state and the camera
            // effects are dropped, so nothing carries over into the next world.
            if (client.field_1687 == null) {
                SWINGING.clear();
                ALIGN_STATES.clear();
                resetCameraRoll();
                return;
            }

            // Rebuild the swinging set each tick from WebLineEntity's owner reference.
            collectSwingingPlayers(client.field_1687);
            // Drops alignment state for players who stopped swinging; without this, a later swing
            // would resume from a stale yaw instead of the current body yaw.
            ALIGN_STATES.keySet().retainAll(SWINGING);

            // Rotate each swinging player to face their velocity direction.
            for (class_1657 player : client.field_1687.method_18456()) {
                if (SWINGING.contains(player.method_5667())) {
                    alignBodyToVelocity(player);
                }
            }

            if (client.field_1724 != null) {
                // --- Camera roll from yaw rate (velocity direction change per tick).
                // A fast straight dive rolls 0 (yaw rate is 0 between ticks); a rapid
                // lateral redirect around a corner produces a large yaw rate and a
                // large roll. ---
                updateCameraRoll(client.field_1724);
                updateAnchorTilt(client.field_1724);
                updateFovBoost(client.field_1724);
                handleDodge(client.field_1724);
            }
        });
    }

    private static void updateFovBoost(class_1657 player) {
        // The previous value is saved before updating so rendering can interpolate between ticks.
        // The other update methods follow the same order.
        prevFovBoost = fovBoost;
        float targetFovBoost = 0f;
        if (SWINGING.contains(player.method_5667())) {
            double speed = player.method_18798().method_1033();
            final double FOV_START = 1.2;
            // Boost starts only above 1.2 speed and grows 0.06 per unit. Example: speed 3.0 gives
            // (3.0 - 1.2) * 0.06 = 0.108. From speed 4.2 on it is capped at 0.18.
            targetFovBoost = (float) class_3532.method_15350((speed - FOV_START) * 0.06, 0.0, MAX_FOV_BOOST);
        }
        fovBoost = class_3532.method_16439(FOV_LERP, fovBoost, targetFovBoost);
    }

    private static void updateCameraRoll(class_1657 player) {
        prevCameraRoll = cameraRoll;
        float targetRoll = 0f;
        if (SWINGING.contains(player.method_5667())) {
            class_243 vel = player.method_18798();
            double hLen = Math.hypot(vel.field_1352, vel.field_1350);
            float currentVelYaw = (float) Math.atan2(-vel.field_1352, vel.field_1350);
            // The first swinging tick only records the yaw. Without a previous sample there is no
            // rate, so the target roll stays 0.
            if (hLen > ROLL_MIN_SPEED && hasPrevVelocityYaw) {
                // The yaw difference is wrapped to [-180, 180) before clamping, so crossing the
                // atan2 seam doesn't read as a near-360 degree turn. Example: 12 degrees of
                // turning in one tick gives 12 * 1.2 = 14.4, clamped to a 10 degree roll.
                float velDelta = class_3532.method_15363(class_3532.method_15393((float) Math.toDegrees(currentVelYaw - prevVelocityYaw)), -MAX_ROLL_DELTA, MAX_ROLL_DELTA);
                targetRoll = class_3532.method_15363(velDelta * CAMERA_ROLL_PER_DEGREE, -MAX_CAMERA_ROLL, MAX_CAMERA_ROLL);
            }
            prevVelocityYaw = currentVelYaw;
            hasPrevVelocityYaw = true;
        } else {
            // Clearing the flag means a new swing never computes a rate against a yaw from an
            // earlier swing.
            hasPrevVelocityYaw = false;
        }
        cameraRoll = class_3532.method_16439(CAMERA_ROLL_LERP, cameraRoll, targetRoll);
    }

    private static void updateAnchorTilt(class_1657 player) {
        prevBodyTilt = bodyTilt;
        prevCameraAnchorTilt = cameraAnchorTilt;
        float targetTilt = 0f;
        float targetCamOff = 0f;
        class_243 anchorPos = ANCHOR_POSITIONS.get(player.method_5667());
        if (anchorPos != null) {
            // If the player stands exactly on the anchor, the difference is zero and the
            // normalized vector is zero too, so both targets come out 0.
            class_243 toAnchor = anchorPos.method_1020(player.method_19538()).method_1029();
            class_243 facing = player.method_5828(1f);
            // Signed horizontal angle between the facing direction and the anchor direction.
            double swingLean = facing.field_1352 * toAnchor.field_1350 - facing.field_1350 * toAnchor.field_1352;
            double alignCos = facing.field_1352 * toAnchor.field_1352 + facing.field_1350 * toAnchor.field_1350;
            float utilt = (float) Math.toDegrees(Math.atan2(swingLean, alignCos));
            // Body leans 35% of the angle, capped at 20 degrees. The camera counter-tilts the
            // other way at 15%, capped at 10. Example: 40 degrees gives a body tilt of 14 and a
            // camera tilt of -6.
            targetTilt = class_3532.method_15363(utilt * 0.35f, -MAX_ANCHOR_TILT, MAX_ANCHOR_TILT);
            targetCamOff = class_3532.method_15363(-utilt * 0.15f, -MAX_CAMERA_ANCHOR_TILT, MAX_CAMERA_ANCHOR_TILT);
        }
        bodyTilt = class_3532.method_16439(ANCHOR_TILT_LERP, bodyTilt, targetTilt);
        cameraAnchorTilt = class_3532.method_16439(ANCHOR_TILT_LERP, cameraAnchorTilt, targetCamOff);
    }

    /** Returns this player's client-side anchor position, or null if unknown. */
    public static class_243 getAnchorPos(UUID playerUuid) {
        return ANCHOR_POSITIONS.get(playerUuid);
    }

    // --- Derived state for alignment ---

    private static final class AlignState {
        float yaw;
        boolean active;
    }

    /** Per-player body alignment state for swinging players. */
    private static final Map<UUID, AlignState> ALIGN_STATES = new HashMap<>();

    /**
     * Turns the player's body yaw toward their horizontal velocity, by at most
     * MAX_TURN_PER_TICK per tick.
     *
     * Hysteresis: alignment starts at MIN_ALIGN_SPEED but holds down to
     * ALIGN_EXIT_SPEED, so a dip just below the start threshold doesn't
     * release control mid-swing.
     */
    private static void alignBodyToVelocity(class_1657 player) {
        class_243 vel = player.method_18798();
        // This holds the horizontal speed itself (hypot), not its square, and is compared directly
        // with the speed thresholds.
        double hLenSq = Math.hypot(vel.field_1352, vel.field_1350);

        AlignState state = ALIGN_STATES.computeIfAbsent(player.method_5667(), id -> new AlignState());
        double threshold = state.active ? ALIGN_EXIT_SPEED : MIN_ALIGN_SPEED;
        // Removing the entry resets hysteresis: the next attempt must reach MIN_ALIGN_SPEED again
        // and reseeds yaw from the body.
        if (hLenSq < threshold) {
            state.active = false;
            ALIGN_STATES.remove(player.method_5667());
            return;
        }
        if (!state.active) {
            state.active = true;
            // Alignment is seeded from the current body yaw so the first turn starts where the
            // body already points.
            state.yaw = player.field_6283;
        }

        // This converts the velocity direction to yaw, where 0 faces +Z. Example: velocity along
        // +Z gives atan2(1, 0) = 90, minus 90 = 0.
        float targetYaw = (float) (Math.atan2(vel.field_1350, vel.field_1352) * (180f / Math.PI)) - 90f;
        // Rotate toward the target yaw instead of snapping, so the player spins
        // into each swing rather than whipping around.
        float turn = class_3532.method_15363(class_3532.method_15393(targetYaw - state.yaw), -MAX_TURN_PER_TICK, MAX_TURN_PER_TICK);
        float newYaw = state.yaw + turn;
        // The previous body yaw is set to the pre-turn value so the renderer interpolates across
        // this tick's turn only.
        player.field_6220 = state.yaw;
        player.field_6283 = newYaw;
        state.yaw = newYaw;
    }

    /**
     * This also resets tilt and FOV, not only roll, and clears the yaw-rate history.
     */
    private static void resetCameraRoll() {
        cameraRoll = 0f;
        prevCameraRoll = 0f;
        bodyTilt = 0f;
        prevBodyTilt = 0f;
        cameraAnchorTilt = 0f;
        prevCameraAnchorTilt = 0f;
        fovBoost = 0f;
        prevFovBoost = 0f;
        hasPrevVelocityYaw = false;
    }

    public static boolean isSwinging(class_1657 player) {
        return SWINGING.contains(player.method_5667());
    }

    /**
     * Scans the client world's rendered entities for WebLineEntity instances
     * and populates SWINGING and ANCHOR_POSITIONS with their owners.
     * Called once per client tick.
     */
    private static void collectSwingingPlayers(class_638 level) {
        // Both maps are rebuilt from scratch each tick, so a despawned web line stops the swing on
        // the next tick. With several lines per owner, the last one iterated sets the anchor.
        SWINGING.clear();
        ANCHOR_POSITIONS.clear();
        for (class_1297 entity : level.method_18112()) {
            if (entity instanceof WebLineEntity webLine) {
                if (webLine.getOwnerEntity() != null) {
                    UUID ownerUuid = webLine.getOwnerEntity().method_5667();
                    SWINGING.add(ownerUuid);
                    // Update the anchor position from the entity's live position.
                    ANCHOR_POSITIONS.put(ownerUuid, webLine.method_19538());
                }
            }
        }
    }

    /**
     * Handles the dodge input while the local player is swinging: pressing the
     * dodge key together with forward or back sends a C2SDodgePacket with the
     * player's yaw (turned around when moving back), limited by DODGE_COOLDOWN_MS.
     * If the dodge key is bound to the same key as sneak, the player must also
     * be sneaking.
     */
    private static void handleDodge(class_1657 player) {
        if (!SWINGING.contains(player.method_5667())) {
            return;
        }
        // Only the local client player has movement input, so other player types are skipped.
        if (!(player instanceof class_746 clientPlayer)) {
            return;
        }
        class_310 client = class_310.method_1551();
        if (client == null) {
            return;
        }
        ThematicKeybind dodgeKeybind = ThematicKeybinds.getAcrobaticsDodge();
        if (dodgeKeybind == null || dodgeKeybind.getKeyBinding() == null) {
            return;
        }
        class_304 dodgeBinding = dodgeKeybind.getKeyBinding();
        class_304 sneakBinding = client.field_1690.field_1832;
        boolean sharesSneak = sneakBinding != null && KeyBindingHelper.getBoundKeyOf(dodgeBinding)
                .equals(KeyBindingHelper.getBoundKeyOf(sneakBinding));
        boolean dodgePressed = dodgeBinding.method_1434();
        // If dodge and sneak share a key, sneak must also be held, so the dodge gate stays tied to
        // the sneak input.
        boolean sneakGate = !sharesSneak || clientPlayer.field_3913.field_3903;
        if (dodgePressed && sneakGate
                && (clientPlayer.field_3913.field_3910 || clientPlayer.field_3913.field_3909)) {
            long now = System.currentTimeMillis();
            // The cooldown uses wall-clock time and is checked before lastDodgeTime is updated, so
            // a blocked press does not extend the wait.
            if (now - lastDodgeTime < DODGE_COOLDOWN_MS) {
                return;
            }
            lastDodgeTime = now;
            float yaw = clientPlayer.method_36454();
            // When back is held, the yaw is turned around; this also applies when forward and back
            // are held together.
            if (clientPlayer.field_3913.field_3909) {
                yaw += 180f;
            }
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SDodgePacket(yaw));
        }
    }
}
