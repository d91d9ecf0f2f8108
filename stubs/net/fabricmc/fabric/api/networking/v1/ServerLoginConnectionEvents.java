// Stand-in for Fabric API's ServerLoginConnectionEvents: QUERY_START is fired when the server may send login queries.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3248;
import net.minecraft.server.MinecraftServer;

/**
 * Only QUERY_START is defined here; Fabric API's class also has INIT and DISCONNECT.
 */
public final class ServerLoginConnectionEvents {
    private ServerLoginConnectionEvents() {
    }

    public static final Event<QueryStart> QUERY_START = EventFactory.createArrayBacked(QueryStart.class,
            listeners -> (handler, server, sender, synchronizer) -> {
                for (QueryStart listener : listeners) listener.onLoginStart(handler, server, sender, synchronizer);
            });

    @FunctionalInterface
    public interface QueryStart {
        void onLoginStart(class_3248 handler, MinecraftServer server, PacketSender sender, ServerLoginNetworking.LoginSynchronizer synchronizer);
    }
}
