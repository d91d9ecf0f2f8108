package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;

/**
 * Held up, the guard blocks every attack made on the wearer (BashAndBlockAnimations shows the
 * block pose meanwhile).
 */
public class RoyalProtectionAbility extends ThematicAbility implements IHoldableAbility {
    public RoyalProtectionAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Checked when each hit lands, so protection lasts exactly while the key is held. Hits with no
     * attacker, such as falls or fire, always land, and only players are covered.
     */
    @Override
    public void serverEvents() {
        super.serverEvents();
        // Returning true cancels the hit; only hits with an attacker are blocked.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) ->
                attacker != null && target instanceof class_1657 player && AbilityUtils.isHeldDown(player, getId()));
    }
}
