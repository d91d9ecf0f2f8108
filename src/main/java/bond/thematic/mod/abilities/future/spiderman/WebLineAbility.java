/*
 * Implements a held web line with two modes chosen when the hold starts. If a matching entity lies
 * along the look direction within range, it is stored and pulled toward the player on each hold
 * tick. Otherwise a block anchor is found, first by a block raycast and then by fuzzyRaycast, and
 * the player swings or zips toward it. onStartHolding writes per-player state through AbilityUtils
 * under getId() plus a suffix, onHoldTick reads that state, and onStopHolding applies a release
 * boost and resets it. A BillyClubLineEntity is spawned at the anchor and its id is stored so a
 * later cast or the release can remove it.
 */
package bond.thematic.mod.abilities.future.spiderman;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.event.MovementEventHandler;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.BillyClubLineEntity;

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

public class WebLineAbility extends ThematicAbility implements IHoldableAbility {

    // --- Physics Constants ---
    private static final double GRAVITY_ASSIST = 0.15;
    /**
     * Above 1, so the rope correction cancels the outward motion and adds a further 10% of it back
     * toward the anchor.
     */
    private static final double TENSION_FACTOR = 1.1;
    private static final double SWING_ASSIST = 0.15;
    /**
     * Compared in onStopHolding against the player's velocity from method_37267; the release boost
     * applies only above this value.
     */
    private static final double MIN_BOOST_SPEED = 0.1;
    private static final double BOOST_FACTOR = 0.8;
    private static final double BOOST_VERTICAL = 0.4;

    public WebLineAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onStartHolding(class_1657 player, class_1799 armorStack) {
        // Safety: Prevent re-casting if already holding
        if (AbilityUtils.isHeldDown(player, getId())) return;

        // Reached only after the re-cast guard, so a second start while held leaves the existing
        // target and anchor untouched.
        IHoldableAbility.super.onStartHolding(player, armorStack);

        // 1. Find Target (Raycast Logic)
        double range = range(player);
        class_243 eyePos = player.method_33571();
        class_243 lookDir = player.method_5828(1.0F);
        // endPos is eyePos offset by lookDir scaled to range; both the entity search and the block
        // raycast end there.
        class_243 endPos = eyePos.method_1019(lookDir.method_1021(range));

        // Box for precise entity hit
        class_238 searchBox = player.method_5829().method_18804(lookDir.method_1021(range)).method_1009(1.0, 1.0, 1.0);

        // Entity hits take priority: when one is found, no rope length, zip flag or anchor entity
        // is set up for this hold.
        class_3966 entityHit = class_1675.method_18075(
                player, eyePos, endPos, searchBox,
                entity -> !entity.method_7325() && entity.method_5863(), range * range
        );

        // 2. Entity Pull Mode (Enemy/Item)
        if (entityHit != null) {
            class_1297 target = entityHit.method_17782();
            AbilityUtils.storeEntity(player, getId() + "target", target);
            AbilityUtils.storeBoolean(player, getId() + "hasEntity", true);
            // Returning here means onHoldTick will only run pull mode until release.
            return;
        }

        // 3. Swing Mode (Blocks)
        AbilityUtils.storeBoolean(player, getId() + "hasEntity", false);

        // Priority A: Fast HitResult check (Solid blocks)
        class_3965 hit = player.method_37908().method_17742(new class_3959(
                eyePos, endPos, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player
        ));

        class_243 anchorPos = null;

        // Only this hit type gives an anchor directly; any other result falls through to the
        // sampled search.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            anchorPos = hit.method_17784();
        }
        // Priority B: Fuzzy search along the look direction
        else {
            // Used if the vanilla raycast hits nothing
            anchorPos = fuzzyRaycast(player, eyePos, lookDir, range);
        }

        // With no anchor, hold ticks still play the swing animation but stop at the anchor check,
        // because release stores field_1353, which onHoldTick treats as no anchor.
        if (anchorPos == null) return;

        // 4. Save State & Spawn Entity
        AbilityUtils.storeBlockHit(player, anchorPos, getId());
        // The distance at cast time becomes the maximum rope length that swing mode enforces.
        AbilityUtils.storeDouble(player, getId() + "ropeLength", player.method_19538().method_1022(anchorPos));
        // Read once at cast time, so changing method_5715 mid-hold does not switch between zip and
        // swing.
        AbilityUtils.storeBoolean(player, getId() + "zipMode", player.method_5715());

