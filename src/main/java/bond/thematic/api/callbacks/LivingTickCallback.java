/*
 * Hands each living entity to every registered listener in registration order; the invoker returns
 * nothing, so listeners only react to the tick.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Fired every tick of every living entity.
 */
public interface LivingTickCallback {

    Event<LivingTickCallback> EVENT = EventFactory.createArrayBacked(LivingTickCallback.class,
            (listeners) -> (living) -> {
                for (LivingTickCallback listener : listeners) {
                    // This runs for every living entity each tick, so any work done here is
                    // repeated that many times.
                    listener.interact(living);
                }
    });

    void interact(class_1309 living);
}
