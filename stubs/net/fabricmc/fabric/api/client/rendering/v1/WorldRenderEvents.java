// Stand-in for Fabric API's WorldRenderEvents: fired before and after entities are drawn (nothing draws here).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/**
 * Only the two entity events are declared here, unlike Fabric API, which also has START, LAST, END
 * and other render stages.
 */
public final class WorldRenderEvents {
    private WorldRenderEvents() {
    }

    public static final Event<BeforeEntities> BEFORE_ENTITIES = EventFactory.createArrayBacked(BeforeEntities.class,
            listeners -> context -> {
                for (BeforeEntities listener : listeners) listener.beforeEntities(context);
            });

    public static final Event<AfterEntities> AFTER_ENTITIES = EventFactory.createArrayBacked(AfterEntities.class,
            listeners -> context -> {
                for (AfterEntities listener : listeners) listener.afterEntities(context);
            });

    @FunctionalInterface
    public interface BeforeEntities {
        void beforeEntities(WorldRenderContext context);
    }

    @FunctionalInterface
    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }
}
