package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1291;
import net.minecraft.class_1309;

/**
 * Fired when a status effect is removed from a living entity: REMOVED_BEFORE before the removal
 * side effects run, REMOVED_AFTER once they have run.
 */
public interface StatusEffectRemovedCallback {

    Event<StatusEffectRemovedCallback> REMOVED_BEFORE = create();

    Event<StatusEffectRemovedCallback> REMOVED_AFTER = create();

    /**
     * One factory builds both events, so they behave alike and differ only in when the caller
     * fires them. Neither returns anything, so neither can stop the removal.
     */
    private static Event<StatusEffectRemovedCallback> create() {
        return EventFactory.createArrayBacked(StatusEffectRemovedCallback.class,
                (listeners) -> (living, effect) -> {
                    for (StatusEffectRemovedCallback listener : listeners) {
                        listener.interact(living, effect);
                    }
        });
    }

    void interact(class_1309 living, class_1291 effect);
}
