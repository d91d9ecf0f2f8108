package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;

/**
 * Vibrates the wearer through solid blocks for the duration: EntityMixin moves an active wearer
 * through walls, and the armor renderers draw the vibration.
 */
public class QuantumTunnelingAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public QuantumTunnelingAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }
}
