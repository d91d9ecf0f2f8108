/*
 * Registers a hit listener that returns isActive for the struck entity and this ability's id, so
 * the hit is cancelled while the ability is active on the target and passes otherwise. The
 * attacker is never checked, so hits from any source are evaded.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

/**
 * For the duration the wearer evades every hit.
 */
public class EvadeAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public EvadeAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // Returning true cancels the hit.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> AbilityUtils.isActive(target, getId()));
    }
}
