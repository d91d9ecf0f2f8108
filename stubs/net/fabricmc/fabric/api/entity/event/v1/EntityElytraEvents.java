// Stand-in for Fabric API's EntityElytraEvents: ALLOW lets elytra flight go on only if every listener agrees.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

public final class EntityElytraEvents {
    private EntityElytraEvents() {
    }

    public static final Event<Allow> ALLOW = EventFactory.createArrayBacked(Allow.class,
            listeners -> entity -> {
                for (Allow listener : listeners) {
                    if (!listener.allowElytraFlight(entity)) return false;
                }
                return true;
            });

    @FunctionalInterface
    public interface Allow {
        boolean allowElytraFlight(class_1309 entity);
    }
}
