/*
 * Each active tick pushes the player along its flattened look direction and hits each target in
 * range once per charge. Hits are recorded twice: as a boolean stored on the target under HIT_KEY
 * plus the player's UUID string, and in hitTargets. On deactivate, both records are cleared.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Charges shoulder first along the look direction for the duration; everything run into takes the
 * ability's damage once and is knocked aside.
 */
public class ShoulderChargeAbility extends ForceRunAbility implements ITemporarilyActiveAbility {
    private static final String HIT_KEY = "ShoulderChargeHit";
    /**
     * Maps a player's UUID string to the entities that player's charge has hit, so several
     * players' charges are tracked apart; each entry lives until that player's deactivate.
     */
    private final Map<String, Set<class_1309>> hitTargets = new HashMap<>();

    public ShoulderChargeAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // Zeroing y before normalising keeps the speed at one block per tick when looking up or
        // down; e.g. look (0.6, 0.8, 0) becomes (1, 0, 0).
        class_243 direction = player.method_5828(1.0F).method_18805(1.0, 0.0, 1.0).method_1029();
        player.method_18800(direction.field_1352, player.method_18798().field_1351, direction.field_1350);
        player.field_6037 = true;

        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            if (AbilityUtils.getBoolean(target, HIT_KEY + player.method_5845())) continue;
            AbilityUtils.storeBoolean(target, HIT_KEY + player.method_5845(), true);
            hitTargets.computeIfAbsent(player.method_5845(), k -> new HashSet<>()).add(target);
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            // Adds to the target's velocity rather than replacing it: a push along the charge
            // direction plus 0.4 upward.
            target.method_5762(direction.field_1352, 0.4, direction.field_1350);
            target.field_6037 = true;
        }
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // The sweep covers ten times the range, and the set loop below also reaches targets that
        // moved even farther.
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player) * 10)) {
            AbilityUtils.storeBoolean(target, HIT_KEY + player.method_5845(), false);
        }
        Set<class_1309> hit = hitTargets.remove(player.method_5845());
        if (hit != null) {
            for (class_1309 target : hit) {
                AbilityUtils.storeBoolean(target, HIT_KEY + player.method_5845(), false);
            }
        }
    }
}
