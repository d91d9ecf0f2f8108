package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;

/**
 * Calls on the seas for the duration: while active, AquamanTrident carries its sea enchantments
 * instead of riptide or loyalty.
 */
public class RoaringSeasAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public RoaringSeasAbility(String abilityId, IAbilityLike.AbilityType type) {
        // No behaviour of its own; AquamanTrident checks whether it is active.
        super(abilityId, type);
    }
}
