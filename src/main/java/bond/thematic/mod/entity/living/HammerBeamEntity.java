/*
 * A projectile that flies with jittery, lightning-like motion and forks into more beams when it
 * strikes a player. Setting its velocity records a base speed and a fixed point 24 blocks ahead.
 * On each server tick after the first few, the beam steers toward that point with a random
 * sideways push plus small jitter, all drawn from one seeded Random. On an entity hit, method_7454
 * deals the damage and may spawn seven child beams one generation deeper, and method_7488 then
 * removes the beam. Color and an anchored flag live in tracked data, and most settings are written
 * to and read back from NBT.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class HammerBeamEntity extends ThematicPersistentProjectileEntity {

    /**
     * Seeds lightningRandom. It is saved under SEED_KEY, and on load it is reapplied only when
     * nonzero.
     */
    public long seed;
    /**
     * Stays 4.0f only for the world-only constructor. The full constructor overwrites it with
     * damageModifier, and forks receive it unchanged.
     */
    public float damage = 4.0f;

    // Maximum lifetime of the beam in ticks
    public int maxLifetime = 20 * 25;

    /**
     * Caps generation depth, not the forks per hit. Beams of generation 0 to 3 can fork, seven
     * beams per fork, while a generation 4 beam never does.
     */
    public static final int MAX_BRANCH_COUNT = 4;
    // Branching depth of this beam
    private int branchGeneration;

    // Properties for lightning movement
    private final float damageModifier;
    /**
     * Clamped to the range 0.1 to 2.0 by the full constructor. It scales both the sideways
     * steering offset and the per-tick jitter. Forks get 1.2 times their parent's value, for
     * example 0.5, then 0.6, then 0.72, up to the 2.0 cap.
     */
    private final float lightningIntensity;
    /**
     * Steering runs on every Nth lightning tick. The constructor forces it to at least 1, which
     * keeps the modulo in applyLightningMovement valid.
     */
    private final int lightningFrequency;
    private class_243 previousEyePos = null;
    private class_243 previousPreviousEyePos = null; // Stocker la position avant la précédente
    /**
     * Set only through the method_18799 override. Its length is the speed that steering aims to
     * keep.
     */
    private class_243 baseVelocity;
    /**
     * Fixed when a nonzero velocity is set, 24 blocks along that direction from the current
     * position. It stays null until then, and while it is null no steering happens.
     */
    private class_243 targetPosition = null;

    // Timer for lightning movement updates
    private int lightningTick = 0;
    /**
     * Supplies every random draw: steering offsets, jitter, and the spawn offsets and directions
     * of forks.
     */
    private final Random lightningRandom;
    /**
     * Set to the current position when a shooter is given, then refreshed every lightningFrequency
     * * 3 lightning ticks.
     */
    private class_243 lastStablePosition;

    // NBT keys for serialization
    private static final String BRANCH_GENERATION_KEY = "BranchGeneration";
    private static final String LIGHTNING_INTENSITY_KEY = "LightningIntensity";
    private static final String LIGHTNING_FREQUENCY_KEY = "LightningFrequency";
    private static final String DAMAGE_MODIFIER_KEY = "DamageModifier";
    private static final String COLOR_RED_KEY = "ColorRed";
    private static final String COLOR_GREEN_KEY = "ColorGreen";
    private static final String COLOR_BLUE_KEY = "ColorBlue";
    private static final String SEED_KEY = "LightningSeed";
    private static final String MAX_LIFETIME_KEY = "MaxLifetime";
    private static final String DAMAGE_KEY = "Damage";
    private static final String ANCHORED_KEY = "Anchored";

    /**
     * Datatracker
     */
    private static final class_2940<Integer> COLOR = class_2945.method_12791(HammerBeamEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> ANCHORED = class_2945.method_12791(HammerBeamEntity.class, class_2943.field_13323);

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(COLOR, 0xFFFFFFFF); // White by default
        this.field_6011.method_12784(ANCHORED, false);
    }

    /**
     * Uses damageModifier 1, generation 0, intensity 0.5 and frequency 1. The color stays the
     * default white and no owner is set. Nothing steers until a velocity is set.
     */
    public HammerBeamEntity(class_1937 world) {
        super(ThematicEntities.HAMMER_BEAM_ENTITY, world);
        this.damageModifier = 1.0f; // Default value
        this.branchGeneration = 0;
        this.seed = Thematic.random.nextLong();
        this.lightningRandom = new Random(seed);
        this.lightningIntensity = 0.5f;
        this.lightningFrequency = 1;
    }

    public HammerBeamEntity(class_1937 world, class_1309 shooter, float damageModifier, float r, float g, float b) {
        // Uses intensity 0.5, frequency 3, a lifetime of 500 ticks (20 * 25) and generation 0.
        this(world, shooter, damageModifier, r, g, b, 0.5f, 3, 20 * 25, 0);
        this.method_5875(true);
    }

    /**
     * Constructor with more options for the lightning effect
     */
    public HammerBeamEntity(class_1937 world, class_1309 shooter, float damageModifier, float r, float g, float b,
                            float lightningIntensity, int lightningFrequency, int maxLifetime) {
        this(world, shooter, damageModifier, r, g, b, lightningIntensity, lightningFrequency, maxLifetime, 0);
    }

    /**
     * Constructor with branch generation support
     */
    public HammerBeamEntity(class_1937 world, class_1309 shooter, float damageModifier, float r, float g, float b,
                            float lightningIntensity, int lightningFrequency, int maxLifetime, int branchGeneration) {
        // Values out of range are clamped here rather than rejected. Every beam, including each
        // fork, draws its own seed, so forks do not retrace their parent's random path.
        super(ThematicEntities.HAMMER_BEAM_ENTITY, world);
        this.damageModifier = damageModifier;
        this.damage = damageModifier;
        this.branchGeneration = branchGeneration;
        setColor(r, g, b);

        // Clamp intensity to reasonable values
        this.lightningIntensity = Math.max(0.1f, Math.min(2.0f, lightningIntensity));

        // Ensure frequency is at least 1
        this.lightningFrequency = Math.max(1, lightningFrequency);

        // Set max lifetime of the beam
        this.maxLifetime = maxLifetime;

        // Set owner and initial position
        this.method_7432(shooter);
        this.field_7572 = class_1665.class_1666.field_7592;

        this.seed = Thematic.random.nextLong();
        this.lightningRandom = new Random(seed);

        if (shooter != null) {
            // Starts at the shooter's x and z, with y from method_23320 lowered by 0.1. With a
            // null shooter the position and lastStablePosition are left unset.
            this.method_5814(shooter.method_23317(), shooter.method_23320() - 0.1, shooter.method_23321());
            this.lastStablePosition = this.method_19538();

            // Initialiser les positions précédentes du viseur
            if (this.method_37908() != null) {
                this.previousEyePos = this.method_33571();
            }
        }
        this.method_5875(true);
    }

    @Override
    public boolean method_5809() {
        return false;
    }

    @Override
    public void method_18799(class_243 velocity) {
        // Every external velocity set re-bases the steering target. applyLightningMovement calls
        // super.method_18799 directly so that its own adjustments do not move the target each
        // tick.
        super.method_18799(velocity);
        this.baseVelocity = velocity;

        // Calculate the target position for lightning movement
        if (velocity.method_1027() > 0.0) {
            class_243 normalizedVel = velocity.method_1029();
            this.targetPosition = this.method_19538().method_1019(normalizedVel.method_1021(24.0)); // 24 blocks ahead
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Hits on the owner or on another HammerBeamEntity are ignored, so forks neither hit each
        // other nor hurt the shooter. Damage applies only when the owner is a player and
        // thematic$canHit allows it. Forking happens only on the server, when the victim is a
        // player and the generation is below MAX_BRANCH_COUNT.
        class_1297 hitEntity = entityHitResult.method_17782();

        if (hitEntity.equals(this.method_24921()) || hitEntity instanceof HammerBeamEntity) {
            return;
        }

        if (this.method_24921() instanceof class_1657 player && hitEntity instanceof class_1309 living && living.thematic$canHit(player)) {
            hitEntity.method_5643(hitEntity.method_48923().method_48802(player), this.damage);

            if (living instanceof class_1657 && branchGeneration < MAX_BRANCH_COUNT && !this.method_37908().method_8608()) {
                this.spawnBranchingLightning(entityHitResult.method_17784());
            }
        }
    }

    /**
     * Spawns branching lightning bolts from the impact point
     */
    private void spawnBranchingLightning(class_243 hitPos) {
        // Only spawn if we have a living owner
        if (this.method_24921() instanceof class_1309 shooter) {
            // Each fork spawns seven beams. Any of them that hits another player can fork again,
            // one generation deeper.
            int branchCount = 7;
            for (int i = 0; i < branchCount; i++) {
                // Calculate a direction that's somewhat similar to current direction but with random variations
                class_243 originalDirection = this.method_18798().method_1029();

                // Create a vector perpendicular to the original direction
                class_243 randomOffset = generateRandomPerpendicularOffset(originalDirection);
                // Weights the parent's direction by 0.6 and the sideways offset by 0.8. The offset
                // spans up to ±1 along each of two perpendicular unit axes, so the sideways part
                // can dominate. A zero offset leaves the branch on the parent's direction.
                class_243 branchDirection = originalDirection.method_1021(0.6).method_1019(randomOffset.method_1021(0.8)).method_1029();

                // Force downward tendency
                branchDirection = branchDirection.method_1031(0, -0.01, 0).method_1029(); // Subtract 0.01 from Y axis and renormalize

                // Each branch inherits the owner, damage and color. It gets intensity × 1.2
                // (clamped by the constructor), the same frequency, half the lifetime (for example
                // 500, then 250, then 125) and generation + 1.
                HammerBeamEntity branchLightning = new HammerBeamEntity(
                        this.method_37908(),
                        shooter,
                        this.damage,
                        this.getRed(), this.getGreen(), this.getBlue(),
                        lightningIntensity * 1.2f,
                        lightningFrequency,
                        maxLifetime / 2,
                        branchGeneration + 1
                );

                // Scatters the spawn point within ±0.25 on each axis around the hit point.
                class_243 spawnPos = hitPos.method_1031(
                        (lightningRandom.nextFloat() - 0.5f) * 0.5f,
                        (lightningRandom.nextFloat() - 0.5f) * 0.5f,
                        (lightningRandom.nextFloat() - 0.5f) * 0.5f
                );

                branchLightning.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);

                // Sets the speed to 90% of the parent's current speed. The position is set before
                // the velocity, so the branch's 24-block target is measured from its spawn point.
                class_243 branchVelocity = branchDirection.method_1021(this.method_18798().method_1033() * 0.9);
                branchLightning.method_18799(branchVelocity);

                this.method_37908().method_8649(branchLightning);
            }

        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
    }

    /**
     * Apply unpredictable movement to make the beam look more like lightning
     */
    private void applyLightningMovement() {
        // A beam whose velocity was never set to a nonzero value moves under base projectile
        // physics only.
        if (baseVelocity == null || targetPosition == null) return;

        // Increment timer
        lightningTick++;

        // Apply movement changes based on frequency
        if (lightningTick % this.lightningFrequency == 0) {
            class_243 currentPos = this.method_19538();
            class_243 toTarget = targetPosition.method_1020(currentPos).method_1029();

            // Create random perpendicular offset based on intensity
            class_243 randomOffset = generateRandomPerpendicularOffset(toTarget);

            // Combine direction toward target with random component
            class_243 lightningVelocity = toTarget.method_1021(baseVelocity.method_1033())
                    .method_1019(randomOffset.method_1021(lightningIntensity));

            // Gradually transition to the new velocity
            class_243 currentVel = this.method_18798();
            // Blends 30% of the current velocity with 70% of the new one. For example, a current
            // (1,0,0) and a new (0,1,0) give (0.3,0.7,0).
            class_243 smoothedVelocity = currentVel.method_1021(0.3).method_1019(lightningVelocity.method_1021(0.7));

            super.method_18799(smoothedVelocity);

            // Store current position as last stable position occasionally
            if (lightningTick % (lightningFrequency * 3) == 0) {
                // With frequency 3 this runs every 9 lightning ticks.
                lastStablePosition = currentPos;
            }
        }

        // Even between major movements, add small random perturbations
        if (lightningTick % 2 == 0) {
            // Small random offset
            class_243 jitter = new class_243(
                    (lightningRandom.nextFloat() - 0.5f) * 0.1f * lightningIntensity,
                    (lightningRandom.nextFloat() - 0.5f) * 0.1f * lightningIntensity,
                    (lightningRandom.nextFloat() - 0.5f) * 0.1f * lightningIntensity
            );

            class_243 currentVel = this.method_18798();
            // On even lightning ticks, adds up to ±0.05 × intensity on each axis. When a tick also
            // steers, the jitter is added after the steering.
            super.method_18799(currentVel.method_1019(jitter));
        }
    }

    /**
     * Generates a random vector perpendicular to the given direction vector
     */
    private class_243 generateRandomPerpendicularOffset(class_243 direction) {
        // Find two perpendicular vectors to direction
        class_243 up = new class_243(0, 1, 0);
        // Uses the dot product with a normalized direction, so a value above 0.9 means nearly
        // vertical. Crossing with a near-parallel vector would give a near-zero vector that
        // normalizes poorly.
        if (Math.abs(direction.method_1026(up)) > 0.9) {
            up = new class_243(1, 0, 0); // If direction is too close to up, use a different reference vector
        }

        // The two cross products give two unit vectors perpendicular to the direction and to each
        // other.
        class_243 perpendicular1 = direction.method_1036(up).method_1029();
        class_243 perpendicular2 = direction.method_1036(perpendicular1).method_1029();

        // Combine random combinations of the perpendicular vectors
        float coeff1 = (lightningRandom.nextFloat() - 0.5f) * 2.0f;
        // Each coefficient falls in the range -1 to 1.
        float coeff2 = (lightningRandom.nextFloat() - 0.5f) * 2.0f;

        return perpendicular1.method_1021(coeff1).method_1019(perpendicular2.method_1021(coeff2));
    }

    @Override
    public void method_5773() {
        // Steering runs only on the server and only once field_6012 exceeds 2. It runs before
        // super, so the base movement and collision step uses the steered velocity. The lifetime
        // check runs after super and compares the same counter with maxLifetime.
        if (!method_37908().method_8608() && field_6012 > 2) {
            // Apply lightning movement before the base tick method calculates collisions
            applyLightningMovement();
        }

        super.method_5773();

        if (!method_37908().method_8608() && field_6012 >= maxLifetime) {
            method_31472();
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // The base call runs method_7454 first, so damage is dealt before the checks here. An
        // entity hit on the owner or on another beam leaves this beam alive and flying. Any other
        // entity hit, and any block hit, removes it on the server. Other result types leave it in
        // flight.
        super.method_7488(hitResult);

        if (this.method_31481()) {
            return;
        }

        if (!this.method_37908().method_8608()) {
            class_1297 owner = this.method_24921();

            // The damage of an entity hit is dealt once, by method_7454, which the base class has
            // just run; here the beam is only removed.
            if (hitResult.method_17783() == class_239.class_240.field_1331) {
                // Entity hit handling
                class_3966 entityHitResult = (class_3966) hitResult;
                class_1297 hitEntity = entityHitResult.method_17782();

                if (hitEntity.equals(owner) || hitEntity instanceof HammerBeamEntity) {
                    return;
                }

                this.method_31472();

            } else if (hitResult.method_17783() == class_239.class_240.field_1332) {
                // Block hit handling
                this.method_31472();
            }
        }
    }

    public void setAnchored(boolean anchored) {
        this.field_6011.method_12778(ANCHORED, anchored);
    }

    public boolean isAnchored() {
        return this.field_6011.method_12789(ANCHORED);
    }

    public void setColor(float r, float g, float b) {
        // Expects channels from 0 to 1. Each is scaled by 255 and truncated, so 1.0 becomes 255
        // and 0.5 becomes 127.
        int red = (int) (r * 255);
        int green = (int) (g * 255);
        int blue = (int) (b * 255);
        this.field_6011.method_12778(COLOR, (red << 16 | green << 8 | blue));
    }

    public float getRed() {
        // Unpacking divides by 255, so a round trip loses precision: 0.5 is stored as 127 and
        // reads back as about 0.498.
        return ((this.field_6011.method_12789(COLOR) >> 16) & 0xFF) / 255.0f;
    }

    public float getGreen() {
        return ((this.field_6011.method_12789(COLOR) >> 8) & 0xFF) / 255.0f;
    }

    public float getBlue() {
        return (this.field_6011.method_12789(COLOR) & 0xFF) / 255.0f;
    }

    public int getBranchGeneration() {
        return branchGeneration;
    }

    public float getLightningIntensity() {
        return lightningIntensity;
    }

    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    protected class_3414 method_7440() {
        return class_3417.field_14865;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Writes damage under both DAMAGE_MODIFIER_KEY and DAMAGE_KEY.
        super.method_5652(nbt);
        nbt.method_10569(BRANCH_GENERATION_KEY, branchGeneration);
        nbt.method_10548(LIGHTNING_INTENSITY_KEY, lightningIntensity);
        nbt.method_10569(LIGHTNING_FREQUENCY_KEY, lightningFrequency);
        nbt.method_10548(DAMAGE_MODIFIER_KEY, this.damage);
        nbt.method_10548(COLOR_RED_KEY, getRed());
        nbt.method_10548(COLOR_GREEN_KEY, getGreen());
        nbt.method_10548(COLOR_BLUE_KEY, getBlue());
        nbt.method_10544(SEED_KEY, seed);
        nbt.method_10569(MAX_LIFETIME_KEY, this.maxLifetime);
        nbt.method_10548(DAMAGE_KEY, this.damage);
        nbt.method_10556(ANCHORED_KEY, this.isAnchored());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // Load primitive values first
        super.method_5749(nbt);
        // A missing key reads as zero. damage prefers DAMAGE_KEY when it is positive and otherwise
        // falls back to the modifier key. Missing color keys give black.
        this.branchGeneration = nbt.method_10550(BRANCH_GENERATION_KEY);
        this.seed = nbt.method_10537(SEED_KEY);
        this.maxLifetime = nbt.method_10550(MAX_LIFETIME_KEY);
        float savedDamage = nbt.method_10583(DAMAGE_KEY);
        float savedModifier = nbt.method_10583(DAMAGE_MODIFIER_KEY);
        this.damage = savedDamage > 0.0f ? savedDamage : savedModifier;
        this.setAnchored(nbt.method_10577(ANCHORED_KEY));

        float r = nbt.method_10583(COLOR_RED_KEY);
        float g = nbt.method_10583(COLOR_GREEN_KEY);
        float b = nbt.method_10583(COLOR_BLUE_KEY);
        this.setColor(r, g, b);

        if (seed != 0) {
            // Reseeding restarts the sequence, so draws after a load follow from the stored seed.
            // A zero seed keeps the Random from construction.
            lightningRandom.setSeed(seed);
        }
    }
}
