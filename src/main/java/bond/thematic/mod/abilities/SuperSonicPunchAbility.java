/*
 * Runs a dash-and-punch: pressing launches the player along their look direction, and while the
 * ability stays active each tick builds a speed amplifier and checks for nearby targets.
 * Per-player state lives in the AbilityUtils integer and boolean store under the keys below:
 * onActivate writes it, handleSonicPunch reads and updates it each tick, and onDeactivate resets
 * it. The first hittable target ends the dash through executeHit, which deals damage scaled by the
 * amplifier, explodes at the target and deactivates. A dash that ends without a hit stops the
 * player in place instead.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.IThematicExplosion;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.jetbrains.annotations.NotNull;

public class SuperSonicPunchAbility extends ForceRunAbility implements ITemporarilyActiveAbility, IThematicExplosion {

    /**
     * Keys for per-player values in the AbilityUtils store; onActivate fills them, the tick path
     * reads the start time and amplifier, and onDeactivate sets every one back to zero or false.
     */
    protected static final String SPEED_AMPLIFIER_KEY = "sonicPunchSpeedAmp";
    protected static final String LAUNCH_DIRECTION_X_KEY = "sonicPunchDirX";
    protected static final String LAUNCH_DIRECTION_Y_KEY = "sonicPunchDirY";
    protected static final String LAUNCH_DIRECTION_Z_KEY = "sonicPunchDirZ";
    protected static final String ACTIVATION_TIME_KEY = "sonicPunchActivationTime";
    protected static final String HIT_KEY = "sonicPunchHit";

    /**
     * The amplifier starts at 2 and grows 0.25 per tick after the wind-up, up to 30; the cap is
     * reached 112 ticks after the wind-up ends, since 2 + 112 × 0.25 = 30.
     */
    protected static final int BASE_SPEED_AMPLIFIER = 2;
    protected static final int MAX_SPEED_AMPLIFIER = 30;
    protected static final float SPEED_INCREASE_RATE = 0.25f;
    /**
     * Hit damage before clamping is 25 plus 10 per amplifier level.
     */
    private static final float BASE_DAMAGE = 25.0f;
    private static final float DAMAGE_PER_SPEED_LEVEL = 10.0f;
    /**
     * Ticks after activation during which the player is already launched but the amplifier does
     * not grow and no hits are checked.
     */
    private static final int FREEZE_DURATION = 3;

    public SuperSonicPunchAbility(@NotNull String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return this.getCooldown(player) <= 0 && !this.isBlocked(player);
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // The look vector is read once; both the stored direction and the launch impulse come from
        // it, pushing 2.5 times as hard horizontally as vertically, added to the current velocity.
        class_243 lookDirection = playerEntity.method_5828(1.0f);

        storeFloat(playerEntity, LAUNCH_DIRECTION_X_KEY, (float) lookDirection.field_1352);
        storeFloat(playerEntity, LAUNCH_DIRECTION_Y_KEY, (float) lookDirection.field_1351);
        storeFloat(playerEntity, LAUNCH_DIRECTION_Z_KEY, (float) lookDirection.field_1350);

        playerEntity.method_5762(lookDirection.field_1352 * 2.5, lookDirection.field_1351 * 1.0, lookDirection.field_1350 * 2.5);

        playerEntity.field_6037 = true;
        playerEntity.field_6007 = true;

        // Starting amplifier, kept until handleSonicPunch first overwrites it when the wind-up
        // ends.
        AbilityUtils.storeInteger(playerEntity, SPEED_AMPLIFIER_KEY, BASE_SPEED_AMPLIFIER);

        // World time cast to int; handleSonicPunch measures the wind-up and the amplifier ramp
        // from this tick. The hit flag starts false so onDeactivate stops the player unless a hit
        // lands.
        AbilityUtils.storeInteger(playerEntity, ACTIVATION_TIME_KEY, (int) playerEntity.method_37908().method_8510());
        AbilityUtils.storeBoolean(playerEntity, HIT_KEY, false);

        playerEntity.method_5783(class_3417.field_14588, 1.0f, 2.0f);

        class_1937 world = playerEntity.method_37908();
        // Particles are spawned only through the server world.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            spawnActivationParticles(serverWorld, playerEntity);
        }
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        class_1937 world = playerEntity.method_37908();
        handleSonicPunch(playerEntity, world);
    }

    @Override
    public void onDeactivate(class_1657 playerEntity, class_1799 armorStack) {
        // executeHit calls this with a null armor stack, which is harmless because the stack is
        // never read; only a null player returns early.
        if (playerEntity == null) return;

        // Read the flag before the reset below clears it, because the stop-in-place branch depends
        // on the old value.
        boolean wasHit = AbilityUtils.getBoolean(playerEntity, HIT_KEY);

        // storeFloat of 0.0f writes the int 0, since the bit pattern of 0.0f is zero, so integer
        // reads of the amplifier key also see 0.
        storeFloat(playerEntity, SPEED_AMPLIFIER_KEY, 0.0f);
        storeFloat(playerEntity, LAUNCH_DIRECTION_X_KEY, 0.0f);
        storeFloat(playerEntity, LAUNCH_DIRECTION_Y_KEY, 0.0f);
        storeFloat(playerEntity, LAUNCH_DIRECTION_Z_KEY, 0.0f);
        AbilityUtils.storeInteger(playerEntity, ACTIVATION_TIME_KEY, 0);
        AbilityUtils.storeBoolean(playerEntity, HIT_KEY, false);

        // Without a hit the player is halted by zeroing velocity and a low-pitch sound plays on
        // the server; after a hit executeHit has set the flag first, so this branch is skipped.
        if (!wasHit) {
            playerEntity.method_18799(class_243.field_1353);
            playerEntity.field_6037 = true;

            if (!playerEntity.method_37908().field_9236) {
                playerEntity.method_5783((class_3414) class_3417.field_14624.comp_349(), 1.0f, 0.5f);
            }
        }
    }

    private void handleSonicPunch(@NotNull class_1657 playerEntity, @NotNull class_1937 world) {
        long activationTime = AbilityUtils.getInteger(playerEntity, ACTIVATION_TIME_KEY);
        long currentTime = world.method_8510();

        // Short wind-up before the speed starts building
        if (currentTime - activationTime < FREEZE_DURATION) {
            return;
        }

        // Example: 10 ticks past the wind-up gives 2 + 10 × 0.25 = 4.5, cast down to 4, so the
        // level rises by one every 4 ticks.
        long timeActive = currentTime - activationTime - FREEZE_DURATION;
        int speedAmplifier = (int) Math.min(BASE_SPEED_AMPLIFIER + (timeActive * SPEED_INCREASE_RATE), MAX_SPEED_AMPLIFIER);

        AbilityUtils.storeInteger(playerEntity, SPEED_AMPLIFIER_KEY, speedAmplifier);

        // A 5-tick speed effect is reapplied every tick, so it runs out within 5 ticks once
        // ticking stops; fall distance is reset every tick during the dash.
        playerEntity.method_6092(new class_1293(class_1294.field_5904, 5, speedAmplifier, false, false, false));
        playerEntity.field_6017 = 0.0f;

        // Runs after the amplifier is stored so executeHit reads this tick's value.
        checkForCollisions(playerEntity, world);

        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            spawnTrailParticles(serverWorld, playerEntity, speedAmplifier);
        }
    }

    private void checkForCollisions(@NotNull class_1657 playerEntity, @NotNull class_1937 world) {
        double hitboxSize = 2.5;

        List<class_1309> nearbyEntities = AbilityUtils.aoeTargets(playerEntity, hitboxSize, hitboxSize, hitboxSize);

        // Only the first target passing canHit is struck; returning stops the scan because
        // executeHit has already ended the dash.
        for (class_1309 target : nearbyEntities) {
            if (target != null && AbilityUtils.canHit(playerEntity, target)) {
                executeHit(playerEntity, target, world);
                return;
            }
        }
    }

    private void executeHit(@NotNull class_1657 playerEntity, @NotNull class_1309 target, @NotNull class_1937 world) {
        if (target == null) return;

        int speedAmplifier = AbilityUtils.getInteger(playerEntity, SPEED_AMPLIFIER_KEY);

        float rawDamage = BASE_DAMAGE + (speedAmplifier * DAMAGE_PER_SPEED_LEVEL);
        // Example with damage(player) of 100: amplifier 2 gives 45, kept by the min and raised to
        // 50 by the max; amplifier 10 gives 125, cut to 100. The result is never below 50, even if
        // damage(player) is lower.
        float damage = Math.max(50, Math.min(rawDamage, (float) this.damage(playerEntity)));

        // The damage is attributed to the player as an attack.
        class_1282 damageSource = world.method_48963().method_48802(playerEntity);
        target.method_5643(damageSource, damage);

        if (target.method_24515() != null) {
            // Explosion at the target's block position, using the dealt damage and the ability's
            // range as its two sizes.
            this.createExplosion(playerEntity, target.method_24515(), damage, (float) this.range(playerEntity), false, 0, false, true);
        }

        // The flag has to be set before onDeactivate runs below, so that call skips stopping the
        // player.
        AbilityUtils.storeBoolean(playerEntity, HIT_KEY, true);
        AbilityUtils.setActive(playerEntity, getId(), this.cooldown(playerEntity), false);

        onDeactivate(playerEntity, null);
        triggerPunchAnimation(playerEntity);
    }

    private void triggerPunchAnimation(@NotNull class_1657 playerEntity) {
        AbilityUtils.triggerAnimation(playerEntity, "super_sonic_punch");
    }

    private void spawnActivationParticles(@NotNull class_3218 world, @NotNull class_1657 player) {
        class_243 pos = player.method_19538();

        // 20 particles spread up to 1 block sideways on each horizontal axis and 0 to 2 blocks up
        // from the feet, each spawned singly with speed 0.1.
        for (int i = 0; i < 20; i++) {
            double offsetX = (Thematic.random.nextDouble() - 0.5) * 2.0;
            double offsetY = Thematic.random.nextDouble() * 2.0;
            double offsetZ = (Thematic.random.nextDouble() - 0.5) * 2.0;

            world.method_14199(class_2398.field_29644,
                pos.field_1352 + offsetX, pos.field_1351 + offsetY, pos.field_1350 + offsetZ,
                1, 0, 0, 0, 0.1);
        }
    }

    private void spawnTrailParticles(@NotNull class_3218 world, @NotNull class_1657 player, int speedAmplifier) {
        class_243 pos = player.method_19538();
        class_243 rawVelocity = player.method_18798();
        if (rawVelocity == null) return;

        // The unit direction of motion times -0.5 puts the trail half a block behind the player,
        // lifted 1 block, with up to 0.15 of random jitter per axis.
        class_243 velocity = rawVelocity.method_1029().method_1021(-0.5);

        // Example: amplifier 2 gives 5 particles; from amplifier 12 upward the cap of 15 applies.
        int particleCount = Math.min(15, 3 + speedAmplifier);

        for (int i = 0; i < particleCount; i++) {
            double offsetX = velocity.field_1352 + (Thematic.random.nextDouble() - 0.5) * 0.3;
            double offsetY = velocity.field_1351 + (Thematic.random.nextDouble() - 0.5) * 0.3;
            double offsetZ = velocity.field_1350 + (Thematic.random.nextDouble() - 0.5) * 0.3;

            world.method_14199(class_2398.field_22246,
                pos.field_1352 + offsetX, pos.field_1351 + 1.0 + offsetY, pos.field_1350 + offsetZ,
                1, 0, 0, 0, 0.05);
        }
    }

    // Floats are kept in the integer store as their raw bits
    private void storeFloat(@NotNull class_1309 entity, @NotNull String key, float value) {
        AbilityUtils.storeInteger(entity, key, Float.floatToIntBits(value));
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
