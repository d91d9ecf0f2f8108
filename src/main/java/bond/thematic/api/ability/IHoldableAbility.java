package bond.thematic.api.ability;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * An ability that works while its key is held down: started and stopped by the dispatcher, and
 * ticked with the number of ticks it has been held.
 */
public interface IHoldableAbility extends ITickableAbility {

    /**
     * Whether a hold may start: not blocked and not on cooldown.
     */
    default boolean canHold(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (isBlocked(player)) return false;
        // A cooldown of zero or below allows the hold.
        return !(getCooldown(player) > 0);
    }

    default void onStartHolding(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Reset before starting, so the first onHoldTick of every hold receives 1.
        AbilityUtils.storeInteger(player, getId() + "_hold_ticks", 0);
        AbilityUtils.startHoldingDown(player, getId());
    }

    default void onStopHolding(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        AbilityUtils.stopHolding(player, getId());
        // Reset again after stopping, so a stale count never carries into the next hold.
        AbilityUtils.storeInteger(player, getId() + "_hold_ticks", 0);
    }

    /**
     * Called each tick while the key is held.
     *
     * @param holdTicks how many ticks the key has been held, starting at 1
     */
    default void onHoldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, int holdTicks) {
    }

    @Override
    default void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // While the key is held the cooldown is frozen. It only counts down once the key is
        // released.
        if (isHeldDown(player)) {
            int holdTicks = AbilityUtils.getInteger(player, getId() + "_hold_ticks") + 1;
            AbilityUtils.storeInteger(player, getId() + "_hold_ticks", holdTicks);
            onHoldTick(player, armorStack, holdTicks);
        } else if (tickCooldown && getCooldown(player) > 0) {
            decrementCooldown(player);
        }
    }

    @Override
    default boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Once the key is released and the cooldown reaches zero, ticking stops until the next
        // hold.
        return isHeldDown(player) || getCooldown(player) > 0;
    }
}
