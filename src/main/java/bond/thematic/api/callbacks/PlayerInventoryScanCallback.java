package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Asked for the stack that a scan of a player's inventory (the cursed-item check) sees in a
 * slot. Chained: each listener receives the stack returned by the one before.
 */
public interface PlayerInventoryScanCallback {

    Event<PlayerInventoryScanCallback> EVENT = EventFactory.createArrayBacked(PlayerInventoryScanCallback.class,
            (listeners) -> (player, stack) -> {
                // With no listeners, the original stack is returned as is.
                class_1799 result = stack;
                for (PlayerInventoryScanCallback listener : listeners) {
                    // Whatever a listener returns, null included, is the next one's input.
                    // Listeners must return a stack, the given one if unchanged.
                    result = listener.interact(player, result);
                }
                return result;
    });

    class_1799 interact(class_1657 player, class_1799 stack);
}