        spawnAnchorEntity(player, anchorPos);
    }

    @Override
    public void onHoldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, int holdTicks) {

        // === MODE A: ENTITY PULLING ===
        if (AbilityUtils.getBoolean(player, getId() + "hasEntity")) {
            class_1297 target = AbilityUtils.getEntity(player, getId() + "target", player.method_37908());
            // A dead or missing target makes each tick do nothing, but the hold stays in pull mode
            // until release.
            if (target != null && target.method_5805()) {
                // The direction runs from the target to the player and is scaled to 0.4, so the
                // pull adds the same amount each tick at any distance.
                class_243 pullDir = player.method_19538().method_1020(target.method_19538()).method_1029().method_1021(0.4);
                target.method_5762(pullDir.field_1352, pullDir.field_1351, pullDir.field_1350);
                target.field_6037 = true;
            }
            return;
        }

        // === MODE B: SWINGING ===
        AbilityUtils.triggerAnimation(player, "swing");

        class_243 anchor = AbilityUtils.getBlockHit(player, getId());
        // field_1353 is the value onStopHolding stores, so it counts as no anchor.
        if (anchor == null || anchor.equals(class_243.field_1353)) return;

        // Prevent extreme close-range jitter
        if (anchor.method_1022(player.method_19538()) < 1.5) return;

        // ZIP MODE (Sneaking)
        if (AbilityUtils.getBoolean(player, getId() + "zipMode")) {
            // Zip speed is a fixed 1.5 toward the anchor, whatever the distance, until the 1.5
            // block guard above ends it.
            class_243 pullDir = anchor.method_1020(player.method_19538()).method_1029().method_1021(1.5);
            player.method_18799(pullDir);
            player.field_6037 = true;
            player.field_6017 = 0.0F;
            return;
        }

        // SWING MODE
        double dist = player.method_19538().method_1022(anchor);
        double maxRopeLength = AbilityUtils.getDouble(player, getId() + "ropeLength");
        class_243 velocity = player.method_18798();

        // 1. Apply Gravity
        player.method_18800(velocity.field_1352, velocity.field_1351 - GRAVITY_ASSIST, velocity.field_1350);

        // 2. Rope Tension (Velocity Correction)
        if (dist > maxRopeLength) {
            class_243 toAnchor = anchor.method_1020(player.method_19538()).method_1029();
            double departureSpeed = player.method_18798().method_1026(toAnchor);
            if (departureSpeed < 0) {
                // For example, a departureSpeed of -0.4 adds 0.44 along toAnchor, which removes
                // the outward part and adds 0.04 inward.
                class_243 correction = toAnchor.method_1021(-departureSpeed * TENSION_FACTOR);
                player.method_5762(correction.field_1352, correction.field_1351, correction.field_1350);
            }
        }

        // 3. Add Swing Energy (Look Direction)
        class_243 lookDir = player.method_5828(1.0F).method_1021(SWING_ASSIST);
        // The vertical part is dropped, so looking up or down gives no lift, only horizontal push
        // of up to 0.15.
        player.method_5762(lookDir.field_1352, 0, lookDir.field_1350);

        // 4. Force State
        player.field_6037 = true;
        player.field_6017 = 0.0F;
        // resetJumps takes the client player type, so it runs only on the client side.
        if (player.method_37908().field_9236 && player instanceof class_746 clientPlayer) {
            MovementEventHandler.AcrobaticsHandler.resetJumps(clientPlayer);
        }
    }

    @Override
    public void onStopHolding(class_1657 player, class_1799 armorStack) {
        // Bolt on Release
        if (player.method_18798().method_37267() > MIN_BOOST_SPEED) {
            class_243 lookDir = player.method_5828(1.0F);
            class_243 boost = lookDir.method_1021(BOOST_FACTOR).method_1031(0, BOOST_VERTICAL, 0);
            player.method_5762(boost.field_1352, boost.field_1351, boost.field_1350);
        }

        AbilityUtils.stopAnimation(player, "swing");
        AbilityUtils.triggerAnimation(player, "swing_release");
        IHoldableAbility.super.onStopHolding(player, armorStack);

        // Cleanup State
        AbilityUtils.storeBlockHit(player, class_243.field_1353, getId());
        AbilityUtils.storeEntity(player, getId() + "target", null);
        AbilityUtils.storeBoolean(player, getId() + "hasEntity", false);
        AbilityUtils.storeBoolean(player, getId() + "zipMode", false);

        // Removal comes last and clears the stored id, so a repeated release finds id 0 and does
        // nothing.
        removeAnchorEntity(player);
    }

    // --- HELPER: FUZZY RAYCAST ---
    private class_243 fuzzyRaycast(class_1657 player, class_243 start, class_243 direction, double range) {
        // Step logic: 0.5 blocks at a time
        double step = 0.5;
        // With a range of 20, steps is 40 and samples sit at 0, 0.5, ... 19.5 blocks from start.
        int steps = (int) (range / step);

        for (int i = 0; i < steps; i++) {
            // The first sample is the start point itself, so blocks next to the eye position are
            // checked before farther ones.
            class_243 point = start.method_1019(direction.method_1021(i * step));
            class_2338 centerPos = class_2338.method_49638(point);

            // 3x3x3 Box Check
            for (class_2338 nearby : class_2338.method_10097(centerPos.method_10069(-1, -1, -1), centerPos.method_10069(1, 1, 1))) {
                // Check if the block has any collision shape
                if (!player.method_37908().method_8320(nearby).method_26220(player.method_37908(), nearby).method_1110()) {
                    // The anchor is the center of the found block rather than the point on the
                    // look line.
                    return class_243.method_24953(nearby);
                }
            }
        }
        // Also reached when range is under 0.5, since steps is then 0.
        return null;
    }

    private void spawnAnchorEntity(class_1657 player, class_243 pos) {
        // Clears any anchor left from a previous cast so only one exists per player.
        removeAnchorEntity(player);

        BillyClubLineEntity stand = new BillyClubLineEntity(player.method_37908(), player);
        stand.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        stand.method_7432(player);
        stand.method_5875(true);
        stand.field_5960 = true; // Prevents collision bumps
        player.method_37908().method_8649(stand);

        // The stored id lets removeAnchorEntity find the entity later; 0 is reserved there to mean
        // no anchor.
        AbilityUtils.storeInteger(player, getId() + "anchorID", stand.method_5628());
    }

    private void removeAnchorEntity(class_1657 player) {
        int id = AbilityUtils.getInteger(player, getId() + "anchorID");
        if (id != 0) {
            class_1297 e = player.method_37908().method_8469(id);
            // An entity that can no longer be found is skipped, but the id is still reset below.
            if (e != null) e.method_31472();
            AbilityUtils.storeInteger(player, getId() + "anchorID", 0);
        }
    }
}
