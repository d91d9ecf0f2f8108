package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;

/**
 * Once started, the wearer cannot stop: for the duration it charges straight on as
 * BattleChargeAbility does, and cannot be stunned.
 */
public class CantStopAbility extends BattleChargeAbility {
    public CantStopAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Stun immunity lasts only while the ability is active; everything else is
     * BattleChargeAbility's.
     */
    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return AbilityUtils.isActive(livingEntity, getId());
    }
}
