/*
 * Builds two independent events from one factory, one for switching an ability on and one for
 * switching it off; each invoker passes the entity and ability to every listener of its own event,
 * in registration order, and returns nothing.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.ability.ThematicAbility;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Fired when a toggleable ability is switched on or off for a living entity.
 */
public interface ThematicAbilityCallback {

    Event<ThematicAbilityCallback> ABILITY_TOGGLE_ON_EVENT = create();

    Event<ThematicAbilityCallback> ABILITY_TOGGLE_OFF_EVENT = create();

    /**
     * Each call creates a new Event with its own listener list, so a listener registered on the on
     * event never hears the off event.
     */
    private static Event<ThematicAbilityCallback> create() {
        return EventFactory.createArrayBacked(ThematicAbilityCallback.class,
                (listeners) -> (living, ability) -> {
                    for (ThematicAbilityCallback listener : listeners) {
                        listener.interact(living, ability);
                    }
        });
    }

    void interact(class_1309 living, ThematicAbility ability);
}
