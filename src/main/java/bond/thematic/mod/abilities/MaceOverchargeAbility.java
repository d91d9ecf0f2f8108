/*
 * While the ability is active, each entity the wearer hits gets Shock for the duration at the
 * amplifier. The hit listener never cancels the hit. isBlocked refuses the ability unless the main
 * hand holds an NthMace, and only then uses the base checks.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.NthMace;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Overcharges the Nth metal mace for the duration: every hit the wearer lands meanwhile shocks
 * the target. Only usable with the mace in the main hand.
 */
public class MaceOverchargeAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public MaceOverchargeAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // The base registrations are kept, and the hit listener is added on top of them.
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            // Only a player attacker on the server with this ability active counts. Hits from any
            // other attacker pass through with no effect.
            if (attacker instanceof class_1657 player && !player.method_37908().field_9236 && AbilityUtils.isActive(player, getId())) {
                target.method_6092(new class_1293(ThematicStatusEffects.SHOCK, (int) duration(player), (int) amplifier(player)));
            }
            // Returning false lets the hit go on with its normal damage.
            return false;
        });
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // The mace check runs first, so a missing mace blocks the ability even when the base rules
        // would allow it.
        if (!(livingEntity.method_6047().method_7909() instanceof NthMace)) return true;
        return super.isBlocked(livingEntity);
    }
}
