package bond.thematic.api.ability;

import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * A temporarily active ability that damages the area around its user while active.
 */
public interface IAOEDamageAbility extends ITemporarilyActiveAbility {

    /**
     * The effects given to a target each time it is hit.
     */
    List<class_1293> getAOEStatusEffects(class_1657 player, class_1309 target);

    /**
     * By default every target in range is hit; an override can spare some of them.
     */
    default boolean shouldAffectTarget(class_1657 player, class_1309 target) {
        return true;
    }

    /**
     * Hits every target within range with the ability's damage and its AOE effects.
     */
    default void applyAOEDamageAndEffects(class_1657 player) {
        // Damage and effects are dealt only on the server; on the client this does nothing.
        if (player.method_37908().field_9236) return;

        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            // The user stands inside its own area, so it is skipped here.
            if (target == player || !shouldAffectTarget(player, target)) continue;

            // Uses the player-attack damage source, so the hit counts as this player attacking the
            // target.
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            for (class_1293 effect : getAOEStatusEffects(player, target)) {
                target.method_6092(effect);
            }
        }
    }
}
