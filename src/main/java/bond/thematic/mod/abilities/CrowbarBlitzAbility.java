/*
 * Same behaviour as KatanaBlitzAbility; only the ability id and type passed in differ.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

public class CrowbarBlitzAbility extends KatanaBlitzAbility {

    public CrowbarBlitzAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
}
