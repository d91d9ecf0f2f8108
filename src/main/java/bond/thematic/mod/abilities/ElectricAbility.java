/*
 * Registers a hit listener: when a player who has this ability strikes something, the target gets
 * the shock effect for duration(player) ticks at amplifier 0. The listener returns false, so the
 * hit itself goes through unchanged.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1657;

/**
 * The wearer's hits carry a charge: whatever it strikes is shocked for the duration.
 */
public class ElectricAbility extends PassiveAbility {
    public ElectricAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (attacker instanceof class_1657 player && AbilityUtils.hasAbility(player, getId())) {
                target.method_6092(new class_1293(ThematicStatusEffects.SHOCK, (int) duration(player), 0));
            }
            return false;
        });
    }
}
