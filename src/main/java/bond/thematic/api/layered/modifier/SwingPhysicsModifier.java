package bond.thematic.api.layered.modifier;

import bond.thematic.api.core.util.Vec3f;
import bond.thematic.mod.abilities.client.WebSwingClientHandler;

import java.util.Optional;

import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_742;

/**
 * Velocity-driven pose addition for the web swing. Leans the armor body and
 * head with the player's vertical motion and rolls the body with changes in
 * horizontal heading, both smoothed each tick.
 *
 * While a web anchor exists, the arm on the anchor's side is pointed toward
 * it and the other arm holds a fixed pose. Every other part reports empty.
 */
public class SwingPhysicsModifier extends AdjustmentModifier {

    // Below this speed (blocks/tick) the heading is not tracked and the roll
    // target drops to zero.
    private static final double MIN_SPEED = 0.25D;

    /**
     * Largest body lean in either direction, in the same rotation units as the pose output; the
     * lean target is clamped to this before weighting.
     */
    private static final float MAX_LEAN = 1.05F;
    /**
     * Largest roll in either direction that the bank target may reach after scaling by heading
     * change and speed.
     */
    private static final float MAX_BANK = 0.6F;

    // Caps a single tick's heading change (degrees), so sudden jumps don't
    // snap the body sideways.
    private static final float MAX_BANK_DELTA = 25F;

    // Exponential smoothing constants (per tick): how fast displayed lean and bank
    // chase their targets.
    private static final float LEAN_SMOOTHING = 0.15F;
    private static final float BANK_SMOOTHING = 0.25F;
    /**
     * Roll per degree of heading change; a capped 25 degree turn at full speed gives 1.5, so
     * MAX_BANK binds first.
     */
    private static final float BANK_PER_DEGREE = 0.06F;

    /**
     * The player whose velocity drives the pose and whose anchor is looked up.
     */
    private final class_742 player;

    /**
     * Smoothed pose values carried across ticks; they start at zero, so the first frames ease in
     * from neutral.
     */
    private float lean = 0F;
    private float bank = 0F;

    /**
     * Heading from the previous moving tick, only meaningful while hasPrevVelocityYaw is true.
     */
    private float prevVelocityYaw;
    private boolean hasPrevVelocityYaw;

    public SwingPhysicsModifier(class_742 player) {
        // The superclass needs a source at construction, but computePartModifier reads instance
        // fields, so a placeholder is passed and the real source is set once the player is
        // assigned.
        super(partName -> Optional.empty());
        this.player = player;
        this.source = this::computePartModifier;
    }

    /**
     * Animation names this modifier pairs with; any other name, including null, returns false.
     */
    public static boolean isSwingAnimation(String name) {
        return "swing".equals(name) || "swing_reel".equals(name);
    }

    /**
     * Runs once per tick, so the smoothing constants act as per-tick fractions: lean closes 15% of
     * its gap and bank 25% each tick.
     */
    @Override
    public void tick() {
        super.tick();
        class_243 v = player.method_18798();
        double horizontalSpeed = Math.hypot(v.field_1352, v.field_1350);
        double totalSpeed = v.method_1033();

        // Lean follows the angle of the vertical velocity against horizontal
        // speed, weighted by total speed so the lean fades out when nearly still.
        // Horizontal speed is floored at 0.3 so atan2 stays stable near pure
        // vertical motion.
        double horizontalForLean = Math.max(horizontalSpeed, 0.3D);
        // Full weight is reached at 1.5 blocks/tick; at 0.75 the lean is halved.
        float leanWeight = (float) class_3532.method_15350(totalSpeed / 1.5D, 0, 1);
        // Climbing gives a negative lean and falling a positive one; falling straight down at 0.3
        // horizontal gives about atan2(-1, 0.3) * 0.9 = 1.15, clamped to 1.05.
        float targetLean = (float) class_3532.method_15350(-Math.atan2(v.field_1351, horizontalForLean) * 0.9D, -MAX_LEAN, MAX_LEAN) * leanWeight;
        lean += (targetLean - lean) * LEAN_SMOOTHING;

        // Bank from the change in horizontal velocity direction between ticks:
        // a turn rolls the body, scaled by turn rate and horizontal speed. The
        // per-tick change is capped, then smoothed so the roll doesn't twitch.
        float targetBank = 0F;
        // Below the threshold the heading is noise, so the stored heading is dropped and the next
        // moving tick starts a fresh baseline with no bank.
        if (totalSpeed > MIN_SPEED) {
            // Heading as a yaw angle from the horizontal velocity; only its change between ticks
            // is used, so the zero direction does not matter.
            float velocityYaw = (float) Math.atan2(-v.field_1352, v.field_1350);
            if (hasPrevVelocityYaw) {
                // The degree difference is wrapped before clamping, so crossing the ±180 seam
                // counts as a small turn, not a near full circle.
                float deviation = class_3532.method_15363(class_3532.method_15393((float) Math.toDegrees(velocityYaw - prevVelocityYaw)), -MAX_BANK_DELTA, MAX_BANK_DELTA);
                // Horizontal speed, not total, scales the roll, so turning while falling steeply
                // banks little; full scale is at 1.2 blocks/tick.
                float speedScale = (float) class_3532.method_15350(horizontalSpeed / 1.2D, 0, 1);
                targetBank = class_3532.method_15363(deviation * BANK_PER_DEGREE * speedScale, -MAX_BANK, MAX_BANK);
            }
            // Stored on every moving tick, including the first, which only sets the baseline.
            prevVelocityYaw = velocityYaw;
            hasPrevVelocityYaw = true;
        } else {
            hasPrevVelocityYaw = false;
        }
        // With no target the roll decays toward zero rather than snapping back.
        bank += (targetBank - bank) * BANK_SMOOTHING;
    }

