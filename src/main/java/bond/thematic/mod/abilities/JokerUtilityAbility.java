/*
 * Sets up a CycleAbility over sneezing_powder, joker_card and chattering_teeth, in that order.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

public class JokerUtilityAbility extends CycleAbility {
    public JokerUtilityAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type, "sneezing_powder", "joker_card", "chattering_teeth");
    }
}
