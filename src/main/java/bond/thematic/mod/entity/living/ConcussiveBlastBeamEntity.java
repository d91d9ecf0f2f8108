/*
 * Fires a beam that, on an entity hit, applies ability effects around the target and then chains
 * to further nearby entities, spawning a short-lived segment entity for each jump. The ability id,
 * the segment flag and the beam's start and end points are tracked values registered in
 * method_5693. hitEntityIds, chainCount, maxChains and chainRange are plain fields that each
 * segment receives through its constructor. Segments skip the superclass method_5773 and are
 * discarded after CHAIN_LIFETIME. A block hit by a player-owned beam pushes the owner backward
 * with a force derived from the ability cooldown.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Beam used by the Concussive Blast ability.
 * On an entity hit it chains to nearby entities within {@code chainRange},
 * spawning a short-lived segment for each jump, up to {@code maxChains}.
 */
public class ConcussiveBlastBeamEntity extends BeamEntity {

    // Controls visual lifetime of each chain segment (ticks)
    private static final int CHAIN_LIFETIME = 2;

    // Tracked data for the ability and beam endpoints

    private static final class_2940<String> ABILITY_ID =
            class_2945.method_12791(ConcussiveBlastBeamEntity.class, class_2943.field_13326);
    /**
     * Each coordinate is narrowed to float. For example, an x of 1000000.3 reads back as
     * 1000000.3125, because floats near a million step by 0.0625.
     */
    private static final class_2940<Float> START_X =
            class_2945.method_12791(ConcussiveBlastBeamEntity.class, class_2943.field_13320);
    private static final class_2940<Float> START_Y =
            class_2945.method_12791(ConcussiveBlastBeamEntity.class, class_2943.field_13320);
    private static final class_2940<Float> START_Z =
            class_2945.method_12791(ConcussiveBlastBeamEntity.class, class_2943.field_13320);
    private static final class_2940<Float> END_X =
            class_2945.method_12791(ConcussiveBlastBeamEntity.class, class_2943.field_13320);
    private static final class_2940<Float> END_Y =
            class_2945.method_12791(ConcussiveBlastBeamEntity.class, class_2943.field_13320);
    private static final class_2940<Float> END_Z =
            class_2945.method_12791(ConcussiveBlastBeamEntity.class, class_2943.field_13320);
    // Chain segments only live briefly and are not affected by gravity
    private static final class_2940<Boolean> IS_CHAIN_SEGMENT =
            class_2945.method_12791(ConcussiveBlastBeamEntity.class, class_2943.field_13323);
    // Entities already hit by this chain
    private final List<UUID> hitEntityIds = new ArrayList<>();
    /**
     * 0 for a fired beam, and i + 1 for the segment spawned at loop step i. The chaining loop
     * starts from this value.
     */
    private int chainCount = 0;
    /**
     * The loop in method_7454 runs i from chainCount to maxChains - 1, so a fresh beam with the
     * default 3 chains to at most three more targets.
     */
    private int maxChains = 3;
    private double chainRange = 10.0; // Blocks

    public boolean isChainSegment() {
        return field_6011.method_12789(IS_CHAIN_SEGMENT);
    }

    private void setChainSegment(boolean chainSegment) {
        field_6011.method_12778(IS_CHAIN_SEGMENT, chainSegment);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        field_6011.method_12784(ABILITY_ID, "");
        field_6011.method_12784(START_X, 0.0f);
        field_6011.method_12784(START_Y, 0.0f);
        field_6011.method_12784(START_Z, 0.0f);
        field_6011.method_12784(END_X, 0.0f);
        field_6011.method_12784(END_Y, 0.0f);
        field_6011.method_12784(END_Z, 0.0f);
        field_6011.method_12784(IS_CHAIN_SEGMENT, false);
    }

    public ThematicAbility getAbility() {
        // Resolves the id through AbilityRegistry on every call. A null or empty id returns null
        // without a lookup.
        String id = field_6011.method_12789(ABILITY_ID);
        if (id == null || id.isEmpty()) {
            return null;
        }
        return AbilityRegistry.getAbility(id);
    }

    public void setAbility(ThematicAbility ability) {
        // A null ability is stored as an empty string, which getAbility maps back to null.
        field_6011.method_12778(ABILITY_ID, ability != null ? ability.getId() : "");
    }

    // Beam endpoints are synced to the client for rendering

    public void setBeamStart(class_243 start) {
        field_6011.method_12778(START_X, (float) start.field_1352);
        field_6011.method_12778(START_Y, (float) start.field_1351);
        field_6011.method_12778(START_Z, (float) start.field_1350);
    }

