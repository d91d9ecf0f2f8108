/*
 * On press, on the server, schedules amplifier-many arrow shots and then starts the cooldown at
 * once. Each shot is fired from the wearer's eyes along the look they have when that task runs.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.mod.arrows.ThematicArrows;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

/**
 * Looses a rapid stream of arrows where the player looks: amplifier-many arrows, one every two
 * ticks, each dealing the ability's damage.
 */
public class ArrowBlitzAbility extends ThematicAbility implements IPressableAbility {
    public ArrowBlitzAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (!(player.method_37908() instanceof class_3218 world)) return;

        // The amplifier is truncated, so 2.7 gives two arrows and anything below 1 gives none.
        for (int i = 0; i < (int) amplifier(player); i++) {
            // Delays of 2*i+1 fire three arrows at ticks 1, 3 and 5. The key carries the player
            // and the index, so each shot of one press has its own task.
            scheduleTask("arrow_" + player.method_5845() + "_" + i, 2L * i + 1, server -> {
                ThematicArrowEntity arrow = ThematicArrows.ARROW.createArrow(world, new class_1799(ThematicArrows.ARROW.getItem()), player);
                arrow.method_33574(player.method_33571());
                arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 3.0F, 2.0F);
                arrow.method_7438(damage(player));
                world.method_8649(arrow);
            });
        }
        setCooldown(player, cooldown(player));
    }
}
