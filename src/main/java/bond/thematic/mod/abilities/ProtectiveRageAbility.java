/*
 * Listens to every entity hit on the server. Each player in that world who has this ability, is
 * within its range of the hit entity and counts that entity among its teammates gets strength,
 * using that player's own duration and amplifier.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITeammates;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

/**
 * Flies into a rage to protect the team: when a teammate within range is hit, the wearer gains
 * strength for the duration.
 */
public class ProtectiveRageAbility extends PassiveAbility implements ITeammates {
    public ProtectiveRageAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (target.method_37908().field_9236) return false;
            for (class_1657 player : target.method_37908().method_18456()) {
                // Distance is measured to the teammate who was hit, not to the attacker. All three
                // checks use the protecting player's own values.
                if (AbilityUtils.hasAbility(player, getId()) && player.method_5739(target) <= range(player) && getTeammates(player).contains(target)) {
                    player.method_6092(new class_1293(class_1294.field_5910, (int) duration(player), (int) amplifier(player)));
                }
            }
            return false;
        });
    }
}
