/*
 * Defines a Fabric event asking whether a living entity's limb animation should be cancelled; the
 * invoker returns true at the first agreeing listener, else false.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

public interface LimbAnimationCallback {

    Event<LimbAnimationCallback> EVENT = EventFactory.createArrayBacked(LimbAnimationCallback.class,
            (listeners) -> (living) -> {
                for (LimbAnimationCallback listener : listeners) {
                    if (listener.shouldCancel(living)) {
                        return true;
                    }
                }
                return false;
            });

    boolean shouldCancel(class_1309 living);

}
