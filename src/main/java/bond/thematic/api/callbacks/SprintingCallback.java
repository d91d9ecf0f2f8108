/*
 * Tells each registered listener, in registration order, the living entity and the sprinting value
 * it is being set to; the invoker returns nothing, so listeners cannot change or block that value.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Fired when a living entity's sprinting state is set.
 */
public interface SprintingCallback {

    Event<SprintingCallback> EVENT = EventFactory.createArrayBacked(SprintingCallback.class,
            (listeners) -> (living, sprinting) -> {
                for (SprintingCallback listener : listeners) {
                    listener.interact(living, sprinting);
                }
    });

    void interact(class_1309 living, boolean sprinting);
}
