package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;

/**
 * Tips the wearer's arrows with poison for the duration: ThematicArrow poisons, withers and
 * slows whatever an arrow hits while this is active.
 */
public class PoisonTippedAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public PoisonTippedAbility(String abilityId, IAbilityLike.AbilityType type) {
        // Holds no logic of its own; ThematicArrow reads the active state.
        super(abilityId, type);
    }
}
