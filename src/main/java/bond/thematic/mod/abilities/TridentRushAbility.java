package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.mod.item.weapons.AquamanTrident;

import net.minecraft.class_1309;

/**
 * Rushes forward trident first for the duration, charging as BattleChargeAbility does
 * (TridentAnimation plays the rush). Only usable with the Aquaman trident in the main hand.
 */
public class TridentRushAbility extends BattleChargeAbility {
    public TridentRushAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Without an AquamanTrident from method_6047 it is always blocked; with one,
        // BattleChargeAbility's own checks still apply.
        if (!(livingEntity.method_6047().method_7909() instanceof AquamanTrident)) return true;
        return super.isBlocked(livingEntity);
    }
}
