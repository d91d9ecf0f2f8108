/*
 * Implements a temporarily active ability that, on each active tick, takes the entity returned by
 * getTarget and chains laser and ignite effects from it to nearby entities. onActiveTick checks
 * the target, asks buildTargetChain for an ordered list that starts with it and hops greedily to
 * the nearest unvisited candidate, then applies both effects to every link at one shared damage
 * scale. isBlocked refuses activation unless the TARGET component yields a class_1309, which
 * matches requiresTarget. The client events and render layer are both keyed by the ability id.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.SeeingRedUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.SeeingRedRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.util.AbilityUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class SeeingRedAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    /**
     * These are fallbacks that buildTargetChain uses when the matching option is zero or negative;
     * the bounce default is also capped at the resolved chain range.
     */
    private static final int DEFAULT_MAX_TARGETS = 6;
    private static final double DEFAULT_CHAIN_RANGE = 14;
    private static final double DEFAULT_BOUNCE_DISTANCE = 8;

    public SeeingRedAbility(String abilityId, IAbilityLike.AbilityType abilityType) {
        super(abilityId, abilityType);
    }

    @Override
    public void localEvents() {
        super.localEvents();
        SeeingRedUtil.registerEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new SeeingRedRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        // Returns when field_9236 is set on the player's world, so chaining and damage run only
        // when that flag is clear.
        if(playerEntity.method_37908().field_9236)
            return;

        class_1297 entityTarget = getTarget(playerEntity);
        // Stops unless the target is a class_1309 and method_5805 holds for it; buildTargetChain
        // applies the same method_5805 check to each candidate.
        if(!(entityTarget instanceof class_1309 target) || !target.method_5805())
            return;

        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffects.LASER_EFFECT);
        effects.add(AbilityEffects.IGNITE_EFFECT);

        // Index 0 is always the initial target, and later entries are nearest-first hops from the
        // previous link.
        List<class_1309> chainedTargets = buildTargetChain(playerEntity, target);
        if(chainedTargets.isEmpty())
            return;

        // Calls method_5702 with a point 1.25 above the first link's method_19538 position.
        playerEntity.method_5702(class_2183.class_2184.field_9851,
                chainedTargets.get(0).method_19538().method_1031(0, 1.25, 0));

        // The damage scale is computed once per tick and shared by every link, so the sixth hop
        // gets the same scale as the first.
        float damageModifier = (float)damage(playerEntity);

        for(class_1309 chainedTarget : chainedTargets) {
            for(AbilityEffect abilityEffect : effects) {
                // Each effect runs twice per link: once at the link's block position, and once as
                // an entity hit that passes the player as both source arguments.
                abilityEffect.effect(chainedTarget.method_37908(), chainedTarget.method_24515());
                abilityEffect.effect(playerEntity, chainedTarget, playerEntity, damageModifier);
            }
        }
    }

    /**
     * Builds the chain as a greedy nearest-neighbour walk. Example with max_targets unset (so 6)
     * and a bounce distance of 8: from target A, with B at 5 and C at 7, B is picked. C is then
     * measured from B, not from A. The walk stops when the list holds maxTargets entries or when
     * no candidate lies within bounceDistance of the current link.
     */
    private List<class_1309> buildTargetChain(class_1657 playerEntity, class_1309 initialTarget) {
        int maxTargets = options().getInteger("max_targets");
        if(maxTargets <= 0)
            maxTargets = DEFAULT_MAX_TARGETS;

        // chain_range falls back to range(playerEntity) first and only then to 14. For example, a
        // range of 10 gives a default bounce of min(8, 10) = 8, while a range of 5 gives a bounce
        // of 5.
        double range = options().getFloat("chain_range");
        if(range <= 0)
            range = (range(playerEntity) > 0) ? range(playerEntity) : DEFAULT_CHAIN_RANGE;

        double bounceDistance = options().getFloat("bounce_distance");
        if(bounceDistance <= 0)
            bounceDistance = Math.min(DEFAULT_BOUNCE_DISTANCE, range);

        double bounceDistanceSq = bounceDistance * bounceDistance;

        // The candidate pool is gathered once from aoeTargets(playerEntity, range), and every hop
        // picks only from this list.
        List<class_1309> candidates = AbilityUtils.aoeTargets(playerEntity, range);
        List<class_1309> chainedTargets = new ArrayList<>();
        // visited ensures each entity appears at most once in the chain; the player is also
        // skipped explicitly inside the loop.
        Set<class_1309> visited = new HashSet<>();

        class_1309 current = initialTarget;
        chainedTargets.add(current);
        visited.add(current);

        while(chainedTargets.size() < maxTargets) {
            class_1309 nextTarget = null;
            double closestDistanceSq = Double.MAX_VALUE;

            for(class_1309 candidate : candidates) {
                if(candidate == playerEntity || visited.contains(candidate) || !candidate.method_5805())
                    continue;

                double distanceSq = current.method_5858(candidate);
                // Comparing squared distances avoids a square root. The strict >= keeps the
                // earlier candidate on ties, so list order from aoeTargets decides between equal
                // distances.
                if(distanceSq > bounceDistanceSq || distanceSq >= closestDistanceSq)
                    continue;

                closestDistanceSq = distanceSq;
                nextTarget = candidate;
            }

            if(nextTarget == null)
                break;

            chainedTargets.add(nextTarget);
            visited.add(nextTarget);
            current = nextTarget;
        }

        return chainedTargets;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Blocked unless the TARGET component yields a class_1309 for the entity's world; only
        // then does the base class's check run.
        if(!(((LockTargetComponent) EntityComponents.TARGET.get(livingEntity)).getTarget(livingEntity.method_37908()) instanceof class_1309))
            return true;
        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
