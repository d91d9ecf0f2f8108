package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;

/**
 * The wearer turns invisible for the duration (PlayerEntityRendererMixin hides it while active;
 * standing still it also fades, TransparencyRenderLayer).
 */
public class InvisibilityAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    /**
     * The type is passed straight through.
     */
    public InvisibilityAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
}
