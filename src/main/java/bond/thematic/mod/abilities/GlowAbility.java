package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;

/**
 * Makes the wearer glow, switched on and off: while on, the wearer is outlined for those who can see it (GlowMixin) and drawn with the glow layer.
 */
public class GlowAbility extends ThematicAbility implements IToggleAbility {
    /**
     * Only registers the toggle; this class adds no behaviour of its own.
     */
    public GlowAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
}
