// Stand-in for Fabric API's ServerLoginNetworking: receivers for the answers to the server's login queries.
package net.fabricmc.fabric.api.networking.v1;

import java.util.concurrent.Future;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3248;
import net.minecraft.server.MinecraftServer;

public final class ServerLoginNetworking {
    private ServerLoginNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, LoginQueryResponseHandler handler) {
        return Loopback.SERVER_LOGIN.putIfAbsent(channel, handler) == null;
    }

    @FunctionalInterface
    public interface LoginQueryResponseHandler {
        /** understood is false when the client had no receiver for the channel; buf is then empty. */
        void receive(MinecraftServer server, class_3248 handler, boolean understood, class_2540 buf,
                     LoginSynchronizer synchronizer, PacketSender responseSender);
    }

    /** Holds the login back until a task is done. */
    @FunctionalInterface
    public interface LoginSynchronizer {
        void waitFor(Future<?> future);
    }
}
