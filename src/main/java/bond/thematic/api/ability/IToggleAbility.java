package bond.thematic.api.ability;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * An ability switched on and off by its key. The state is kept under "<id>_toggled", the key
 * that AbilityUtils.isActive and AbilityUtils.isToggled read.
 */
public interface IToggleAbility extends IPressableAbility {

    /**
     * Reads the stored state directly (AbilityUtils.isToggled falls back to this method, so it
     * must not call back into it).
     */
    default boolean isToggled(@NotNull class_1309 entity) {
        // Reads the same key that handleToggle writes.
        return AbilityUtils.getBoolean(entity, getId() + "_toggled");
    }

    /**
     * Flips the state and runs the matching hook.
     */
    default void handleToggle(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The state is read from storage each time, never cached, so two presses always flip it
        // back.
        boolean toggled = !isToggled(player);
        // Stored before the hook runs, so the hooks already see the new state through isToggled
        // and isActive.
        AbilityUtils.storeBoolean(player, getId() + "_toggled", toggled);
        if (toggled) {
            onToggleOn(player, armorStack);
        } else {
            onToggleOff(player, armorStack);
        }
    }

    default void onToggleOn(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
    }

    default void onToggleOff(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
    }

    /**
     * Pressing the key toggles.
     */
    @Override
    default void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Every press toggles. No blocked or cooldown check is made here.
        handleToggle(player, armorStack);
    }
}
