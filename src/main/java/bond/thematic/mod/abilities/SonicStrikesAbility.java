/*
 * Runs a two-phase ultimate. A press starts a 40-tick warmup. A combo phase follows: it dashes
 * toward a target and lands up to seven automatic strikes, then a finisher boom ends it. All
 * progress lives in per-player integers and a UUID string stored through AbilityUtils under the
 * keys below, so onPress must seed them before onActiveTick reads them on each server tick.
 * onActiveTick advances a tick counter, emits ground particles and passes control to the warmup or
 * combo handler by phase. The combo handler pulls the player in, calls tryAutoHit and keeps the
 * stored target pinned. Each strike goes through performComboHit, which calls endUltimate at
 * MAX_HITS to fire the finisher and reset the state.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;

import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class SonicStrikesAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    /**
     * Storage keys for per-player state. PHASE and TICK drive the tick loop, TARGET holds a UUID
     * string or an empty string for none, and the last-hit and assist keys hold world time cast to
     * int.
     */
    private static final String PHASE_KEY = "sonic_strikes_phase";
    private static final String TICK_KEY = "sonic_strikes_tick";
    private static final String TARGET_UUID_KEY = "sonic_strikes_target";
    private static final String HIT_COUNT_KEY = "sonic_strikes_hits";
    private static final String LAST_HIT_TICK_KEY = "sonic_strikes_last_hit";
    private static final String ASSIST_UNTIL_TICK_KEY = "sonic_strikes_assist_until";

    /**
     * Values stored under PHASE_KEY; any other stored value makes onActiveTick skip both handlers.
     */
    private static final int PHASE_WARMUP = 0;
    private static final int PHASE_COMBO = 1;

    /**
     * Below GUARANTEED_HITS a strike gets a wider range, a looser aim cone and a 10-tick gap
     * instead of 18; reaching MAX_HITS ends the ultimate.
     */
    private static final int WARMUP_TICKS = 40; // 2 seconds
    private static final int MAX_HITS = 7;
    private static final int GUARANTEED_HITS = 3;
    private static final int POST_HIT_ASSIST_TICKS = 12; // auto-aim/auto-hit window after each strike

    public SonicStrikesAbility(@NotNull String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) {
            return;
        }

        if (!this.canPress(player, armorStack)) {
            return;
        }

        // Active time is at least 160 ticks (40 warmup plus 120 for the combo), so a short
        // duration cannot expire the ability before striking starts; e.g. duration 100 gives 160,
        // duration 200 gives 200.
        int totalDuration = (int) Math.max(duration(player), WARMUP_TICKS + 120); // warmup + combo budget
        AbilityUtils.setActive(player, getId(), totalDuration, true);
        // Reset the stage counters and target before onActivate so a previous run's phase, ticks,
        // hits or target cannot carry over; LAST_HIT_TICK_KEY and ASSIST_UNTIL_TICK_KEY keep their
        // last stored world times.
        AbilityUtils.storeInteger(player, PHASE_KEY, PHASE_WARMUP);
        AbilityUtils.storeInteger(player, TICK_KEY, 0);
        AbilityUtils.storeInteger(player, HIT_COUNT_KEY, 0);
        AbilityUtils.storeUUID(player, TARGET_UUID_KEY, "");
        this.onActivate(player, armorStack);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // onPress checks this again itself, so a press on the client, during cooldown or while
        // blocked does nothing.
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236 && !this.isBlocked(player);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 itemStack) {
        if (player.method_37908().field_9236) {
            return;
        }

        // Initial effect burst
        player.method_6092(new class_1293(ThematicStatusEffects.field_5898, (int) (duration(player) * 1.5), 0, false, false, false));
        this.playSound(player, "thunder_clap");

        // Reinforce the effect through warmup
        int ticks = (int) (duration(player) + WARMUP_TICKS);
        // Second application uses the stored amplifier and duration plus the 40 warmup ticks; e.g.
        // duration 100 gives 150 ticks at level 0 from the first call and 140 ticks at
        // amplifier(player) from this one.
        player.method_6092(new class_1293(ThematicStatusEffects.field_5898, ticks, (int) amplifier(player), false, false, false));
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 itemStack) {
        if (player.method_37908().field_9236) {
            return;
        }

        int phase = AbilityUtils.getInteger(player, PHASE_KEY);
        // The counter is advanced and stored before the handlers run, so the warmup check sees 1
        // on the first active tick and reaches WARMUP_TICKS on the 40th.
        int tick = AbilityUtils.getInteger(player, TICK_KEY) + 1;
        AbilityUtils.storeInteger(player, TICK_KEY, tick);

        // Fall distance is cleared every active tick because the dash and pulls below add upward
        // velocity repeatedly.
        player.field_6017 = 0;

        if (player.method_37908() instanceof class_3218 serverWorld) {
            // Every 10th tick, 8 orange dust points appear at random angles 0.6 to 1.2 blocks
            // around the feet, each with a 40% chance of a red point at 0.7 of that offset.
            if (tick % 10 == 0) {
                class_243 base = player.method_19538().method_1031(0, 0.1, 0);
                class_2390 orangeDust = new class_2390(new Vector3f(0.95f, 0.65f, 0.15f), 1.0f);
                class_2390 redDust = new class_2390(new Vector3f(0.9f, 0.2f, 0.15f), 1.0f);
                for (int i = 0; i < 8; i++) {
                    double angle = player.method_6051().method_43058() * Math.PI * 2;
                    double radius = 0.6 + player.method_6051().method_43058() * 0.6;
                    double ox = Math.cos(angle) * radius;
                    double oz = Math.sin(angle) * radius;
                    serverWorld.method_14199(orangeDust, base.field_1352 + ox, base.field_1351 + 0.25 + player.method_6051().method_43058() * 0.5, base.field_1350 + oz, 1, 0, 0.02, 0, 0.0);
                    if (player.method_6051().method_43057() < 0.4f) {
                        serverWorld.method_14199(redDust, base.field_1352 + ox * 0.7, base.field_1351 + 0.25 + player.method_6051().method_43058() * 0.4, base.field_1350 + oz * 0.7, 1, 0, 0.015, 0, 0.0);
                    }
                }
            }
        }

        // Only the two known phases dispatch; the tick counter keeps rising during the combo, but
        // nothing reads it there.
        if (phase == PHASE_WARMUP) {
            handleWarmupTick(player, tick);
        } else if (phase == PHASE_COMBO) {
            handleComboTick(player);
        }
    }

    private void handleWarmupTick(class_1657 player, int tick) {
        // Uses >= so the switch happens on the 40th tick; once PHASE_COMBO is stored, this method
        // is no longer reached.
        if (tick >= WARMUP_TICKS) {
            startCombo(player);
        }
    }

    private void startCombo(class_1657 player) {
        // Phase is stored first so the next tick routes to handleComboTick even when no target is
        // found.
        AbilityUtils.storeInteger(player, PHASE_KEY, PHASE_COMBO);

        // If no target is found here, TARGET_UUID_KEY stays empty and tryAutoHit later picks and
        // stores the best-aligned nearby entity.
        class_1309 target = this.selectClosestTarget(player, 10.0, 4.0, 10.0, true);
        class_243 look = player.method_5720().method_1029();
        if (target != null) {
            AbilityUtils.storeUUID(player, TARGET_UUID_KEY, target.method_5845());
            applyTargetLockEffects(player, target);

            // Scoot forward toward target to ensure hit registration
            class_243 toTarget = target.method_19538().method_1031(0, target.method_17682() * 0.5, 0).method_1020(player.method_33571());
            // Direction runs from the eyes to the target's mid-height. Horizontal parts get a
            // force of 1.8 while the vertical part is raised to at least 0.4, so the dash always
            // lifts the player.
            class_243 dashDir = toTarget.method_1029();
            double dashForce = 1.8;
            player.method_5762(dashDir.field_1352 * dashForce, Math.max(dashDir.field_1351, 0.4), dashDir.field_1350 * dashForce);
        } else {
            // Without a target, the dash follows the look direction with the same force and a
            // fixed 0.4 lift.
            player.method_5762(look.field_1352 * 1.8, 0.4, look.field_1350 * 1.8);
        }
        // Flags the velocity change so the player's own client applies the dash.
        player.field_6037 = true;
        player.field_6007 = true;

        AbilityUtils.triggerAnimation(player, "sonic_punch");
        this.playSound(player, "sonic_punch");
    }

    private void handleComboTick(class_1657 player) {
        int hits = AbilityUtils.getInteger(player, HIT_COUNT_KEY);

        // During the first 3 guaranteed hits, pull toward the target to avoid misses
        if (hits < GUARANTEED_HITS) {
            // Aims at where the target will be after 0.4 of its current velocity, at 0.4 of its
            // height. The 0.85-long pull is skipped within 0.1 blocks (squared length 0.01), where
            // normalising a near-zero vector is unstable.
            class_1297 stored = getStoredTarget(player);
            if (stored instanceof class_1309 living) {
                class_243 targetFuturePos = living.method_19538().method_1019(living.method_18798().method_1021(0.4));
                class_243 desired = targetFuturePos.method_1031(0, living.method_17682() * 0.4, 0);
                class_243 toTarget = desired.method_1020(player.method_19538());
                if (toTarget.method_1027() > 0.01) {
                    class_243 pull = toTarget.method_1029().method_1021(0.85);
                    // Vertical pull is half the normalised y but never below 0.08; e.g. a target
                    // well below the player still yields a 0.08 upward push.
                    player.method_5762(pull.field_1352, Math.max(0.08, pull.field_1351 * 0.5), pull.field_1350);
                    player.field_6037 = true;
                }
            }
        }

        // Auto-aim/auto-hit window to avoid any misses
        tryAutoHit(player);

        // Keep target locked
        class_1297 storedTarget = getStoredTarget(player);
        // Each combo tick the target's horizontal velocity is zeroed while its vertical velocity
        // is kept, and its lock effects are refreshed.
        if (storedTarget instanceof class_1309 living) {
            applyTargetLockEffects(player, living);
            class_243 targetVelocity = living.method_18798();
            living.method_18800(0, targetVelocity.field_1351, 0);
            living.field_6007 = true;
            living.field_6037 = true;
        }
    }

    private void applyTargetLockEffects(class_1657 player, class_1309 target) {
        // Effects last the current cooldown but at least 20 ticks; e.g. a cooldown of 0 gives 20
        // ticks and 60 gives 60.
        int remaining = Math.max(20, (int) this.getCooldown(player));
        target.method_6092(new class_1293(class_1294.field_5906, remaining, 2, false, false, false));
        target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, remaining, 1, false, false, false));
    }

    /**
     * Returns null for a missing or empty string, a non-server world, text that is not a valid
     * UUID, or an entity not found in this world. Callers test for class_1309, so non-living
     * entities are ignored.
     */
    private @Nullable class_1297 getStoredTarget(class_1657 player) {
        String uuid = AbilityUtils.getString(player, TARGET_UUID_KEY);
        if (uuid == null || uuid.isEmpty() || !(player.method_37908() instanceof class_3218 serverWorld)) {
            return null;
        }
        try {
            return serverWorld.method_14190(UUID.fromString(uuid));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    /**
     * Auto-hit logic to prevent whiffs during the combo phase.
     * Picks the best-aligned valid entity in front/nearby and strikes it once every few ticks.
     */
    private void tryAutoHit(class_1657 player) {
        if (!(player.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }

        int phase = AbilityUtils.getInteger(player, PHASE_KEY);
        if (phase != PHASE_COMBO) {
            return;
        }

        // A lastHit of 0 means no strike yet, so the first strike is not rate limited. E.g. with 2
        // hits, lastHit 1000 and worldTime 1008, 8 < 10, so the next strike waits until 1010.
        long worldTime = serverWorld.method_8510();
        int lastHit = AbilityUtils.getInteger(player, LAST_HIT_TICK_KEY);
        int hits = AbilityUtils.getInteger(player, HIT_COUNT_KEY);
        int hitInterval = hits < GUARANTEED_HITS ? 10 : 18;
        if (lastHit != 0 && worldTime - lastHit < hitInterval) {
            return;
        }
        // True through the tick that performComboHit stored, which is 12 ticks after each strike.
        boolean assistActive = worldTime <= AbilityUtils.getInteger(player, ASSIST_UNTIL_TICK_KEY);

        // Range falls back to 5 when range(player) is zero or negative; e.g. range 5 with 1 hit
        // and assist active gives 5 + 1.5 + 1.0 = 7.5 blocks.
        double range = range(player) > 0 ? range(player) : 5.0F;
        if (hits < GUARANTEED_HITS) {
            range += 1.5; // extra safety window for early hits
        }
        if (assistActive) {
            range += 1.0; // widen after aim assist to guarantee landing
        }
        class_243 eyePos = player.method_33571();
        class_243 look = player.method_5720().method_1029();
        class_1309 bestTarget = null;
        // A candidate replaces the best only if its dot reaches minDot, so the -1 start never
        // admits an out-of-cone entity.
        double bestDot = -1;

        // Prefer stored target
        class_1297 stored = getStoredTarget(player);
        if (stored instanceof class_1309 storedTarget) {
            // Distance is measured from the eyes to 0.4 of the target's height. The dot is the
            // cosine between the look and that direction, so 0.60 is about a 53 degree cone, 0.25
            // about 75 and 0.1 about 84.
            class_243 toStored = storedTarget.method_19538().method_1031(0, storedTarget.method_17682() * 0.4, 0).method_1020(eyePos);
            double dist = toStored.method_1033();
            if (dist > 0.1 && dist <= range) {
                double dot = look.method_1026(toStored.method_1029());
                double minDot = assistActive ? 0.1 : (hits < GUARANTEED_HITS ? 0.25 : 0.60);
                if (dot >= minDot) {
                    bestTarget = storedTarget;
                    bestDot = dot;
                }
            }
        }

        // Search nearby entities within AOE for a better-aligned target
        for (class_1309 candidate : AbilityUtils.aoeTargets(player, range)) {
            // Candidates pass the same distance and cone test. A candidate needs a strictly
            // greater dot to replace the current best, so the stored target keeps ties, including
            // when it appears in this list itself.
            if (candidate == player) {
                continue;
            }
            class_243 toTarget = candidate.method_19538().method_1031(0, candidate.method_17682() * 0.4, 0).method_1020(eyePos);
            double dist = toTarget.method_1033();
            if (dist <= 0.1 || dist > range) {
                continue;
            }
            class_243 toNorm = toTarget.method_1029();
            double dot = look.method_1026(toNorm);
            double minDot = assistActive ? 0.1 : (hits < GUARANTEED_HITS ? 0.25 : 0.60);
            if (dot >= minDot && (bestTarget == null || dot > bestDot)) {
                bestTarget = candidate;
                bestDot = dot;
            }
        }

        // A strike retargets the combo to the chosen entity and stamps the world time, which
        // starts the 10- or 18-tick gap before the next strike.
        if (bestTarget != null) {
            // Each successful detection counts as a hit attempt; apply damage even if camera alignment drifted.
            AbilityUtils.storeUUID(player, TARGET_UUID_KEY, bestTarget.method_5845()); // prefer caught target going forward
            AbilityUtils.storeInteger(player, LAST_HIT_TICK_KEY, (int) worldTime);
            this.performComboHit(player, bestTarget);
        }
    }

    private void performComboHit(class_1657 player, class_1309 primaryTarget) {
        // The count is stored before anything else, so the MAX_HITS check at the end sees the new
        // value; the seventh strike finishes the ultimate.
        int hits = AbilityUtils.getInteger(player, HIT_COUNT_KEY) + 1;
        AbilityUtils.storeInteger(player, HIT_COUNT_KEY, hits);

        AbilityUtils.triggerAnimation(player, "sonic_punch");
        this.playSound(player, "sonic_punch");

        class_243 dir = player.method_5720().method_1029();
        // Upward launch is 0.6 plus any upward look, floored at 0.8; e.g. a look y of 0.5 gives
        // 1.1, and a level or downward look gives 0.8.
        double launchY = Math.max(0.8, 0.6 + Math.max(0.0, dir.field_1351));
        AbilityUtils.applyLaunch(this, player, primaryTarget, new class_243(dir.field_1352 * 1.5, launchY, dir.field_1350 * 1.5));

        // Enable short post-hit aim assist window
        AbilityUtils.storeInteger(player, ASSIST_UNTIL_TICK_KEY, (int) (player.method_37908().method_8510() + POST_HIT_ASSIST_TICKS));

        // Minor boom on other nearby enemies
        double boomRange = range(player) > 0 ? range(player) : 5.0F;
        // Other entities in range are pushed away from the primary target with 0.5 upward.
        // Strength is 1.2 scaled down linearly by distance to the player, floored at 0.5; e.g.
        // range 5 at distance 2 gives 1.2 * 0.6 = 0.72. An entity on the target's spot falls back
        // to the look direction.
        AbilityUtils.aoeTargets(player, boomRange).forEach(target -> {
            if (target == primaryTarget || target == player) {
                return;
            }
            class_243 origin = primaryTarget.method_19538();
            class_243 awayDir = target.method_19538().method_1020(origin);
            if (awayDir.method_1027() < 1.0E-4) {
                awayDir = dir;
            }
            awayDir = awayDir.method_1029();
            double strength = 1.2 * (1.0 - target.method_5739(player) / boomRange);
            strength = Math.max(0.5, strength);
            target.method_18800(awayDir.field_1352 * strength, 0.5, awayDir.field_1350 * strength);
            target.field_6007 = true;
            target.field_6037 = true;
        });

        // Delay the main hit slightly to match the launch timing
        double dmg = damage(player);
        // Damage is read when the strike happens and dealt 80 ms later, turning the player toward
        // the target's eyes; the task holds both entity references.
        this.scheduleTaskMilliseconds("sonic_strikes_hit", 80L, server -> {
            primaryTarget.method_5643(player.method_48923().method_48802(player), (float) dmg);
            player.method_5702(class_2183.class_2184.field_9851, primaryTarget.method_33571());
        });

        // Quick aim assist lock-on shortly after the launch to keep tracking moving targets
        for (int i = 0; i < 10; i++) {
            // Ten look-at tasks, each under a distinct id, run every 50 ms from 80 to 530 ms.
            final int tickOffset = i;
            this.scheduleTaskMilliseconds("sonic_strikes_aim_assist_" + tickOffset, 80 + 50 * tickOffset, server -> {
                player.method_5702(class_2183.class_2184.field_9851, primaryTarget.method_33571());
            });
        }

        // Visual impact
        spawnHitBoom(player, primaryTarget);

        // Refreshes the slowing and immobility effects on the primary target after the launch.
        applyTargetLockEffects(player, primaryTarget);

        // The finisher runs at once on the seventh strike, while that strike's delayed damage task
        // is still pending.
        if (hits >= MAX_HITS) {
            endUltimate(player);
        }
    }

    private void spawnHitBoom(class_1657 player, class_1309 primaryTarget) {
        if (!(player.method_37908() instanceof class_3218 world)) {
            return;
        }
        class_243 origin = primaryTarget.method_19538();
        // Each particle system is null-checked, so an unregistered one only skips its own effect.
        if (ThematicParticleSystems.GROUND_SLAM_SYSTEM != null) {
            ThematicParticleSystems.GROUND_SLAM_SYSTEM.spawn(
                    world,
                    origin.method_1031(0, 0.1, 0),
                    new CircleParticle(4.0f, 0.2f, 40, class_2398.field_38908)
            );
        }
        if (ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM != null) {
            ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(
                    world,
                    origin.method_1031(0, 0.4, 0),
                    new CircleParticle(3.5f, 0.4f, 60, class_2398.field_11204)
            );
        }
    }

    private void spawnFinisherBoom(class_1657 player) {
        if (!(player.method_37908() instanceof class_3218 world)) {
            return;
        }
        class_243 origin = player.method_19538();
        // The finisher plays a sound at the player's block and centres larger rings and a dome on
        // the player rather than on the target.
        world.method_8396(null, player.method_24515(), class_3417.field_14865, class_3419.field_15248, 2.0f, 0.5f);
        if (ThematicParticleSystems.GROUND_SLAM_SYSTEM != null) {
            ThematicParticleSystems.GROUND_SLAM_SYSTEM.spawn(
                    world,
                    origin.method_1031(0, 0.1, 0),
                    new CircleParticle(6.0f, 0.25f, 70, class_2398.field_38908)
            );
        }
        if (ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM != null) {
            ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(
                    world,
                    origin.method_1031(0, 0.6, 0),
                    new CircleParticle(5.5f, 0.5f, 80, class_2398.field_11204)
            );
        }
        if (ThematicParticleSystems.DOME_PARTICLE_SYSTEM != null) {
            ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(
                    world,
                    origin,
                    new DomeParticleData(class_2398.field_11203, 3.5f, 2.0f, 50, DomeParticleData.DomeEffectType.BURST_ONLY)
            );
        }

        // Finisher boom damage + knockback in a small radius
        double boomRange = range(player) > 0 ? range(player) : 8.0F;
        // Range falls back to 8 here, and every entity in range takes 60% of damage(player)
        // immediately rather than on a delay.
        double finalBoomDamage = damage(player) * 0.6;
        // Knockback is 1.8 scaled down by distance to the player, floored at 0.6, plus 0.7 upward;
        // e.g. range 8 at distance 4 gives 0.9. An entity on the player's spot is pushed along a
        // vector taken from the look direction.
        AbilityUtils.aoeTargets(player, boomRange).forEach(target -> {
            if (target == player) {
                return;
            }
            class_243 awayDir = target.method_19538().method_1020(origin);
            if (awayDir.method_1027() < 1.0E-4) {
                awayDir = player.method_5720().method_22882();
            }
            awayDir = awayDir.method_1029();
            double knockbackStrength = 1.8 * (1.0 - target.method_5739(player) / boomRange);
            knockbackStrength = Math.max(0.6, knockbackStrength);
            target.method_18800(awayDir.field_1352 * knockbackStrength, 0.7, awayDir.field_1350 * knockbackStrength);
            target.field_6007 = true;
            target.field_6037 = true;
            target.method_5643(player.method_48923().method_48802(player), (float) finalBoomDamage);
        });
    }

    private void endUltimate(class_1657 player) {
        // Returns with no finisher unless the ability is still marked active.
        if (!AbilityUtils.isActive(player, this.getId())) {
            return;
        }
        spawnFinisherBoom(player);
        // Resets the stage keys to their starting values, then passes the cooldown to setActive
        // with false.
        AbilityUtils.storeInteger(player, PHASE_KEY, PHASE_WARMUP);
        AbilityUtils.storeInteger(player, TICK_KEY, 0);
        AbilityUtils.storeInteger(player, HIT_COUNT_KEY, 0);
        AbilityUtils.storeUUID(player, TARGET_UUID_KEY, "");
        AbilityUtils.setActive(player, this.getId(), this.cooldown(player), false);
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 itemStack) {
        // Runs the finisher and reset only if the ability is still marked active when it
        // deactivates.
        if (AbilityUtils.isActive(player, this.getId())) {
            this.endUltimate(player);
        }
    }

    @Override
    public boolean isUltimate() {
        return true;
    }

    @Override
    public boolean ultimateImmunity() {
        return true;
    }
}
