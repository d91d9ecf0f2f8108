package bond.thematic.api.ability;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPressableAbility extends IAbilityLike{
    void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack);

    /**
     * Checks if it is possible for the given player to press this ability.
     *
     * @param player The player attempting to press the ability.
     * @param armorStack The armor stack associated with the ability.
     * @return True if the player can press the ability, false otherwise.
     */
    default boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
		// A blocked entity cannot press even when the cooldown has expired.
		if(isBlocked(player)) return false;
        return !(getCooldown(player) > 0);
    }

    /**
     * Retrieves the error message associated with pressing the ability, if any.
     *
     * @return The error message as a text object, or null if there is no error message.
     */
    default @Nullable class_2561 pressError() {
        if(this.requiresTarget()) {
            // Only a target requirement produces a message; other press failures report none.
            return class_2561.method_30163("You need a target to use this ability!");
        }
        return null;
    }
}
