package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_8111;

/**
 * Whoever hits the wearer is pricked back for the ability's damage.
 */
public class ThornsAbility extends PassiveAbility {
    public ThornsAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
            if (player.method_37908().field_9236 || armor == null || !AbilityUtils.hasAbility(armor, getId())) return;
            // Thorns damage is never answered with thorns, so two wearers cannot prick each other
            // forever.
            if (!(source.method_5529() instanceof class_1309 attacker) || attacker == player || source.method_49708(class_8111.field_42329)) return;
            // The prick is the ability's own damage and does not depend on the amount the wearer
            // took; self-inflicted hits and hits with no class_1309 attacker are skipped above.
            attacker.method_5643(player.method_48923().method_48818(player), (float) damage(player));
        });
    }
}
