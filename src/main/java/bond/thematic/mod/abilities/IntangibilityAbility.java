package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

/**
 * Switched on, the wearer is intangible: hits pass straight through it.
 */
public class IntangibilityAbility extends ThematicAbility implements IToggleAbility {
    public IntangibilityAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // Keeps the base class's server listeners.
        super.serverEvents();
        // Returning true cancels the hit.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> AbilityUtils.isActive(target, getId()));
    }
}
