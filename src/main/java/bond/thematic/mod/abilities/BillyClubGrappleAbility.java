/*
 * Declares a plain ability that only passes its id and type to the base class.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;

public class BillyClubGrappleAbility extends ThematicAbility {
    public BillyClubGrappleAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
}
