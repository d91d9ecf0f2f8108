package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A whirlwind that strikes from ambush: the wearer first appears beside the closest target in
 * range, then spins as WhirlwindAbility does.
 */
public class WhirlwindAmbushAbility extends WhirlwindAbility {
    public WhirlwindAmbushAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), false);
        // Moves to one block along +x of the target, at its height; without a target the whirlwind
        // starts where the wearer stands.
        if (target != null) player.method_5859(target.method_23317() + 1.0, target.method_23318(), target.method_23321());
    }
}
