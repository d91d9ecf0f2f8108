/*
 * Throws a shield that bounces off block faces and chains between living targets, then flies back
 * to its owner. Block hits in method_24920 and entity hits in method_7454 both raise the shared
 * ricochetCount and ask findRicochetTarget for the next target; that search skips every UUID in
 * hitEntities. Either handler calls returnToOwner when the count limit is reached or no candidate
 * is found. Once isReturning is set, both hit handlers return at once and method_5773 steers the
 * shield at the owner on every call. Within 1.5 of the owner, the server branch gives the carried
 * stack to a player's inventory or drops it, then discards the shield.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CapShieldEntity extends class_3857 implements GeoAnimatable {

    /**
     * Block and entity hits share this limit but test it differently. An entity hit increments
     * first, so the hit that brings ricochetCount to 3 starts the return. A block hit tests before
     * incrementing, so only a block hit that arrives with the count already at 3 returns instead
     * of bouncing.
     */
    private static final int MAX_RICOCHETS = 3;
    /**
     * Passed to method_1014 on the shield's bounding box to build the region that
     * findRicochetTarget filters and ranks candidates in.
     */
    private static final double RICOCHET_RANGE = 15.0;
    // Floor/ceiling bounces keep 60% of their vertical speed
    private static final double VELOCITY_DAMPENING_VERTICAL = 0.6;
    // Wall hits keep 70% of their horizontal speed
    private static final double VELOCITY_DAMPENING_HORIZONTAL = 0.7;
    /**
     * Floor on speed after a block bounce. A reflected velocity of length 0.3 is rescaled to
     * length 0.6 in the same direction.
     */
    private static final double MIN_RICOCHET_SPEED = 0.6;
    /**
     * Speed of a redirect toward a target: the unit direction is scaled by 1.4, whatever speed the
     * bounce left.
     */
    private static final double RICOCHET_SPEED_MULTIPLIER = 1.4;
    private static final float RICOCHET_SOUND_VOLUME = 0.6f;
    private static final float RICOCHET_SOUND_PITCH = 1.8f;
    /**
     * Dealt once per struck entity by method_7454, after the two status effects are applied.
     */
    private static final float RICOCHET_DAMAGE = 8.0f;

    /**
     * The effect durations are in ticks, so 100 ticks is five seconds at the standard 20 ticks per
     * second.
     */
    private static final int BLEED_DURATION_TICKS = 100;
    private static final int BLEED_AMPLIFIER = 2;
    private static final int CRIPPLE_DURATION_TICKS = 100;
    private static final int CRIPPLE_AMPLIFIER = 1;

    /**
     * Counts block bounces and entity hits together and is never reset, so the limit covers the
     * whole flight.
     */
    private int ricochetCount;
    /**
     * Struck entities are recorded here so a second contact with the same entity does nothing and
     * findRicochetTarget never picks it again.
     */
    private final List<UUID> hitEntities = new ArrayList<>();
    /**
     * Nothing in this class clears the flag once it is set. It disables both hit handlers and
     * switches method_5773 into homing.
     */
    private boolean isReturning = false;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Throwing constructor: the stack goes to method_16940, and the stack later stored or dropped
     * is read back through method_16943.
     */
    public CapShieldEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(ThematicEntities.CAP_SHIELD, owner, world);
        method_16940(stack); // Item carried by this projectile
    }

    /**
     * Sets no owner or stack. If method_24921() is null when the return starts, method_5773 drops
     * the stack and discards the shield on its first returning call.
     */
    public CapShieldEntity(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected class_1792 method_16942() {
        return class_1802.field_8255;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Until returnToOwner sets the flag, only the superclass logic runs here.
        if (isReturning) {
            // Owner gone or dead: drop the item and discard the shield
            if (method_24921() == null || !method_24921().method_5805()) {
                if (!method_37908().field_9236) {
                    method_5775(method_16943());
                    method_31472();
                }
                return;
            }

            class_1297 owner = method_24921(); // Guides the shield back to the user
            class_243 ownerPos = owner.method_33571().method_1023(0, 0.5, 0); // Slightly below eye height
            // Recomputed on every call, so the shield follows a moving owner.
            class_243 direction = ownerPos.method_1020(method_19538()).method_1029();

            // A fixed speed of 1.5 toward the aim point replaces the velocity each call, so speed
            // left over from earlier bounces has no effect on the return.
            method_18799(direction.method_1021(1.5));
            field_6007 = true;
            field_6037 = true;

            // Pickup needs both the server branch and a distance under 1.5. The discard below runs
            // whether the stack was stored or dropped.
            if (method_5739(owner) < 1.5 && !method_37908().field_9236) {
                // Try to store in inventory; fall back to dropping if full
                if (owner instanceof class_1657 player) {
                    // method_7394 reports whether the stack was taken; on false the same stack is
                    // passed to method_5775 instead.
                    if (!player.method_31548().method_7394(method_16943())) {
                        method_5775(method_16943());
                    }
                } else {
                    // Drop it for non-player owners
                    method_5775(method_16943());
                }
                method_31472();
            }
        }
    }

    /**
     * Called from both hit handlers; calling it again changes nothing.
     */
    private void returnToOwner() {
        this.isReturning = true;
        method_5875(true); // No gravity during the return flight
    }

    protected void method_24920(class_3965 blockHitResult) {
        if (method_37908().field_9236 || isReturning) return; // Server only; ignored while returning
        if (ricochetCount >= MAX_RICOCHETS) {
            returnToOwner();
            return;
        }
        ricochetCount++;
        class_243 vel = method_18798();
        switch (blockHitResult.method_17780()) { // Selects dampening based on which block face was struck
            // For this pair of faces the field_1351 component flips and is scaled by 0.6, so (0.5,
            // -1.0, 0.2) becomes (0.5, 0.6, 0.2).
            case field_11036, field_11033 -> vel = new class_243(vel.field_1352, -vel.field_1351 * VELOCITY_DAMPENING_VERTICAL, vel.field_1350);
            // Here field_1350 flips and is scaled by 0.7, so (0.4, 0.1, 1.0) becomes (0.4, 0.1,
            // -0.7).
            case field_11043, field_11035 -> vel = new class_243(vel.field_1352, vel.field_1351, -vel.field_1350 * VELOCITY_DAMPENING_HORIZONTAL);
            // Here field_1352 flips and is scaled by 0.7, so (1.0, 0.1, 0.4) becomes (-0.7, 0.1,
            // 0.4).
            case field_11034, field_11039 -> vel = new class_243(-vel.field_1352 * VELOCITY_DAMPENING_HORIZONTAL, vel.field_1351, vel.field_1350);
        }
        // Example: (0.2, 0.1, 0.0) has length about 0.22, so it is rescaled to about (0.54, 0.27,
        // 0.0), which has length 0.6.
        if (vel.method_1033() < MIN_RICOCHET_SPEED) {
            vel = vel.method_1029().method_1021(MIN_RICOCHET_SPEED); // Enforces a visible bounce
        }
        method_18799(vel);
        method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_14833, class_3419.field_15248, RICOCHET_SOUND_VOLUME, RICOCHET_SOUND_PITCH);

        class_1297 target = findRicochetTarget(); // Redirects toward the next valid target in range
        if (target != null) {
            // When a target exists, this replaces the reflected velocity set above.
            class_243 toTarget = target.method_33571().method_1020(method_19538()).method_1029();
            method_18799(toTarget.method_1021(RICOCHET_SPEED_MULTIPLIER));
        } else {
            returnToOwner(); // No targets nearby — come back to the user
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
        if (method_37908().field_9236 || isReturning) return; // Server only; ignored while returning
        // A hit on the owner returns before any counting, effect or damage.
        if (entityHitResult.method_17782().equals(method_24921())) return;
        if (!(entityHitResult.method_17782() instanceof class_1309 target)) return;
        class_1297 entity = entityHitResult.method_17782();
        // A repeat contact with an already struck entity is ignored, so one entity cannot use up
        // several ricochets.
        if (hitEntities.contains(entity.method_5667())) return;

        hitEntities.add(entity.method_5667());
        target.method_6092(new class_1293(ThematicStatusEffects.BLEED, BLEED_DURATION_TICKS, BLEED_AMPLIFIER));
        target.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, CRIPPLE_DURATION_TICKS, CRIPPLE_AMPLIFIER));
        target.method_5643(method_48923().method_48811(this, method_24921()), RICOCHET_DAMAGE);

        // Starting from 0, the third entity hit starts the return instead of seeking a fourth
        // target.
        ricochetCount++;
        if (ricochetCount >= MAX_RICOCHETS) {
            returnToOwner(); // All ricochets exhausted — return to owner
            return;
        }

        class_1297 nextTarget = findRicochetTarget(); // Chain to the next remaining target
        if (nextTarget != null) {
            class_243 toTarget = nextTarget.method_33571().method_1020(method_19538()).method_1029();
            method_18799(toTarget.method_1021(RICOCHET_SPEED_MULTIPLIER));
        } else {
            returnToOwner(); // No more targets in range — return to owner
        }
    }

    /**
     * A candidate must be living, not yet hit, not the owner and pass method_5805. When the owner
     * is living it must also pass thematic$canHit and the owner's method_6057 check; without a
     * living owner those two checks are skipped. Within each group the smallest method_5858 value
     * wins.
     */
    private class_1297 findRicochetTarget() {
        class_238 box = method_5829().method_1014(RICOCHET_RANGE);
        class_1297 owner = method_24921();
        class_1309 ownerLiving = owner instanceof class_1309 o ? o : null;
        List<class_1297> entities = method_37908().method_8333(this, box, e ->
                e instanceof class_1309 victim
                        && !hitEntities.contains(victim.method_5667())
                        && victim != owner
                        && victim.method_5805()
                        && (ownerLiving == null || (victim.thematic$canHit(ownerLiving) && ownerLiving.method_6057(victim)))
        );
        if (entities.isEmpty()) return null;
        // Prioritise players above all else, then nearest non-player
        class_1297 nearestPlayer = null;
        double nearestPlayerDist = Double.MAX_VALUE;
        class_1297 nearestOther = null;
        double nearestOtherDist = Double.MAX_VALUE;
        for (class_1297 e : entities) {
            double dist = method_5858(e);
            if (e instanceof class_1657) {
                if (dist < nearestPlayerDist) { nearestPlayerDist = dist; nearestPlayer = e; }
            } else {
                if (dist < nearestOtherDist) { nearestOtherDist = dist; nearestOther = e; }
            }
        }
        // Example: with a player 12 blocks away and a non-player 2 blocks away, the player is
        // returned. A non-player is chosen only when no player is a candidate.
        return nearestPlayer != null ? nearestPlayer : nearestOther;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The shield has no animation controllers
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object object) {
        return 0; // No animation controllers are registered, so tick resolves to a neutral zero
    }
}
