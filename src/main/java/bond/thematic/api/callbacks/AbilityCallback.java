package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1656;
import net.minecraft.class_1657;

/**
 * Lets listeners adjust the abilities (flight permission, fly speed) that a player reports.
 */
public interface AbilityCallback {

    Event<AbilityCallback> ABILITY_CALLBACK_EVENT = EventFactory.createArrayBacked(AbilityCallback.class,
            (listeners) -> (player, abilities) -> {
                // Chained: each listener receives the abilities returned by the one before.
                class_1656 result = abilities;
                // With no listeners, the abilities passed in are returned unchanged. Whatever a
                // listener returns, null included, becomes the next listener's input and finally
                // the result.
                for (AbilityCallback listener : listeners) {
                    result = listener.interact(player, result);
                }
                return result;
    });

    class_1656 interact(class_1657 player, class_1656 abilities);
}
