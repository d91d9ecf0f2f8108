/*
 * Registers a server hit callback that cancels the hit when the damage source is of type
 * ThematicDamageSource.KRYPTONITE and the target has this ability. The check uses hasAbility, so
 * no activation is needed.
 */
package bond.thematic.mod.abilities.immunity;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.registries.entity.damage.ThematicDamageSource;

/**
 * Cancels kryptonite damage to the wearer.
 */
public class KryptoniteImmunity extends ThematicAbility {
    public KryptoniteImmunity(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // Calls the parent first, so its own server event setup still runs alongside this
        // callback.
        super.serverEvents();
        // Returning true cancels the hit.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) ->
                source.method_49708(ThematicDamageSource.KRYPTONITE) && AbilityUtils.hasAbility(target, getId()));
    }
}
