package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.jetbrains.annotations.Nullable;

/**
 * Fired when a status effect is applied to a living entity: APPLIED_BEFORE before the applied
 * side effects run (a true result cancels them), APPLIED_AFTER once they have run. Every
 * listener runs; the combined result is true if any listener returned true.
 */
public interface StatusEffectAppliedCallback {

    Event<StatusEffectAppliedCallback> APPLIED_BEFORE = create();

    Event<StatusEffectAppliedCallback> APPLIED_AFTER = create();

    /**
     * Both events share this invoker, so APPLIED_AFTER also reports true if any listener does,
     * although the side effects have already run by then.
     */
    private static Event<StatusEffectAppliedCallback> create() {
        return EventFactory.createArrayBacked(StatusEffectAppliedCallback.class,
                (listeners) -> (living, effect, source) -> {
                    // There is no early return: every listener runs even after one has returned
                    // true.
                    boolean result = false;
                    for (StatusEffectAppliedCallback listener : listeners) {
                        if (listener.interact(living, effect, source)) {
                            result = true;
                        }
                    }
                    return result;
        });
    }

    /**
     * source may be null, so listeners must check it before use.
     */
    boolean interact(class_1309 living, class_1293 effect, @Nullable class_1297 source);
}
