/*
 * Passes the landed entity to each registered listener in registration order; the invoker returns
 * nothing, so no listener can stop the landing.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;

/**
 * Fired when an entity lands after a fall.
 */
public interface FallCallback {

    Event<FallCallback> EVENT = EventFactory.createArrayBacked(FallCallback.class,
            (listeners) -> (entity) -> {
                for (FallCallback listener : listeners) {
                    // All listeners get the same entity, and an exception here skips the listeners
                    // after it.
                    listener.interact(entity);
                }
    });

    void interact(class_1297 entity);
}
