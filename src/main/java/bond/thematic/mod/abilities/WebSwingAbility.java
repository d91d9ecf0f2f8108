/*
 * Runs a held rope ability whose per-player state is stored through AbilityUtils under keys built
 * from getId() plus a suffix. onStartHolding aims once. An entity in range becomes a stored target
 * that later ticks pull in. Otherwise a block hit, or the fuzzyRaycast fallback, becomes the
 * anchor, and the rope length, zip flag and a momentum of 1.0 are saved and an anchor entity is
 * spawned. onHoldTick reads these values every tick to pull the target, zip toward the anchor or
 * swing with rising momentum. onStopHolding and cutRope reset the same values, and only
 * onStopHolding gives the release boost.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.event.MovementEventHandler;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.WebLineEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_746;

import org.jetbrains.annotations.NotNull;

/**
 * Web Rope Ability
 * - Hold to shoot a rope; fall damage is cancelled while swinging.
 * - Hold to gradually increase swing velocity.
 * - Zip to pull the player toward the anchor if sneaking.
 * - Release to apply a forward and upward velocity boost.
 */
public class WebSwingAbility extends ThematicAbility implements IHoldableAbility {

    /** Key to store the accumulated swing momentum */
    public static final String MOMENTUM_DATA_KEY = "momentum";

    /** Factor for rope tension */
    private static final double TENSION_FACTOR = 1.1;

    /** Continuous swing acceleration */
    private static final double SWING_ASSIST = 0.3;

    /** Minimum horizontal velocity required to give boost on release */
    private static final double MIN_BOOST_SPEED = 1.0;

    /** Forward boost multiplier on release */
    private static final double BOOST_FACTOR = 0.8;

    /** Upward boost multiplier */
    private static final double BOOST_VERTICAL = 1.2;

    /** Gain per tick while holding */
    private static final double MOMENTUM_GAIN = 0.024;

    /** Maximum possible momentum */
    private static final double MOMENTUM_MAX = 2.5;

