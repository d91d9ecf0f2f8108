package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

/**
 * When a hit would kill the wearer and the ability is ready, the hit is shrugged off and the
 * wearer makes a last stand: resistance and strength for the duration, then the cooldown.
 */
public class LastStandAbility extends PassiveAbility {
    public LastStandAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // Returning true cancels the hit.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            // Only players are saved, and only on the server; returning false lets every other hit
            // through unchanged.
            if (!(target instanceof class_1657 player) || player.method_37908().field_9236) return false;
            // It triggers only when the hit is at least the wearer's current health, e.g. 8 damage
            // at 8 health, while off cooldown.
            if (!AbilityUtils.hasAbility(player, getId()) || getCooldown(player) > 0 || amount < player.method_6032()) return false;

            // Resistance scales with the amplifier, while strength stays at amplifier 1.
            player.method_6092(new class_1293(class_1294.field_5907, (int) duration(player), (int) amplifier(player)));
            player.method_6092(new class_1293(class_1294.field_5910, (int) duration(player), 1));
            // The cooldown starts at once, so a second lethal hit during the last stand lands
            // normally.
            setCooldown(player, cooldown(player));
            return true;
        });
    }
}
