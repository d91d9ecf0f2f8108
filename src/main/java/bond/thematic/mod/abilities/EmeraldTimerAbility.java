/*
 * Only fixes the payout item, which DiamondTimerAbility receives as its third constructor
 * argument; all timing and payout come from that class.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

import net.minecraft.class_1802;

/**
 * DiamondTimerAbility paying out emeralds.
 */
public class EmeraldTimerAbility extends DiamondTimerAbility {
    public EmeraldTimerAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type, class_1802.field_8687);
    }
}