    public void setBeamEnd(class_243 end) {
        field_6011.method_12778(END_X, (float) end.field_1352);
        field_6011.method_12778(END_Y, (float) end.field_1351);
        field_6011.method_12778(END_Z, (float) end.field_1350);
    }

    public void setBeamEndpoints(class_243 start, class_243 end) {
        // The two setters are independent. Calling only one leaves the other point at its previous
        // value, which starts at (0, 0, 0).
        setBeamStart(start);
        setBeamEnd(end);
    }

    public class_243 getBeamStart() {
        // A new vector is built from the three floats on every call, so changes to the returned
        // object are not written back.
        return new class_243(
                field_6011.method_12789(START_X),
                field_6011.method_12789(START_Y),
                field_6011.method_12789(START_Z)
        );
    }

    public class_243 getBeamEnd() {
        return new class_243(
                field_6011.method_12789(END_X),
                field_6011.method_12789(END_Y),
                field_6011.method_12789(END_Z)
        );
    }

    // ── Standard `BeamEntity` constructors ──

    public ConcussiveBlastBeamEntity(class_1299<? extends BeamEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public ConcussiveBlastBeamEntity(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects) {
        // Keeps the default maxChains of 3 and chainRange of 10.0.
        super(ThematicEntities.CONCUSSIVE_BEAM, world, shooter, damageModifier, effects);
    }

    /** Extended constructor. Controls amount of potential chains. */
    public ConcussiveBlastBeamEntity(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects, int maxChains, double chainRange) {
        super(ThematicEntities.CONCUSSIVE_BEAM, world, shooter, damageModifier, effects);
        this.maxChains = maxChains;
        this.chainRange = chainRange;
    }

    /** Creates a chain segment. */
    public ConcussiveBlastBeamEntity(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects, int chainCount, List<UUID> hitEntityIds) {
        super(ThematicEntities.CONCUSSIVE_BEAM, world, shooter, damageModifier, effects);
        // This form also keeps the default maxChains and chainRange. method_7454 uses the
        // eight-argument form below, which passes the spawning beam's values on.
        this.chainCount = chainCount;
        this.setChainSegment(true);
        // The ids are copied into this beam's own list, so later additions to the caller's list do
        // not reach this segment.
        if (hitEntityIds != null) {
            this.hitEntityIds.addAll(hitEntityIds);
        }
    }

    /** Creates a chain segment with custom chain limits. */
    public ConcussiveBlastBeamEntity(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects, int chainCount, List<UUID> hitEntityIds, int maxChains, double chainRange) {
        super(ThematicEntities.CONCUSSIVE_BEAM, world, shooter, damageModifier, effects);
        this.chainCount = chainCount;
        this.maxChains = maxChains;
        this.chainRange = chainRange;
        this.setChainSegment(true);
        if (hitEntityIds != null) {
            this.hitEntityIds.addAll(hitEntityIds);
        }
    }

    // ── Chain segment lifetime tracking ──

    @Override
    public void method_5773() {
        // A segment returns before super.method_5773, so none of the superclass per-call logic
        // runs for it.
        if (this.isChainSegment()) {
            // Chain segments are discarded after a short lifetime
            if (this.field_6012 > CHAIN_LIFETIME) {
                method_31472();
                return;
            }
            // Segments are not affected by gravity
            method_5875(true);
            return;
        }
        super.method_5773();
    }

    // ── The Chaining Logic ──

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // A hit result with no entity just ends the beam through method_5768.
        if (entityHitResult.method_17782() == null) {
            method_5768();
            return;
        }

        if (entityHitResult.method_17782() instanceof class_1309 hitEntity) {
            // Recorded first so the copied chainIds below already excludes the direct target.
            hitEntityIds.add(hitEntity.method_5667());
            List<AbilityEffect> effects = this.getEffects();
            // Without a living owner, no effects apply and no chain forms; the beam just ends
            // below.
            if (method_24921() instanceof class_1309 owner) {
                // Effects reach every entity that aoeTargets returns in the hit entity's box grown
                // by 3.0. These splash targets are not added to the id list, so the chain can
                // still jump to them.
                List<class_1309> aoeTargets = AbilityUtils.aoeTargets(this.method_5770(), hitEntity.method_5829().method_1014(3.0));
                for (class_1309 target : aoeTargets) {
                    // Each effect is called three ways per target: with the world and a position,
                    // with the target and owner, and with this beam, the target, the owner and
                    // damageModifier.
                    for (AbilityEffect abilityEffect : effects) {
                        abilityEffect.effect(this.method_5770(), target.method_24515());
                        abilityEffect.effect( target, owner);
                        abilityEffect.effect(this, target, owner, this.damageModifier);
                    }
                }
                // prevOrigin and chainSource advance on each step, so each jump starts from the
                // previous target: direct hit A, then A to B, then B to C.
                class_243 prevOrigin = hitEntity.method_33571();
                class_1309 chainSource = hitEntity;
                List<UUID> chainIds = new ArrayList<>(this.hitEntityIds); // Entities already hit are skipped
                // Example with the defaults: chainCount 0 and maxChains 3 give steps i = 0, 1 and
                // 2. That is up to three jumps, spawning segments with chainCount 1, 2 and 3, and
                // the loop stops early once findNextTarget returns null.
                for (int i = chainCount; i < maxChains; i++) {
                    class_1309 nextTarget = this.findNextTarget(chainSource, chainIds);
                    if (nextTarget == null) break;
                    class_243 targetEye = nextTarget.method_33571();
                    // Added before the effects and the spawn, so both the next search and this
                    // step's segment copy exclude the target.
                    chainIds.add(nextTarget.method_5667());
                    // A chained target gets the effects only on itself; unlike the direct hit,
                    // there is no 3.0 area around it.
                    for (AbilityEffect abilityEffect : effects) {
                        abilityEffect.effect(this.method_5770(), nextTarget.method_24515());
                        abilityEffect.effect( nextTarget, owner);
                        abilityEffect.effect(this, nextTarget, owner, this.damageModifier);
                    }
                    // Chain segments are spawned on the server only
                    if (!this.method_37908().field_9236) {
                        // The effects are already applied above, so the segment carries only the
                        // endpoints and chain settings, and its own method_5773 discards it after
                        // CHAIN_LIFETIME.
                        ConcussiveBlastBeamEntity beam = new ConcussiveBlastBeamEntity(
                                this.method_37908(), owner, this.damageModifier, effects,
                                i + 1, chainIds, maxChains, chainRange
                        );
                        beam.setAbility(this.getAbility()); // Shares visuals
                        beam.setBeamEndpoints(prevOrigin, targetEye);
                        beam.method_33574(prevOrigin);
                        this.method_37908().method_8649(beam);
                    }
                    chainSource = nextTarget;
                    prevOrigin = targetEye;
                }
                // The beam ends here whether or not any jump happened.
                method_5768();
                return;
            }
            method_5768();
            return;
        }
        // A non-living entity ends the beam without any effects.
        method_5768();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Concussive Blast — impact at wall pushes the player back, scaled by the ability's cooldown
        if (method_24921() instanceof class_1657 owner && !method_37908().field_9236) {
            ThematicAbility ability = getAbility();
            // Falls back to 10 when no ability is stored.
            double heldTicks = (ability != null) ? ability.getCooldown(owner) : 10;
            // The force rises and then decays with heldTicks. At 10 it is 0.05 × e^-0.15 ≈ 0.043.
            // It peaks near 66.7 at about 0.333 × e^-1 ≈ 0.123, and at 150 it is 0.75 × e^-2.25 ≈
            // 0.079.
            double force = Math.min(heldTicks * 0.005, 0.75) * Math.exp(-heldTicks * 0.015);
            // The negative scale reverses the normalized method_18798() direction, so the owner is
            // pushed opposite to the beam's travel.
            class_243 knockback = method_18798().method_1029().method_1021(-force);
            owner.method_5762(knockback.field_1352, knockback.field_1351, knockback.field_1350);
            owner.field_6037 = true; // Syncs the velocity change to the client
        }
        // The superclass block handling runs for every beam, after any push.
        super.method_24920(blockHitResult);
    }

    /** Finds the closest entity around the current hit that has not been hit yet. */
    private class_1309 findNextTarget(class_1309 currentHit, List<UUID> hitIds) {
        // Returns null when there is no owner. Otherwise it searches aoeTargets within chainRange
        // of currentHit, removes currentHit, the owner and any id in hitIds, and returns the
        // candidate with the smallest method_5858 value to currentHit.
        if (this.method_24921() == null) return null;
        List<class_1309> potentialTargets = AbilityUtils.aoeTargets(currentHit, chainRange);
        potentialTargets.removeIf(candidate -> {
            if (candidate == currentHit || candidate == method_24921()) return true;
            return hitIds.contains(candidate.method_5667());
        });
        if (potentialTargets.isEmpty()) return null;
        class_1309 closest = null;
        double minDistance = Double.MAX_VALUE;
        for (class_1309 entity : potentialTargets) {
            double dist = entity.method_5858(currentHit);
            if (dist < minDistance) {
                minDistance = dist;
                closest = entity;
            }
        }
        return closest;
    }
}
