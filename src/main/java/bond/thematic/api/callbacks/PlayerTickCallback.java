/*
 * Runs each registered listener, in registration order, with the worn armor piece, its stack and
 * the player; the invoker returns nothing and ignores listener results, so every listener runs
 * unless one of them throws.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fired at the end of each tick of a player wearing thematic armor.
 */
public interface PlayerTickCallback {

    Event<PlayerTickCallback> EVENT = EventFactory.createArrayBacked(PlayerTickCallback.class,
            (listeners) -> (armor, armorStack, player) -> {
                for (PlayerTickCallback listener : listeners) {
                    listener.interact(armor, armorStack, player);
                }
    });

    /**
     * The armor and stack come from the caller unchanged, and every listener receives the same
     * objects.
     */
    void interact(ThematicArmor armor, class_1799 armorStack, class_1657 player);
}
