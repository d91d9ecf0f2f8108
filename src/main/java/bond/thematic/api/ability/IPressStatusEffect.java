package bond.thematic.api.ability;

import net.minecraft.class_1293;
import net.minecraft.class_1657;

/**
 * An ability that gives the presser its applied effects each time it is pressed.
 */
public interface IPressStatusEffect {

    default void onPress(class_1657 player, ThematicAbility ability) {
        for (class_1293 effect : ability.appliedEffects()) {
            // Each press gets copies, so repeated presses never alter the ability's own effect
            // instances.
            player.method_6092(new class_1293(effect));
        }
    }
}
