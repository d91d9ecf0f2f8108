package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1676;

/**
 * Asked when a projectile is about to hit an entity. The combined result is true (the
 * projectile does not hit) as soon as any listener returns true; later listeners are then not
 * asked.
 */
public interface ProjectileHitEventCallback {

    /**
     * Unlike ProjectileHitCallback, this also receives the projectile, so a listener can decide
     * per projectile. With no listeners the result is false and the hit goes ahead.
     */
    Event<ProjectileHitEventCallback> EVENT = EventFactory.createArrayBacked(ProjectileHitEventCallback.class,
            (listeners) -> (projectile, entity) -> {
                for (ProjectileHitEventCallback listener : listeners) {
                    if (listener.interact(projectile, entity)) {
                        return true;
                    }
                }
                return false;
    });

    boolean interact(class_1676 projectile, class_1297 entity);
}
