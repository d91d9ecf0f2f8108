package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.corp.CorpsType;

/**
 * The corps ring's sandwiches: CucumberSandwichesAbility's regeneration for the wearer and its
 * teammates, made as a construct.
 */
public class PowerSandwichesAbility extends CucumberSandwichesAbility {
    public PowerSandwichesAbility(String abilityId) {
        // Always a PRESS ability; the corps only shapes the id.
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    public static PowerSandwichesAbility createForCorps(CorpsType corpsType) {
        // A null corps falls back to GREEN before the id is built.
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerSandwichesAbility(actualCorpsType.createAbilityId("sandwiches"));
    }
}
