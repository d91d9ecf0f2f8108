package bond.thematic.mod.abilities.immunity;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

/**
 * Cancels magic damage (harming potions and the like) to the wearer.
 */
public class MagicImmunity extends ThematicAbility {
    public MagicImmunity(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // Types are compared, not instances: the hit's damage type is matched against the type of
        // the target's method_48831 source.
        super.serverEvents();
        // Returning true cancels the hit.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) ->
                source.method_48793().equals(target.method_48923().method_48831().method_48793()) && AbilityUtils.hasAbility(target, getId()));
    }
}
