/*
 * Registers a server hit callback that cancels a hit when its damage source is in the tag
 * class_8103.field_42249 and the target has this ability. It checks hasAbility rather than
 * isActive, so it needs no activation and holds whenever the ability is present.
 */
package bond.thematic.mod.abilities.immunity;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_8103;

/**
 * Cancels explosion damage to the wearer.
 */
public class ExplosionImmunity extends ThematicAbility {
    public ExplosionImmunity(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // Calls the parent first, so its own server event setup still runs alongside this
        // callback.
        super.serverEvents();
        // Returning true cancels the hit.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) ->
                source.method_48789(class_8103.field_42249) && AbilityUtils.hasAbility(target, getId()));
    }
}
