/*
 * shouldTick lets onTick run only while the player is in water and only on every 20th tick of
 * field_6012. Each run gives a 40-tick effect, so it is renewed before it can run out and lapses
 * at most 40 ticks after the player leaves water.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * In water the wearer swims like a dolphin.
 */
public class EnhancedSwimmingAbility extends PassiveAbility implements ITickableAbility {
    public EnhancedSwimmingAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        player.method_6092(new class_1293(class_1294.field_5900, 40, (int) amplifier(player), false, false, true));
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.method_5799() && player.field_6012 % 20 == 0;
    }
}
