/*
 * On a server world, moves the weather one step along clear, rain, thunder and back to clear. The
 * new state lasts for the ability's duration in ticks, and then the cooldown starts.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

/**
 * Turns the weather on to its next state (clear, rain, thunder, clear, ...), which then lasts for
 * the ability's duration.
 */
public class CycleWeatherAbility extends ThematicAbility implements IPressableAbility {
    public CycleWeatherAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Weather can only be set on a server world. Anywhere else the call ends with no cooldown.
        if (!(player.method_37908() instanceof class_3218 world)) return;

        int duration = (int) duration(player);
        // Thunder is checked first because a thundering world also reports rain. Testing rain
        // first would keep the world in thunder.
        if (world.method_8546()) {
            // Clear weather for the duration, with rain and thunder off.
            world.method_27910(duration, 0, false, false);
        } else if (world.method_8419()) {
            world.method_27910(0, duration, true, true);
        } else {
            world.method_27910(0, duration, true, false);
        }
        setCooldown(player, cooldown(player));
    }
}
