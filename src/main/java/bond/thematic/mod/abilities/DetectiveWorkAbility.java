package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;

/**
 * Detective vision, switched on and off: while on, other entities are outlined (GlowMixin) and their footprints show (EntityFootprintRenderer).
 */
public class DetectiveWorkAbility extends ThematicAbility implements IToggleAbility {
    public DetectiveWorkAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
}
