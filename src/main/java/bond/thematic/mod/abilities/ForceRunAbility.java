package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;

/**
 * Base of the dashes and rushes: while one is active the client keeps its wearer running forward
 * (see KeybindingMixin), and the subclass steers it.
 */
public abstract class ForceRunAbility extends ThematicAbility {
    /**
     * There is no behaviour here. The forced running comes from outside this class.
     */
    public ForceRunAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
}
