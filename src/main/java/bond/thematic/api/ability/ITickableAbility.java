package bond.thematic.api.ability;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * An ability that the dispatcher ticks every player tick while {@link #shouldTick} holds.
 */
public interface ITickableAbility extends IAbilityLike {

    /**
     * Called each tick while {@link #shouldTick} returns true.
     *
     * @param tickCooldown whether the cooldown should advance this tick
     */
    void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown);

    /**
     * Whether {@link #onTick} runs this tick; by default every tick.
     */
    default boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Overriding this lets an ability skip onTick on idle ticks.
        return true;
    }

    /**
     * How many ticks apart the ability does its periodic work (pulses, sprays); 1 means every
     * tick.
     */
    default int getTickInterval(@NotNull class_1657 player) {
        // Implementations that count ticks against this value should keep it at 1 or more.
        return 1;
    }
}
