package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;

/**
 * An ability that is always on while its suit is worn; subclasses hook events to do their work.
 */
public class PassiveAbility extends ThematicAbility {
    public PassiveAbility(String abilityId) {
        // Every passive ability is created with the PASSIVE type.
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
    }
}
