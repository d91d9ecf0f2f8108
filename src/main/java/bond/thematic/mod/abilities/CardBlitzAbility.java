/*
 * Schedules one card per whole amplifier point, spaced two ticks apart. Each task builds a
 * CardEntity owned by the player at eye height, aims it along the player's current look and spawns
 * it. The cooldown starts at once, before any card flies.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.CardEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Flicks a stream of charged cards where the player looks: amplifier-many, one every two ticks,
 * each bursting for the ability's damage.
 */
public class CardBlitzAbility extends ThematicAbility implements IPressableAbility {
    public CardBlitzAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // The amplifier is truncated, so 2.9 gives two cards and zero or less gives none.
        for (int i = 0; i < (int) amplifier(player); i++) {
            // The delay is 2i+1 ticks, so three cards leave after 1, 3 and 5 ticks. Each key
            // carries the player's id and the index, so every card's task has its own name.
            scheduleTask("card_" + player.method_5845() + "_" + i, 2L * i + 1, server -> {
                // Damage, position and aim are read when the task runs, so a player who turns
                // between cards spreads the stream.
                CardEntity card = new CardEntity(player.method_37908(), player, (float) damage(player));
                card.method_33574(player.method_33571());
                // Speed 2.5 with divergence 3.0 and no roll offset.
                card.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.5F, 3.0F);
                player.method_37908().method_8649(card);
            });
        }
        setCooldown(player, cooldown(player));
    }
}
