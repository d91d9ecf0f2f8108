package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Villagers warm to the wearer: while one is within range the wearer counts as Hero of the
 * Village (better trades), checked once a second.
 */
public class VillagerWhispererAbility extends PassiveAbility implements ITickableAbility {
    public VillagerWhispererAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        if (!player.method_37908().method_18467(class_1646.class, player.method_5829().method_1014(range(player))).isEmpty()) {
            // Lasts 40 ticks but is renewed every 20, so it never lapses while a villager stays in
            // range and ends at most 40 ticks after none is.
            player.method_6092(new class_1293(class_1294.field_18980, 40, 0, false, false));
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.field_6012 % 20 == 0;
    }
}
