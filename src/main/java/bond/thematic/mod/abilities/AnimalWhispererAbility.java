/*
 * Once every 20 ticks of the wearer's age, on the server, each animal in a box around the wearer
 * that targets the wearer has its target cleared. The box is grown by the ability's range.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Animals calm down around the wearer: any animal within range that targets the wearer forgets
 * it, once a second.
 */
public class AnimalWhispererAbility extends PassiveAbility implements ITickableAbility {
    public AnimalWhispererAbility() {
        super("animal_whisperer");
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        // The box grows by range(player) on every side. For example, a range of 8 searches 8
        // blocks out from the wearer's hitbox.
        for (class_1429 animal : player.method_37908().method_18467(class_1429.class, player.method_5829().method_1014(range(player)))) {
            if (animal.method_5968() == player) animal.method_5980(null);
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.field_6012 % 20 == 0;
    }
}
