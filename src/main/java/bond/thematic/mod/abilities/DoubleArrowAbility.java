package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;

/**
 * Switched on, every bow shot looses one extra arrow (ThematicBowItem reads the state).
 */
public class DoubleArrowAbility extends ThematicAbility implements IToggleAbility {
    /**
     * The type is always TOGGLE; the on/off state is all this class holds.
     */
    public DoubleArrowAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }
}
