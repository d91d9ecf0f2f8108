/*
 * Defines a Fabric event asking whether a living entity's grounded state should be overridden; the
 * combined invoker returns true at the first listener that does, else false.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

public interface GroundedOverrideCallback {

    Event<GroundedOverrideCallback> EVENT = EventFactory.createArrayBacked(GroundedOverrideCallback.class,
            (listeners) -> (living) -> {
                for (GroundedOverrideCallback listener : listeners) {
                    if (listener.shouldOverride(living)) {
                        return true;
                    }
                }
                return false;
    });

    boolean shouldOverride(class_1309 living);

}
