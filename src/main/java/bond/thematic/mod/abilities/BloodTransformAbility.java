package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

/**
 * Turns the wearer into a cloud of blood for the duration: unseen as under ShadowVeilAbility, and
 * hits pass through.
 */
public class BloodTransformAbility extends ShadowVeilAbility {
    public BloodTransformAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // The inherited events are registered first.
        super.serverEvents();
        // Returning true cancels the hit.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> AbilityUtils.isActive(target, getId()));
    }
}
