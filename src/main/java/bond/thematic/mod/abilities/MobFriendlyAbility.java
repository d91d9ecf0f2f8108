package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;

/**
 * Mobs do not pick the wearer as a target (ActiveTargetGoalMixin checks for this ability).
 */
public class MobFriendlyAbility extends ThematicAbility {
    /**
     * Holds no logic of its own; having it is what counts.
     */
    public MobFriendlyAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
}
