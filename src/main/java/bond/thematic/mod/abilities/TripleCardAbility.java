/*
 * On a press, the server throws three CardEntity projectiles from the wearer's eyes, fanned by
 * yaw, each carrying the ability's damage, then starts the cooldown; the constructor fixes the id
 * as triple_card.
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
 * Flicks three charged cards in a fan where the player looks, each bursting for the ability's
 * damage.
 */
public class TripleCardAbility extends ThematicAbility implements IPressableAbility {
    public TripleCardAbility() {
        super("triple_card", IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // i runs -1, 0, 1, so at a yaw of 90 the cards head along yaws 80, 90 and 100.
        for (int i = -1; i <= 1; i++) {
            CardEntity card = new CardEntity(player.method_37908(), player, (float) damage(player));
            card.method_33574(player.method_33571());
            // Divergence is zero, so the ten-degree fan is exact, and each card flies at speed 2.5
            // along its own yaw.
            card.method_24919(player, player.method_36455(), player.method_36454() + i * 10.0F, 0.0F, 2.5F, 0.0F);
            player.method_37908().method_8649(card);
        }
        setCooldown(player, cooldown(player));
    }
}
