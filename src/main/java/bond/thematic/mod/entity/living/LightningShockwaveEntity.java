package bond.thematic.mod.entity.living;

import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

/**
 * Short-lived spark that hops one block per tick along an arched zigzag and records its recent
 * positions as a trail. It keeps no saved state, so a reload starts it over with an empty trail.
 */
public class LightningShockwaveEntity extends class_1297 {

    // Configuration Constants
    private static final int MAX_TRAIL_POINTS = 64;
    private static final double SPEED = 1.0; // Speed along path
    private static final double ZIGZAG_H = 0.4; // Horizontal zigzag amplitude (small)
    private static final double ARCH_HEIGHT = 2.0; // Max vertical deviation for the arch
    private static final double ARCH_FREQ = 0.15; // Frequency of the vertical arch
    private static final int MAX_LIFETIME_TICKS = 15; // Short life for a spark

    // Randomization Constants
    private static final double ARCH_HEIGHT_MIN_FACTOR = 0.7;
    private static final double ARCH_HEIGHT_RANDOM_FACTOR = 0.6;
    private static final double ARCH_FREQ_MIN_FACTOR = 0.5;
    private static final double YAW_OFFSET_FACTOR = 0.3; // Range of the random yaw offset
    private static final double JITTER_MIN_FACTOR = 0.5; // Minimum factor for zigzag jitter

    /**
     * Color is kept in tracked data so that the server value reaches clients for rendering; it
     * defaults to white in method_5693.
     */
    private static final class_2940<Integer> COLOR_TRACKED = class_2945.method_12791(LightningShockwaveEntity.class, class_2943.field_13327);

    /**
     * trailTicks runs in parallel with trailPoints: both are appended together and trimmed
     * together, so the two deques always have equal size and matching order.
     */
    private final Deque<Long> trailTicks = new ArrayDeque<>();
    private final int maxTrailPoints;
    private final Deque<class_243> trailPoints = new ArrayDeque<>();

    private class_243 moveDir = class_243.field_1353;
    private double baseY;
    private double distanceTraveled;

    private double currentArchHeight;
    private double currentArchFreq;
    private double yawOffset;

    public int maxLifetime = MAX_LIFETIME_TICKS;

    public LightningShockwaveEntity(final class_1299<?> entityType, final class_1937 world) {
        super((class_1299<? extends class_1297>) entityType, world);
        this.field_5960 = true;
        this.field_5985 = true;
        this.maxTrailPoints = MAX_TRAIL_POINTS;
    }

    public LightningShockwaveEntity(final class_1937 world) {
        super(ThematicEntities.LIGHTNING_SHOCKWAVE, world);
        this.field_5960 = true;
        this.field_5985 = true;
        this.maxTrailPoints = MAX_TRAIL_POINTS;
    }

    public void setColor(int color) { this.field_6011.method_12778(COLOR_TRACKED, color); }
    public int getColor() { return this.field_6011.method_12789(COLOR_TRACKED); }
    public Deque<class_243> getTrailPoints() { return trailPoints; }
    public Deque<Long> getTrailTicks() { return trailTicks; }

    @Override
    public void method_5773() {
        super.method_5773();
        // The lifetime check runs before any movement, so the last tick that moves is maxLifetime
        // - 1, and with the default of 15 that makes at most 15 trail points.
        if (this.field_6012 >= maxLifetime) { this.method_31472(); return; }

        // An empty trail marks the first tick that moves. The arch parameters are rolled once here
        // and then stay fixed for the rest of the flight. Arch height falls in 2.0 * [0.7, 1.3) =
        // [1.4, 2.6), frequency in 0.15 * [0.5, 1.5) = [0.075, 0.225), and yaw offset in [-0.15,
        // 0.15) radians.
        if (trailPoints.isEmpty()) {
            this.baseY = this.method_23318();
            this.currentArchHeight = ARCH_HEIGHT * (ARCH_HEIGHT_MIN_FACTOR + Thematic.random.nextDouble() * ARCH_HEIGHT_RANDOM_FACTOR);
            this.currentArchFreq = ARCH_FREQ * (ARCH_FREQ_MIN_FACTOR + Thematic.random.nextDouble());
            this.yawOffset = (Thematic.random.nextDouble() - 0.5) * YAW_OFFSET_FACTOR;
        }

        class_243 vel = this.method_18798();
        // With a near-zero velocity the spark holds still and adds no trail point, and normalizing
        // a near-zero vector would give no usable direction.
        if (vel.method_1027() < 1.0E-3) return;
        this.moveDir = vel.method_1029();

        // --- Arched zigzag movement ---

        // 1. Calculate the phase based on distance for continuous movement along the path.
        double phase = distanceTraveled * currentArchFreq * (2 * Math.PI);

        // 2. Randomly choose the side of this step's horizontal zigzag.
        double perpSign = Thematic.random.nextBoolean() ? 1.0 : -1.0;

        // 3. Generate the vertical arch offset.
        double yOff = Math.sin(phase) * this.currentArchHeight;

        // 4. Calculate the base perpendicular direction.
        class_243 perpDir = new class_243(-this.moveDir.field_1350, 0, this.moveDir.field_1352);
        // A purely vertical moveDir has no horizontal perpendicular, so a fixed Z axis is used in
        // its place.
        if (perpDir.method_1027() < 1.0E-3) { perpDir = new class_243(0, 0, 1); }

        // 5. Apply a slight horizontal offset to the main movement direction for path variance.
        double cosYaw = Math.cos(this.yawOffset);
        double sinYaw = Math.sin(this.yawOffset);
        // This rotates the horizontal part of moveDir by yawOffset about the Y axis. The Y part is
        // dropped because height comes only from the arch.
        class_243 variedDir = new class_243(
                this.moveDir.field_1352 * cosYaw - this.moveDir.field_1350 * sinYaw,
                0,
                this.moveDir.field_1352 * sinYaw + this.moveDir.field_1350 * cosYaw
        );

        // 6. Compose the horizontal step vector: forward movement + horizontal zigzag.
        class_243 step = variedDir.method_1021(SPEED)
                .method_1019(perpDir.method_1021(perpSign * ZIGZAG_H * (JITTER_MIN_FACTOR + Thematic.random.nextDouble())));

        // 7. Update the shockwave's position; the height follows the arch around the starting Y.
        this.method_5814(this.method_23317() + step.field_1352, baseY + yOff, this.method_23321() + step.field_1350);

        // Distance grows by SPEED each tick even though the actual step also includes the zigzag,
        // so the arch phase advances evenly. With a frequency of 0.15, one full arch takes about
        // 6.7 ticks.
        this.distanceTraveled += SPEED;
        trailPoints.addLast(this.method_19538());
        trailTicks.addLast((long) this.field_6012);
        // The trail is capped at 64 points with the oldest dropped first. Given the 15-tick
        // lifetime, the cap only comes into play if maxLifetime is raised.
        if (trailPoints.size() > maxTrailPoints) { trailPoints.removeFirst(); trailTicks.removeFirst(); }
    }

    @Override protected void method_5693() { this.field_6011.method_12784(COLOR_TRACKED, 0xFFFFFF); }
    @Override protected void method_5749(class_2487 nbt) {}
    @Override protected void method_5652(class_2487 nbt) {}
    public boolean method_31746() { return false; }
}