    /**
     * Called per part name; returns empty for parts it does not adjust, and reads the lean and
     * bank last set by tick.
     */
    private Optional<PartModifier> computePartModifier(String partName) {
        // Direction from the player to the web anchor, if one exists.
        class_243 gaze = WebSwingClientHandler.getAnchorPos(player.method_5667());
        // A null anchor means no active web, which falls through to the body and head only pose.
        if (gaze != null) {
            // If the anchor sits exactly at the player position the normalized direction has no
            // length, and the angles below come out as zero.
            class_243 dir = gaze.method_1020(player.method_19538()).method_1029();
            // Converts body yaw from degrees to radians; the body yaw, not the head yaw, sets the
            // arm frame.
            float yawRad = player.field_6283 * 0.017453292F;
            // Unit facing vector in the XZ plane that matches this yaw convention.
            class_243 forward = new class_243(-class_3532.method_15374(yawRad), 0, class_3532.method_15362(yawRad));
            // The anchor direction flattened to XZ; if the anchor is straight above or below it
            // has no length.
            class_243 horizontal = new class_243(dir.field_1352, 0, dir.field_1350).method_1029();
            // The cross and dot of two flat unit vectors are the sine and cosine of the angle
            // between them.
            double cross = forward.field_1352 * horizontal.field_1350 - forward.field_1350 * horizontal.field_1352;
            double dot = forward.field_1352 * horizontal.field_1352 + forward.field_1350 * horizontal.field_1350;
            // Signed angle from the body's facing to the anchor; positive means
            // the anchor is on the right.
            float horizontalAngle = (float) Math.toDegrees(Math.atan2(cross, dot));

            // Shoulder pitch raising the arm toward the anchor's elevation.
            float forwardPitch = (float) Math.toDegrees(Math.asin(class_3532.method_15350(dir.field_1351, -1, 1)));
            // Pitch to aim the arm at the anchor: a level anchor gives -90, straight up -180,
            // straight down 0.
            float targetPitch = -(90F + forwardPitch);

            // Half the horizontal angle is applied as yaw; an anchor 60 degrees to the side gives
            // 30.
            float yawOffset = Math.abs(horizontalAngle) * 0.5F;
            // An anchor dead ahead counts as right, so the right arm reaches.
            boolean anchorOnRight = horizontalAngle >= 0F;

            // The arm on the anchor's side points at it; the other arm holds a fixed pose.
            PartModifier modifier = switch (partName) {
                // The body takes the full lean and bank; the head counters with half of each so it
                // stays closer to level.
                case "armorBody" -> new PartModifier(new Vec3f(lean, 0F, bank), Vec3f.ZERO, Vec3f.ZERO);
                case "armorHead" -> new PartModifier(new Vec3f(-lean * 0.5F, 0F, -bank * 0.5F), Vec3f.ZERO, Vec3f.ZERO);
                // Both the armor and the plain arm part names get the same pose so they stay
                // together.
                case "armorRightArm",
                    "rightArm" -> new PartModifier(new Vec3f(anchorOnRight ? targetPitch : -30F, anchorOnRight ? yawOffset : 5F, 0F), Vec3f.ZERO, Vec3f.ZERO);
                case "armorLeftArm",
                    "leftArm" -> new PartModifier(new Vec3f(anchorOnRight ? -30F : targetPitch, anchorOnRight ? -5F : -yawOffset, 0F), Vec3f.ZERO, Vec3f.ZERO);
                // Null here becomes an empty Optional, so the other parts stay unchanged.
                default -> null;
            };
            return Optional.ofNullable(modifier);
        }

        // No anchor: the velocity lean and bank still apply, so the body reacts to motion after a
        // web is released.
        PartModifier modifier = switch (partName) {
            case "armorBody" -> new PartModifier(new Vec3f(lean, 0F, bank), Vec3f.ZERO, Vec3f.ZERO);
            case "armorHead" -> new PartModifier(new Vec3f(-lean * 0.5F, 0F, -bank * 0.5F), Vec3f.ZERO, Vec3f.ZERO);
            // Without an anchor, only the body and head are adjusted.
            default -> null;
        };
        return Optional.ofNullable(modifier);
    }

    // Always fully engaged.
    @Override protected float getFadeIn(float t) { return 1F; }
    /**
     * Returning 1 for any t means no blend in or out when the modifier starts or stops.
     */
    @Override protected float getFadeOut(float t) { return 1F; }
}
