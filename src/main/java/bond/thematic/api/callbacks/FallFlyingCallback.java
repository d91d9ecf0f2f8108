package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Asked whether a living entity may fall fly (glide) without an elytra. The combined result is
 * true as soon as any listener returns true; later listeners are then not asked.
 */
public interface FallFlyingCallback {

    /**
     * With no listeners, or none returning true, the answer is false. Once one returns true, later
     * listeners and any side effects they have are skipped.
     */
    Event<FallFlyingCallback> EVENT = EventFactory.createArrayBacked(FallFlyingCallback.class,
            (listeners) -> (living) -> {
                for (FallFlyingCallback listener : listeners) {
                    if (listener.interact(living)) {
                        return true;
                    }
                }
                return false;
    });

    boolean interact(class_1309 living);
}
