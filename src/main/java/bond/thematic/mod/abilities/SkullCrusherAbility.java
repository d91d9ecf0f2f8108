/*
 * Runs a grab-and-strike attack as a small state machine kept in two player booleans. A press
 * gives the target IMMOBILE, sets "skullcrusher_active" and starts the cooldown. Each later tick
 * drives the player toward the target until it is within ATTACK_RANGE, then snaps the two
 * together, sets "skullcrusher_hitting" and schedules MAX_HITS timed hits through ServerTimer.
 * While hitting, ticks only freeze the player, and the final hit, or any check that finds the
 * target invalid, clears both flags. Everything runs only when field_9236 is false.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

public class SkullCrusherAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {
    // Configuration Constants
    private static final double ATTACK_RANGE = 3.0;
    /**
     * Distance from the target, along the horizontal direction back toward where the player stood,
     * at which the player is placed when the strike begins.
     */
    private static final double TELEPORT_OFFSET = 0.8;
    /**
     * Multiplier on the direction vector toward the target, set as the player's velocity on every
     * approach tick.
     */
    private static final double APPROACH_SPEED = 1.8;
    private static final float BLOOD_PARTICLE_RADIUS = 3.0f;
    private static final float BLOOD_PARTICLE_HEIGHT = 2.0f;
    private static final int BLOOD_PARTICLE_DENSITY = 80;
    /**
     * Number of scheduled hits. Only the last index, MAX_HITS - 1, releases the player and applies
     * knockback.
     */
    private static final int MAX_HITS = 3;
    private static final int TICK_DELAY_MULTIPLIER = 5; // 5 ticks = ~0.25s per hit
    private static final int MS_PER_TICK = 50;
    /**
     * How far ahead of the player, along method_5720, the target is moved before each hit.
     */
    private static final double TARGET_LOCK_DISTANCE = 1.5;
    private static final double KNOCKBACK_STRENGTH = 2.0;

    public SkullCrusherAbility(String abilityId){
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean requiresTarget() { return true; }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if (playerEntity.method_37908().field_9236) return;
        this.executePress(playerEntity, armorStack);
    }

    private void executePress(class_1657 player, class_1799 armorStack) {
        // Pressing while a cooldown runs does nothing.
        if (player.method_37908().field_9236 || getCooldown(player) > 0) return;

        class_1297 targetEntity = getTarget(player);
        // A missing target, or one that is not a class_1309, ends the press with no effect and no
        // cooldown.
        if (!(targetEntity instanceof class_1309 target)) return;

        // Duration and amplifier are truncated to int. The cooldown starts at press time, so it
        // counts down through the approach and the hits.
        target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) duration(player), (int) amplifier(player)));
        AbilityUtils.storeBoolean(player, "skullcrusher_active", true);
        AbilityUtils.setCooldown(player, (long) cooldown(player), getId());
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (tickCooldown) {
            // The cooldown is decremented before the side and active checks, so it keeps counting
            // even when no attack is in progress.
            decrementCooldown(player);
        }
        if (player.method_37908().field_9236 || !AbilityUtils.getBoolean(player, "skullcrusher_active")) return;

        // If already performing the attack (the "lock" phase), hold the player in place
        if (AbilityUtils.getBoolean(player, "skullcrusher_hitting")) {
            // In the hit phase, velocity is zeroed every tick and field_6007 and field_6037 are
            // set, so the player stays where the strike placed them until the last hit clears
            // "skullcrusher_hitting".
            player.method_18799(class_243.field_1353);
            player.field_6007 = true;
            player.field_6037 = true;
            return;
        }

        class_1297 targetEntity = getTarget(player);
        // The attack is abandoned when the target is not a class_1309, when method_5805 is false
        // for it, when it is in another world, when it is beyond range(player), or when field_5976
        // is set on the player. The player is stopped and both flags are cleared, while the
        // cooldown set on press keeps running.
        if (!(targetEntity instanceof class_1309 target) || !target.method_5805() || player.method_37908() != target.method_37908() || player.method_5739(target) > range(player) || player.field_5976) {
            player.method_18799(class_243.field_1353);
            player.field_6007 = true;
            player.field_6037 = true;
            AbilityUtils.storeBoolean(player, "skullcrusher_active", false);
            AbilityUtils.storeBoolean(player, "skullcrusher_hitting", false);
            return;
        }

        // The comparison is strict. With range(player) at 10, a target 6 or exactly 3.0 blocks
        // away takes the approach branch below, while one at 2.5 starts the strike.
        if (player.method_5739(target) < ATTACK_RANGE) {
            // Instantly snap to lookat and target point
            player.method_5702(class_2183.class_2184.field_9851, target.method_33571());
            target.method_5702(class_2183.class_2184.field_9851, player.method_33571());
            
            // Only the X and Z of this vector are used, so the player lands at the target's Y,
            // offset by 0.8 times each component toward the side they came from.
            class_243 toPlayer = player.method_19538().method_1020(target.method_19538()).method_1029();
            player.method_5859(
                target.method_23317() + (toPlayer.field_1352 * TELEPORT_OFFSET),
                target.method_23318(),
                target.method_23321() + (toPlayer.field_1350 * TELEPORT_OFFSET)
            );

            player.method_18799(class_243.field_1353);
            player.field_6007 = true;
            player.field_6037 = true;
            // This flag sends later ticks into the freeze branch above, so the hits are scheduled
            // only once per strike.
            AbilityUtils.storeBoolean(player, "skullcrusher_hitting", true);

            playSound(player, "head_burst");
            AbilityUtils.triggerAnimation(player, "skullcrusher");

            if (target instanceof class_1657 targetPlayer) {
                AbilityUtils.triggerAnimation(targetPlayer, "skullcrusher_victim");
            }

            // Multi-hit loop
            for (int i = 0; i < MAX_HITS; i++) {
                // Hits are spaced by TICK_DELAY_MULTIPLIER * MS_PER_TICK: hit 0 runs at 0 ms, hit
                // 1 at 250 ms and hit 2 at 500 ms.
                int tickDelay = i * TICK_DELAY_MULTIPLIER;
                boolean isFinalHit = (i == MAX_HITS - 1);

                // Keys combine the player's UUID with the hit index, so the strikes of different
                // players get different keys. Each hit re-checks both entities, because either may
                // have died or changed world during the delay.
                ServerTimer.INSTANCE.scheduleMilliSeconds("skullcrusher_hit_" + player.method_5845() + "_" + i, tickDelay * MS_PER_TICK, server -> {
                    // Check validity again
                    if (player.method_5805() && target != null && target.method_5805() && player.method_37908() == target.method_37908()) {
                        // Ensure lock position - use direction player is facing
                        class_243 playerPos = player.method_19538();
                        class_243 direction = player.method_5720().method_1029();
                        // The target is pulled to a point 1.5 blocks out along the player's
                        // method_5720 vector, keeping its own Y, so it stays in front of the
                        // frozen player for every hit.
                        class_243 targetLockPos = playerPos.method_1019(direction.method_1021(TARGET_LOCK_DISTANCE));
                        
                        // Y position set to target's feet
                        targetLockPos = new class_243(targetLockPos.field_1352, target.method_23318(), targetLockPos.field_1350);
                        target.method_5859(targetLockPos.field_1352, targetLockPos.field_1351, targetLockPos.field_1350);

                        class_1282 damageSource = player.method_48923().method_48802(player);
                        // Each hit passes the full damage(player) to method_5643, so a completed
                        // strike makes three such calls; for example, with damage 6, the total
                        // asked for is 18.
                        target.method_5643(damageSource, (float) damage(player));

                        if (player.method_37908() instanceof class_3218 serverWorld) {
                            DomeParticleData particleData = new DomeParticleData(
                                    ThematicParticleTypes.BLOOD_PARTICLE,
                                    BLOOD_PARTICLE_RADIUS,
                                    BLOOD_PARTICLE_HEIGHT,
                                    BLOOD_PARTICLE_DENSITY,
                                    DomeParticleData.DomeEffectType.BURST_ONLY
                            );
                            // Blood bursts are centred half of the target's method_17682 above its
                            // position.
                            ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(serverWorld, target.method_19538().method_1031(0, target.method_17682() / 2, 0), particleData);
                        }
                        
                        // Only the last hit releases the player. Its knockback uses the player's
                        // facing at that moment and is purely horizontal, with strength 2.0 on X
                        // and Z.
                        if (isFinalHit) {
                            AbilityUtils.storeBoolean(player, "skullcrusher_active", false);
                            AbilityUtils.storeBoolean(player, "skullcrusher_hitting", false);

                            // Use player's facing direction for knockback
                            class_243 knockbackDir = player.method_5720().method_1029();
                            target.method_18800(knockbackDir.field_1352 * KNOCKBACK_STRENGTH, 0, knockbackDir.field_1350 * KNOCKBACK_STRENGTH);
                            target.field_6007 = true;
                            target.field_6037 = true;
                        }
                    } else {
                        // When a hit finds the player or target invalid, both flags are cleared,
                        // so ticks stop freezing the player and the attack ends.
                        AbilityUtils.storeBoolean(player, "skullcrusher_active", false);
                        AbilityUtils.storeBoolean(player, "skullcrusher_hitting", false);
                    }
                });
            }
        } else {
            // Velocity is set directly toward the target's current position on every tick, so a
            // moving target is followed; a direction of (1, 0, 0) becomes a velocity of (1.8, 0,
            // 0).
            class_243 direction = target.method_19538().method_1020(player.method_19538()).method_1029();
            player.method_18799(direction.method_1021(APPROACH_SPEED));
            player.field_6007 = true;
            player.field_6037 = true;
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticking continues while either the cooldown or the attack is running, which onTick needs
        // both to decrement the cooldown and to drive the attack.
        return (getCooldown(player) > 0 || AbilityUtils.getBoolean(player, "skullcrusher_active")) && !player.method_37908().field_9236;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        class_1297 targetEntity = getTarget(player);
        if (!(targetEntity instanceof class_1309 target)) return false;
        // Pressing needs a class_1309 target within range, no cooldown and no active attack, so a
        // second strike cannot start while the flags are set.
        return getCooldown(player) <= 0 && !player.method_37908().field_9236 && !AbilityUtils.getBoolean(player, "skullcrusher_active") && player.method_5739(target) <= range(player);
    }
}
