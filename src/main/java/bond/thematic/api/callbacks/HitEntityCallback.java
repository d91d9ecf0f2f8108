package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.jetbrains.annotations.Nullable;

/**
 * Fired when a living entity is about to be damaged. Every listener runs; the combined result
 * is true (the damage is cancelled) if any listener returned true.
 */
public interface HitEntityCallback {

    Event<HitEntityCallback> EVENT = EventFactory.createArrayBacked(HitEntityCallback.class,
            (listeners) -> (attacker, target, source, amount) -> {
                // There is no early return: every listener sees the hit even after one has
                // cancelled it, so observing listeners still run.
                boolean cancel = false;
                for (HitEntityCallback listener : listeners) {
                    if (listener.interact(attacker, target, source, amount)) {
                        cancel = true;
                    }
                }
                return cancel;
    });

    /**
     * attacker may be null, so listeners must check it before use.
     */
    boolean interact(@Nullable class_1297 attacker, class_1309 target, class_1282 source, float amount);
}
