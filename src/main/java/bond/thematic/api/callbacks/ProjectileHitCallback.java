package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;

/**
 * Asked whether projectiles should pass through an entity. The combined result is true as soon
 * as any listener returns true; later listeners are then not asked.
 */
public interface ProjectileHitCallback {

    /**
     * With no listeners, or none returning true, the result is false and projectiles do not pass
     * through.
     */
    Event<ProjectileHitCallback> EVENT = EventFactory.createArrayBacked(ProjectileHitCallback.class,
            (listeners) -> (entity) -> {
                for (ProjectileHitCallback listener : listeners) {
                    if (listener.interact(entity)) {
                        return true;
                    }
                }
                return false;
    });

    boolean interact(class_1297 entity);
}
