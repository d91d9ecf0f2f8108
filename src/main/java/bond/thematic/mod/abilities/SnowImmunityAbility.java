package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;

/**
 * The wearer walks on powder snow instead of sinking into it (PowderSnowBlockMixin checks for
 * this ability).
 */
public class SnowImmunityAbility extends ThematicAbility {
    /**
     * No behaviour of its own. Nothing here ticks or reacts to input.
     */
    public SnowImmunityAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
}