    public WebSwingAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onStartHolding(class_1657 player, class_1799 armorStack) {
        // Returns before the parent call when the ability is already marked held, so a repeated
        // start neither re-aims nor resets the stored anchor and momentum.
        if (AbilityUtils.isHeldDown(player, getId())) return;
        IHoldableAbility.super.onStartHolding(player, armorStack);

        // range(player) bounds both the entity and the block search; endPos is eyePos moved the
        // full range along lookDir.
        double range = range(player);
        class_243 eyePos = player.method_33571();
        class_243 lookDir = player.method_5828(1.0F);
        class_243 endPos = eyePos.method_1019(lookDir.method_1021(range));

        // The player's box is stretched by the whole look offset and then grown by 1.0 on every
        // side, so entities just off the aim line still fall inside it; the entity search's last
        // argument is range squared, so range 20 gives 400.
        class_238 searchBox = player.method_5829()
                .method_18804(lookDir.method_1021(range))
                .method_1009(1.0, 1.0, 1.0);

        // Entity hit check
        class_3966 entityHit = class_1675.method_18075(
                player,
                eyePos,
                endPos,
                searchBox,
                entity -> !entity.method_7325() && entity.method_5863(),
                range * range
        );

        // An entity hit ends aiming here: no anchor, rope length or momentum is stored and no
        // anchor entity spawns, while hasEntity sends every later tick to the pull branch.
        if (entityHit != null) {
            class_1297 target = entityHit.method_17782();
            AbilityUtils.storeEntity(player, getId() + "target", target);
            AbilityUtils.storeBoolean(player, getId() + "hasEntity", true);
            return;
        }

        // Written false here so a rope hold never inherits a true value left in storage.
        AbilityUtils.storeBoolean(player, getId() + "hasEntity", false);

        // Block hit check
        class_3965 hit = player.method_37908().method_17742(new class_3959(
                eyePos, endPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        // A result of type field_1332 gives its hit point; any other result falls back to the
        // sampled search, which may return null.
        class_243 anchorPos = null;
        if (hit.method_17783() == class_239.class_240.field_1332) {
            anchorPos = hit.method_17784();
        } else {
            anchorPos = fuzzyRaycast(player, eyePos, lookDir, range);
        }

        // With no anchor nothing is stored, so onHoldTick finds no usable anchor and does nothing.
        if (anchorPos == null) return;

        // Save anchor and rope data
        AbilityUtils.storeBlockHit(player, anchorPos, getId());
        // Rope length is the player's distance to the anchor at aiming time, and tension only
        // applies beyond it; zip mode is taken from method_5715 now and stays fixed for the hold.
        AbilityUtils.storeDouble(player, getId() + "ropeLength", player.method_19538().method_1022(anchorPos));
        AbilityUtils.storeBoolean(player, getId() + "zipMode", player.method_5715());

        spawnAnchorEntity(player, anchorPos);
        // Momentum restarts at 1.0 for every new anchor, as the base that onHoldTick grows.
        AbilityUtils.storeDouble(player, getId() + MOMENTUM_DATA_KEY, 1.0);
    }

    @Override
    public void onHoldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, int holdTicks) {
        // If locked onto an entity, pull it toward player
        if (AbilityUtils.getBoolean(player, getId() + "hasEntity")) {
            // The target is looked up in the player's current world; a missing or dead target
            // skips the pull but still returns, so the swing logic never runs while hasEntity is
            // true.
            class_1297 target = AbilityUtils.getEntity(player, getId() + "target", player.method_37908());
            if (target != null && target.method_5805()) {
                // The pull is a 0.4-length step along the line from target to player, repeated
                // each tick the key is held.
                class_243 pullDir = player.method_19538().method_1020(target.method_19538()).method_1029().method_1021(0.4);
                target.method_5762(pullDir.field_1352, pullDir.field_1351, pullDir.field_1350);
                target.field_6037 = true;
            }
            return;
        }

        AbilityUtils.triggerAnimation(player, "swing");

        class_243 anchor = AbilityUtils.getBlockHit(player, getId());
        // The swing animation triggers before this check on every rope tick. The zero vector is
        // the cleared marker written by onStopHolding and cutRope, and within 1.5 of the anchor
        // the tick does nothing, which ends a zip pull near the anchor.
        if (anchor == null || anchor.equals(class_243.field_1353) || anchor.method_1022(player.method_19538()) < 1.5) return;

        // Zip mode (sneaking): pull player toward anchor
        if (AbilityUtils.getBoolean(player, getId() + "zipMode")) {
            // Zip uses a 1.5-length vector toward the anchor and skips tension, momentum and swing
            // assist entirely.
            class_243 pullDir = anchor.method_1020(player.method_19538()).method_1029().method_1021(1.5);
            player.method_18799(pullDir);
            player.field_6037 = true;
            player.field_6017 = 0.0F;
            return;
        }

        // dist is measured before this tick changes the velocity; ropeLength is the value saved
        // when aiming.
        double dist = player.method_19538().method_1022(anchor);
        double maxRopeLength = AbilityUtils.getDouble(player, getId() + "ropeLength");

        // Slight gravity influence toward anchor
        class_243 velocity = player.method_18798();
        // Below the anchor gravityAssist is -0.1, so the second velocity component rises by 0.1
        // (0.2 becomes 0.3); at or above it the component drops by 0.1.
        double gravityAssist = (player.method_23318() < anchor.field_1351) ? -0.1 : 0.1;
        player.method_18800(velocity.field_1352, velocity.field_1351 - gravityAssist, velocity.field_1350);

        // Rope tension (prevent drifting away)
        if (dist > maxRopeLength) {
            class_243 toAnchor = anchor.method_1020(player.method_19538()).method_1029();
            // departureSpeed is the velocity projected on the unit vector toward the anchor, and
            // only a negative value (motion away) is corrected: -0.5 gives a correction of 0.55
            // toward the anchor, 1.1 times the outward part.
            double departureSpeed = player.method_18798().method_1026(toAnchor);
            if (departureSpeed < 0) {
                class_243 correction = toAnchor.method_1021(-departureSpeed * TENSION_FACTOR);
                player.method_5762(correction.field_1352, correction.field_1351, correction.field_1350);
            }
        }

        // Accumulate swing momentum
        double momentum = AbilityUtils.getDouble(player, getId() + MOMENTUM_DATA_KEY);
        // Momentum grows 0.024 per tick from 1.0 and caps at 2.5: after 62 ticks it is 2.488, and
        // the 63rd step clamps it.
        momentum = Math.min(MOMENTUM_MAX, momentum + MOMENTUM_GAIN);
        AbilityUtils.storeDouble(player, getId() + MOMENTUM_DATA_KEY, momentum);

        // Apply continuous acceleration
        class_243 look = player.method_5828(1.0F).method_1021(SWING_ASSIST * momentum);
        player.method_5762(look.field_1352, 0.0, look.field_1350);
        player.field_6037 = true;
        player.field_6017 = 0.0F;

        // Reset double-jumps for acrobatics
        if (player.method_37908().field_9236 && player instanceof class_746 clientPlayer) {
            MovementEventHandler.AcrobaticsHandler.resetJumps(clientPlayer);
        }
    }

    @Override
    public void onStopHolding(class_1657 player, class_1799 armorStack) {
        // Read before the reset to 1.0 below, so the boost uses the momentum built during this
        // hold.
        double momentum = AbilityUtils.getDouble(player, getId() + MOMENTUM_DATA_KEY);

        // Forward/up boost on release if moving fast enough
        if (player.method_18798().method_37267() > MIN_BOOST_SPEED) {
            class_243 lookDir = player.method_5828(1.0F);
            class_243 boost = lookDir.method_1021(BOOST_FACTOR * momentum).method_1031(0, BOOST_VERTICAL * momentum, 0);
            player.method_5762(boost.field_1352, boost.field_1351, boost.field_1350);
        }

        AbilityUtils.stopAnimation(player, "swing");
        AbilityUtils.triggerAnimation(player, "swing_release");
        AbilityUtils.storeDouble(player, getId() + MOMENTUM_DATA_KEY, 1.0);

        IHoldableAbility.super.onStopHolding(player, armorStack);

        // Clear stored targets/states
        AbilityUtils.storeBlockHit(player, class_243.field_1353, getId());
        AbilityUtils.storeEntity(player, getId() + "target", null);
        AbilityUtils.storeBoolean(player, getId() + "hasEntity", false);
        AbilityUtils.storeBoolean(player, getId() + "zipMode", false);

        removeAnchorEntity(player);
    }

    /**
     * Raycast fallback that catches any colliding block near the aim line if the regular raycast missed.
     */
    private class_243 fuzzyRaycast(class_1657 player, class_243 start, class_243 direction, double range) {
        // Samples points 0.5 apart starting at start itself: range 10 gives 20 samples at
        // distances 0 to 9.5.
        double step = 0.5;
        int steps = (int)(range / step);

        for (int i = 0; i < steps; i++) {
            class_243 point = start.method_1019(direction.method_1021(i * step));
            class_2338 centerPos = class_2338.method_49638(point);

            // Each sample checks the 27 positions of the 3×3×3 cube around it, and the first whose
            // shape test is not empty wins, so the nearest sample along the line decides.
            for (class_2338 pos : class_2338.method_10097(centerPos.method_10069(-1, -1, -1), centerPos.method_10069(1, 1, 1))) {
                if (!player.method_37908().method_8320(pos)
                        .method_26220(player.method_37908(), pos).method_1110()) {
                    // Returns the center of that position rather than a point on the aim line;
                    // null when no sample finds one.
                    return class_243.method_24953(pos);
                }
            }
        }
        return null;
    }

    /**
     * Spawn a temporary web anchor entity at the anchor position.
     */
    private void spawnAnchorEntity(class_1657 player, class_243 pos) {
        // Removing any earlier anchor first means only one anchorID is stored per player for this
        // ability.
        removeAnchorEntity(player);
        WebLineEntity stand = new WebLineEntity(player.method_37908(), player);
        stand.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        stand.method_7432(player);
        stand.method_5875(true);
        stand.field_5960 = true;
        player.method_37908().method_8649(stand);

        // This id is what removeAnchorEntity looks up later.
        AbilityUtils.storeInteger(player, getId() + "anchorID", stand.method_5628());
    }

    /**
     * Remove the anchor entity if present.
     */
    private void removeAnchorEntity(class_1657 player) {
        int id = AbilityUtils.getInteger(player, getId() + "anchorID");
        // An id of 0 means no anchor; the stored id is reset to 0 even when the entity is no
        // longer in the world.
        if (id != 0) {
            class_1297 entity = player.method_37908().method_8469(id);
            if (entity != null) entity.method_31472();
            AbilityUtils.storeInteger(player, getId() + "anchorID", 0);
        }
    }

    /**
     * Cuts the rope and resets anchor/swing state.
     */
    public void cutRope(class_1657 player) {
        // Clears the same state as onStopHolding but gives no release boost and does not call
        // IHoldableAbility's onStopHolding.
        removeAnchorEntity(player);
        AbilityUtils.stopAnimation(player, "swing");
        AbilityUtils.triggerAnimation(player, "swing_release");
        AbilityUtils.storeDouble(player, getId() + MOMENTUM_DATA_KEY, 1.0);
        AbilityUtils.storeBlockHit(player, class_243.field_1353, getId());
        AbilityUtils.storeEntity(player, getId() + "target", null);
        AbilityUtils.storeBoolean(player, getId() + "hasEntity", false);
        AbilityUtils.storeBoolean(player, getId() + "zipMode", false);
    }
}
