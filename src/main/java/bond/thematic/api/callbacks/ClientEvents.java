/*
 * Holds the client join event: its invoker hands the handled join packet to each registered
 * listener in registration order and returns nothing, so listeners can react to joining but cannot
 * veto it.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2678;

/**
 * Client-side events.
 */
public class ClientEvents {
    /**
     * Fired once the client has handled the game join packet.
     */
    public interface JoinCallback {
        Event<JoinCallback> EVENT = EventFactory.createArrayBacked(JoinCallback.class,
                (listeners) -> (packet) -> {
                    for (JoinCallback listener : listeners) {
                        // With no listeners registered the loop body never runs, and an exception
                        // thrown here leaves the later listeners uncalled.
                        listener.interact(packet);
                    }
        });

        void interact(class_2678 packet);
    }
}
