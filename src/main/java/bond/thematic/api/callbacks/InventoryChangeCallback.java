/*
 * Tells each registered listener, in registration order, which player's slot changed and what
 * stack it now holds; the invoker returns nothing, so listeners observe the change but cannot
 * replace it.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fired when a slot of a player's inventory changes.
 */
public interface InventoryChangeCallback {

    Event<InventoryChangeCallback> EVENT = EventFactory.createArrayBacked(InventoryChangeCallback.class,
            (listeners) -> (player, stack, slot) -> {
                for (InventoryChangeCallback listener : listeners) {
                    listener.interact(player, stack, slot);
                }
    });

    /**
     * The slot index is handed on exactly as the caller gave it; this interface defines no range
     * for it.
     */
    void interact(class_1657 player, class_1799 stack, int slot);
}
