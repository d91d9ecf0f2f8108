/*
 * Implements a thrown lightning projectile that wanders toward a point, damages what it hits and
 * can split into more bolts. Constructors clamp intensity and frequency, resolve the color and
 * publish it as one packed tracked integer for clients. Each call to method_18799 records a
 * reference speed and a fixed target ahead, which applyLightningMovement then steers toward on the
 * server, using a Random seeded from seed for every offset. Entity hits deal damage and, on player
 * victims, may spawn seven branches one generation deeper; block hits, landing or reaching
 * maxLifetime remove the bolt. The key constants are shared by method_5652, method_5749 and
 * fromNbt.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.Random;

import net.minecraft.class_1282;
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

public class LightningThrowEntity extends ThematicPersistentProjectileEntity {

    /**
     * Generation cap for branching: bolts of generation 0 to 3 can branch, so a chain holds at
     * most generations 0 through 4.
     */
    public static final int MAX_BRANCH_COUNT = 4;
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

    public float damage;
    public int maxLifetime;
    /**
     * Zero for a thrown bolt; each branch is one more than the bolt it came from.
     */
    private int branchGeneration;
    private final float damageModifier;
    private float red;
    private float green;
    private float blue;
    /**
     * Kept between 0.1 and 2.0 by the main constructor; scales the sideways steering offset and
     * the per-tick jitter.
     */
    private final float lightningIntensity;
    /**
     * At least 1, so the modulo tests in applyLightningMovement never divide by zero.
     */
    private final int lightningFrequency;
    /**
     * Packed 0xRRGGBB color, synced so that client-side getColor can read it.
     */
    private static final class_2940<Integer> COLOR_TRACKED = class_2945.method_12791(LightningThrowEntity.class, class_2943.field_13327);
    public static final int RED = 0xFF0000;
    public static final int GREEN = 0x00FF00;
    public static final int BLUE = 0x0000FF;
    public static final int YELLOW = 0xFFFF00;
    public static final int PURPLE = 0xA020F0;
    public static final int WHITE = 0xFFFFFF;
    public static final int BLACK = 0x000001;
    /**
     * Drives every random offset of this bolt: steering, jitter and branch spawn spread.
     */
    private final Random lightningRandom;
    public long seed;
    /**
     * The last two eye positions, shifted at the end of each method_5773 call that leaves the bolt
     * alive.
     */
    private class_243 previousEyePos = null;
    private class_243 previousPreviousEyePos = null;
    /**
     * Last velocity passed to method_18799; its length is the speed that steering keeps.
     */
    private class_243 baseVelocity;
    /**
     * Fixed point 24 blocks along the velocity given to method_18799; null until a nonzero
     * velocity is set, and steering waits until then.
     */
    private class_243 targetPosition = null;
    /**
     * Counts only the calls to applyLightningMovement, not the entity's full age.
     */
    private int lightningTick = 0;
    private class_243 lastStablePosition;
    private boolean randomMove = false;

    public LightningThrowEntity(class_1937 world) {
        super(ThematicEntities.LIGHTNING_ENTITY, world);
        this.damage = 4.0f;
        this.maxLifetime = 500;
        this.damageModifier = 1.0f;
        this.branchGeneration = 0;
        this.seed = Thematic.random.nextLong();
        this.lightningRandom = new Random(this.seed);
        this.lightningIntensity = 0.5f;
        this.lightningFrequency = 1;
        // Channels are split from 0xRRGGBB into 0..1 floats; for example 0xFF8000 gives red 1.0,
        // green 128/255 ≈ 0.502, blue 0.0.
        int color = ThematicHelper.getEntityColor(null);
        this.red = (float) ((color >> 16) & 0xFF) / 255f;
        this.green = (float) ((color >> 8) & 0xFF) / 255f;
        this.blue = (float) (color & 0xFF) / 255f;
    }

    public LightningThrowEntity(class_1937 world, class_1309 shooter, float damageModifier, float red, float green, float blue) {
        // Shorthand with intensity 0.5, steering every 3 ticks, lifetime 500 and generation 0.
        this(world, shooter, damageModifier, red, green, blue, 0.5f, 3, 500, 0);
        method_5875(true);
    }

    public LightningThrowEntity(class_1937 world, class_1309 shooter, float damageModifier, float red, float green, float blue, float lightningIntensity, int lightningFrequency, int maxLifetime) {
        this(world, shooter, damageModifier, red, green, blue, lightningIntensity, lightningFrequency, maxLifetime, 0);
    }

    public LightningThrowEntity(class_1937 world, class_1309 shooter, float damageModifier, float red, float green, float blue, float lightningIntensity, int lightningFrequency, int maxLifetime, int branchGeneration) {
        super(ThematicEntities.LIGHTNING_ENTITY, world);
        this.damageModifier = damageModifier;
        this.damage = damageModifier;
        this.branchGeneration = branchGeneration;
        
        // White (all three channels at 1.0 or above) means "use the shooter's color", so a white
        // bolt takes the shooter's color from ThematicHelper instead.
        if (red >= 1.0f && green >= 1.0f && blue >= 1.0f) {
            int entityColor = ThematicHelper.getEntityColor(shooter);
            this.red = (float) ((entityColor >> 16) & 0xFF) / 255f;
            this.green = (float) ((entityColor >> 8) & 0xFF) / 255f;
            this.blue = (float) (entityColor & 0xFF) / 255f;
        } else {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        // For example 3.0 becomes 2.0 and 0.05 becomes 0.1.
        this.lightningIntensity = Math.max(0.1f, Math.min(2.0f, lightningIntensity));
        this.lightningFrequency = Math.max(1, lightningFrequency);
        this.maxLifetime = maxLifetime; 
        this.method_7432(shooter);
        // Packs the float channels back into one int; red 1.0, green 0.5, blue 0.0 gives 255, 127,
        // 0, that is 0xFF7F00.
        this.field_6011.method_12778(COLOR_TRACKED, (((int) (this.red * 255) & 0xFF) << 16) | (((int) (this.green * 255) & 0xFF) << 8) | ((int) (this.blue * 255) & 0xFF));
        this.field_7572 = class_1665.class_1666.field_7592;
        this.seed = Thematic.random.nextLong();
        this.lightningRandom = new Random(this.seed);
        if (shooter != null) {
            // Starts just below the shooter's eye height; the bolt is only positioned when a
            // shooter is given.
            this.method_5814(shooter.method_23317(), shooter.method_23320() - 0.1, shooter.method_23321());
            this.lastStablePosition = this.method_19538();
            if (this.method_37908() != null) { this.previousEyePos = this.method_33571(); }
        }
        method_5875(true);
    }

    /**
     * Rebuilds a bolt from saved keys with no shooter, so it is not placed at any shooter and
     * saved all-white colors become the color ThematicHelper gives for null.
     */
    public static LightningThrowEntity fromNbt(class_1937 world, class_2487 nbt) {
        float damageModifier = nbt.method_10583(DAMAGE_MODIFIER_KEY);
        float red = nbt.method_10583(COLOR_RED_KEY);
        float green = nbt.method_10583(COLOR_GREEN_KEY);
        float blue = nbt.method_10583(COLOR_BLUE_KEY);
        float lightningIntensity = nbt.method_10583(LIGHTNING_INTENSITY_KEY);
        int lightningFrequency = nbt.method_10550(LIGHTNING_FREQUENCY_KEY);
        int maxLifetime = nbt.method_10550(MAX_LIFETIME_KEY);
        int branchGeneration = nbt.method_10550(BRANCH_GENERATION_KEY);
        LightningThrowEntity entity = new LightningThrowEntity(world, null, damageModifier, red, green, blue, lightningIntensity, lightningFrequency, maxLifetime, branchGeneration);
        float savedDamage = nbt.method_10583(DAMAGE_KEY);
        // A saved damage of zero or less, for example when the key is absent, falls back to the
        // saved modifier.
        entity.damage = savedDamage > 0 ? savedDamage : damageModifier;
        entity.seed = nbt.method_10537(SEED_KEY);
        return entity;
    }

    @Override protected void method_5693() { 
        super.method_5693(); 
        this.field_6011.method_12784(COLOR_TRACKED, WHITE);
    }

    public void setRandomMove(boolean randomMove) { this.randomMove = randomMove; }

    @Override public boolean method_5809() { return false; }
    
    /**
     * Clients read the synced value, while the server repacks its float channels; both use the
     * same 0xRRGGBB layout.
     */
    public int getColor() { 
        if (this.method_37908().method_8608()) { 
            return this.field_6011.method_12789(COLOR_TRACKED); 
        } else { 
            int r = (int) (this.red * 255) & 0xFF;
            int g = (int) (this.green * 255) & 0xFF;
            int b = (int) (this.blue * 255) & 0xFF;
            return (r << 16) | (g << 8) | b; 
        } 
    }
    
    /**
     * Sets the velocity, then keeps it as baseVelocity and aims targetPosition 24 blocks ahead of
     * the current position; a zero vector leaves the target unchanged.
     */
    @Override
    public void method_18799(class_243 velocity) {
        super.method_18799(velocity);
        this.baseVelocity = velocity;
        if (velocity.method_1027() > 0) {
            class_243 normalizedVel = velocity.method_1029();
            this.targetPosition = this.method_19538().method_1019(normalizedVel.method_1021(24.0));
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 hitEntity = entityHitResult.method_17782();
        // Neither the owner nor another lightning bolt can be struck, which keeps branches from
        // hitting each other.
        if (hitEntity.equals(this.method_24921()) || hitEntity instanceof LightningThrowEntity) return;
        if (this.method_24921() instanceof class_1657 player && hitEntity instanceof class_1309 victim && victim.thematic$canHit(player)) {
            hitEntity.method_5643(hitEntity.method_48923().method_48802(player), this.damage);
            // Branching happens only for player victims, only on the server and only below the
            // generation cap.
            if (victim instanceof class_1657 && this.branchGeneration < MAX_BRANCH_COUNT && !this.method_37908().method_8608()) {
                spawnBranchingLightning(entityHitResult.method_17784());
            }
        }
    }
    
    /**
     * Spawns seven bolts near the hit point. Each heads along 0.6 times the current direction plus
     * 0.8 times a random sideways offset, normalized and tilted slightly down, at 0.9 of the
     * current speed. Each branch copies damage and color, gets 1.2 times the intensity (0.5
     * becomes 0.6, then 0.72, capped at 2.0) and half the lifetime (500 becomes 250, then 125),
     * one generation higher.
     */
    private void spawnBranchingLightning(class_243 hitPos) {
        if (this.method_24921() instanceof class_1309 shooter) {
            for (int i = 0; i < 7; i++) {
                class_243 originalDirection = this.method_18798().method_1029();
                class_243 randomOffset = generateRandomPerpendicularOffset(originalDirection);
                class_243 branchDirection = originalDirection.method_1021(0.6).method_1019(randomOffset.method_1021(0.8)).method_1029();
                branchDirection = branchDirection.method_1031(0, -0.01, 0).method_1029();
                LightningThrowEntity branchLightning = new LightningThrowEntity(this.method_37908(), shooter, this.damage, this.red, this.green, this.blue, this.lightningIntensity * 1.2f, this.lightningFrequency, this.maxLifetime / 2, this.branchGeneration + 1);
                class_243 spawnPos = hitPos.method_1031(
                    (lightningRandom.nextFloat() - 0.5f) * 0.5f,
                    (lightningRandom.nextFloat() - 0.5f) * 0.5f,
                    (lightningRandom.nextFloat() - 0.5f) * 0.5f
                );
                // Overrides the shooter-based start position set by the constructor with the hit
                // point, spread up to 0.25 on each axis.
                branchLightning.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
                class_243 branchVelocity = branchDirection.method_1021(this.method_18798().method_1033() * 0.9);
                branchLightning.method_18799(branchVelocity);
                this.method_37908().method_8649(branchLightning);
            }
        }
    }

    @Override 
    protected void method_24920(class_3965 blockHitResult) { 
        super.method_24920(blockHitResult);
        if (!this.method_37908().method_8608()) { 
            this.method_31472(); 
        } 
    }

    /**
     * Every lightningFrequency-th call it picks a heading: toward targetPosition, or in
     * random-move mode half the current direction plus half a random direction. It adds a sideways
     * offset scaled by intensity at base speed, then blends 30% of the old velocity with 70% of
     * the new. It calls super.method_18799 so that baseVelocity and targetPosition stay fixed.
     * With frequency 3, steering runs on counts 3, 6 and 9, and count 9 also records
     * lastStablePosition.
     */
    private void applyLightningMovement() {
        if (this.baseVelocity == null || targetPosition == null) return;
        this.lightningTick++;
        if (this.lightningTick % lightningFrequency == 0) {
            class_243 currentPos = this.method_19538();
            class_243 toTarget;
            if (this.randomMove) {
                class_243 currentVelDir = this.method_18798().method_1029();
                class_243 randomDir = new class_243(lightningRandom.nextFloat() - 0.5, lightningRandom.nextFloat() - 0.5, lightningRandom.nextFloat() - 0.5).method_1029();
                toTarget = currentVelDir.method_1021(0.5).method_1019(randomDir.method_1021(0.5)).method_1029();
            } else {
                toTarget = targetPosition.method_1020(currentPos).method_1029();
            }
            class_243 randomOffset = generateRandomPerpendicularOffset(toTarget);
            class_243 lightningVelocity = toTarget.method_1021(baseVelocity.method_1033()).method_1019(randomOffset.method_1021(lightningIntensity));
            class_243 currentVel = this.method_18798();
            class_243 smoothedVelocity = currentVel.method_1021(0.3).method_1019(lightningVelocity.method_1021(0.7));
            super.method_18799(smoothedVelocity);
            if (this.lightningTick % (lightningFrequency * 3) == 0) { this.lastStablePosition = currentPos; }
        }
        // On every even count it adds jitter of up to ±0.05 × intensity per axis; at intensity 2.0
        // that is ±0.1.
        if (this.lightningTick % 2 == 0) {
            class_243 jitter = new class_243(
                (lightningRandom.nextFloat() - 0.5f) * 0.1f * lightningIntensity,
                (lightningRandom.nextFloat() - 0.5f) * 0.1f * lightningIntensity,
                (lightningRandom.nextFloat() - 0.5f) * 0.1f * lightningIntensity
            );
            class_243 currentVel = this.method_18798();
            super.method_18799(currentVel.method_1019(jitter));
        }
    }
    
    /**
     * Returns a random vector in the plane perpendicular to direction, built from two unit axes
     * with coefficients in [-1, 1), so its length is up to about 1.41. Callers pass normalized
     * directions.
     */
    private class_243 generateRandomPerpendicularOffset(class_243 direction) {
        class_243 up = new class_243(0, 1, 0);
        // A reference axis almost parallel to direction would give a near-zero cross product, so
        // the x axis is used when the direction is within about 25 degrees of vertical.
        if (Math.abs(direction.method_1026(up)) > 0.9) { up = new class_243(1, 0, 0); }
        class_243 perpendicular1 = direction.method_1036(up).method_1029();
        class_243 perpendicular2 = direction.method_1036(perpendicular1).method_1029();
        float coeff1 = (lightningRandom.nextFloat() - 0.5f) * 2.0f;
        float coeff2 = (lightningRandom.nextFloat() - 0.5f) * 2.0f;
        return perpendicular1.method_1021(coeff1).method_1019(perpendicular2.method_1021(coeff2));
    }

    @Override
    public void method_5773() {
        // Steering runs only on the server and only after the third tick, before the superclass
        // update.
        if (!this.method_37908().method_8608() && this.field_6012 > 2) { applyLightningMovement(); }
        super.method_5773();
        if (!this.method_37908().method_8608()) {
            // On the server the bolt is removed when that flag is set or when it reaches
            // maxLifetime.
            if (this.field_7588) { this.method_31472(); return; }
            if (this.field_6012 >= maxLifetime) { this.method_31472(); return; }
        }
        if (this.method_31481()) return;
        if (this.previousEyePos != null) this.previousPreviousEyePos = this.previousEyePos;
        this.previousEyePos = this.method_33571();
    }

    /**
     * Runs after the superclass collision handling and does nothing if that already removed the
     * bolt. On the server, entity hits skip the owner, other bolts and victims a player owner may
     * not hit; they deal damage from a source that names the bolt and its living owner, or a
     * generic source otherwise. Both entity and block hits then remove the bolt.
     */
    @Override 
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (this.method_31481()) return;
        if (!this.method_37908().method_8608()) {
            class_1297 owner = this.method_24921();
            if (hitResult.method_17783() == class_239.class_240.field_1331) {
                class_3966 entityHitResult = (class_3966) hitResult;
                class_1297 hitEntity = entityHitResult.method_17782();
                if (hitEntity.equals(owner) || hitEntity instanceof LightningThrowEntity) return;
                if (owner instanceof class_1657 player && hitEntity instanceof class_1309 victim && !victim.thematic$canHit(player)) return;
                class_1282 damageSource;
                if (owner instanceof class_1309 livingOwner) {
                    damageSource = this.method_48923().method_48815(this, livingOwner);
                } else {
                    damageSource = this.method_48923().method_48831();
                }
                hitEntity.method_5643(damageSource, damage);
                this.method_31472();
            } else if (hitResult.method_17783() == class_239.class_240.field_1332) {
                this.method_31472();
            }
        }
    }
    
    public int getBranchGeneration() { return branchGeneration; }
    public float getLightningIntensity() { return lightningIntensity; }
    public int getLightningFrequency() { return lightningFrequency; }
    public float getRed() { return red; }
    public float getGreen() { return green; }
    public float getBlue() { return blue; }

    @Override protected class_1799 method_7445() { return new class_1799(class_1802.field_8162); }
    @Override protected class_3414 method_7440() { return class_3417.field_14865; }

    /**
     * Saves branch and lightning state under the key constants; the current damage is written
     * under both DAMAGE_MODIFIER_KEY and DAMAGE_KEY.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569(BRANCH_GENERATION_KEY, branchGeneration);
        nbt.method_10548(LIGHTNING_INTENSITY_KEY, lightningIntensity);
        nbt.method_10569(LIGHTNING_FREQUENCY_KEY, lightningFrequency);
        nbt.method_10548(DAMAGE_MODIFIER_KEY, damage);
        nbt.method_10548(COLOR_RED_KEY, red);
        nbt.method_10548(COLOR_GREEN_KEY, green);
        nbt.method_10548(COLOR_BLUE_KEY, blue);
        nbt.method_10544(SEED_KEY, seed);
        nbt.method_10569(MAX_LIFETIME_KEY, maxLifetime);
        nbt.method_10548(DAMAGE_KEY, this.damage);
    }

    /**
     * Restores generation, seed, lifetime and damage, with the same fallback as fromNbt. Intensity
     * and frequency are final and keep their constructor values, and the colors are not read back
     * here.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.branchGeneration = nbt.method_10550(BRANCH_GENERATION_KEY);
        this.seed = nbt.method_10537(SEED_KEY);
        this.maxLifetime = nbt.method_10550(MAX_LIFETIME_KEY);
        float savedDamage = nbt.method_10583(DAMAGE_KEY);
        float savedModifier = nbt.method_10583(DAMAGE_MODIFIER_KEY);
        this.damage = savedDamage > 0 ? savedDamage : savedModifier;
        // Reseeding makes later random offsets follow the saved seed; a seed of zero leaves the
        // generator as it was.
        if (this.seed != 0) { this.lightningRandom.setSeed(this.seed); }
    }
}
