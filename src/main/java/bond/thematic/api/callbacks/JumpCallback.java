package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;
import net.minecraft.class_1309;

/**
 * Fired when a living entity jumps. The first listener that returns something other than PASS
 * decides (FAIL stops the jump); later listeners are then not asked.
 */
public interface JumpCallback {

    Event<JumpCallback> EVENT = EventFactory.createArrayBacked(JumpCallback.class,
            (listeners) -> (living) -> {
                for (JumpCallback listener : listeners) {
                    // A null result does not equal the pass value, so it would be returned and end
                    // the loop.
                    class_1269 result = listener.interact(living);
                    if (result != class_1269.field_5811) {
                        return result;
                    }
                }
                // With no listeners, or all passing, the pass value is returned and the caller
                // decides.
                return class_1269.field_5811;
    });

    class_1269 interact(class_1309 living);
}
