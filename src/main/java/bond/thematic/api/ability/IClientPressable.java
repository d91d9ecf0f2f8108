package bond.thematic.api.ability;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Optional contract for client-authoritative pressable input.
 */
public interface IClientPressable extends IAbilityLike {
    /**
     * Returns true when the client may trigger this ability locally.
     */
    default boolean canPressClient(class_1657 player, class_1799 armor) {
        // Defaults to false so presses stay server-decided unless an ability opts in.
        return false;
    }
}
