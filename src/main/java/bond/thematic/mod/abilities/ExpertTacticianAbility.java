package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

/**
 * The wearer marks what it hits: the target glows (visible through walls to everyone) for the
 * duration.
 */
public class ExpertTacticianAbility extends PassiveAbility {
    public ExpertTacticianAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // The listener fires for every hit. Only wearers of this ability mark the target, and
        // returning false lets the hit land.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (attacker instanceof class_1657 player && AbilityUtils.hasAbility(player, getId())) {
                // Amplifier 0 is plain glowing.
                target.method_6092(new class_1293(class_1294.field_5912, (int) duration(player), 0));
            }
            return false;
        });
    }
}
