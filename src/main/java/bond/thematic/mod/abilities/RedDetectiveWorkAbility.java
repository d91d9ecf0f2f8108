/*
 * Reuses DetectiveWorkAbility as is, passing the fixed colour value 0xCC0000 to its constructor.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

/**
 * DetectiveWorkAbility's outlines, in red.
 */
public class RedDetectiveWorkAbility extends DetectiveWorkAbility {
    public RedDetectiveWorkAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type, 0xCC0000);
    }
}
