/*
 * Keeps all of DetectiveWorkAbility's behaviour and only fixes the outline colour, passing
 * 0xFFDD00 to the parent constructor.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

/**
 * DetectiveWorkAbility's outlines, in yellow.
 */
public class YellowDetectiveWorkAbility extends DetectiveWorkAbility {
    public YellowDetectiveWorkAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type, 0xFFDD00);
    }
}
