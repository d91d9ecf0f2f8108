/*
 * Runs on the server once every 20 ticks: shouldTick lets a tick through only when the player's
 * tick counter is a multiple of 20, and onTick then picks one random block near the wearer and
 * feeds it with a bone meal stack.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1752;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;

import org.jetbrains.annotations.NotNull;

/**
 * Plants thrive near the wearer: once a second a random spot within range is fed as if with bone
 * meal.
 */
public class GreenThumbAbility extends PassiveAbility implements ITickableAbility {
    public GreenThumbAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // Client-side calls stop here, so the block is picked and fed only on the server.
        if (player.method_37908().field_9236) return;
        int range = (int) range(player);
        // Each horizontal offset lies in -range..range and the vertical offset in -1..1; range 3
        // gives nextInt(7) - 3, which is -3..3.
        class_2338 pos = player.method_24515().method_10069(random().nextInt(2 * range + 1) - range, random().nextInt(3) - 1,
                random().nextInt(2 * range + 1) - range);
        class_1752.method_7720(new class_1799(class_1802.field_8324), player.method_37908(), pos);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // At 20 ticks per second this passes once a second.
        return player.field_6012 % 20 == 0;
    }
}
