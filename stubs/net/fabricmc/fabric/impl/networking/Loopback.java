// Stand-in for Fabric API's networking implementation: carries play and login packets in-process between the client
// and its integrated server, handing each packet to the receiver registered for its channel.
package net.fabricmc.fabric.impl.networking;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3248;
import net.minecraft.class_635;
import net.minecraft.server.MinecraftServer;

public final class Loopback {
    public static final Map<class_2960, ServerPlayNetworking.PlayChannelHandler> SERVER_PLAY = new ConcurrentHashMap<>();
    public static final Map<class_2960, ClientPlayNetworking.PlayChannelHandler> CLIENT_PLAY = new ConcurrentHashMap<>();
    public static final Map<class_2960, ServerLoginNetworking.LoginQueryResponseHandler> SERVER_LOGIN = new ConcurrentHashMap<>();
    public static final Map<class_2960, ClientLoginNetworking.LoginQueryRequestHandler> CLIENT_LOGIN = new ConcurrentHashMap<>();

    private Loopback() {
    }

    /** Server to client: delivered when the running client is logged in as this player. */
    public static void toClient(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null || !client.field_1724.method_5667().equals(player.method_5667())) return;
        ClientPlayNetworking.PlayChannelHandler handler = CLIENT_PLAY.get(channel);
        if (handler == null) return;
        handler.receive(client, client.method_1562(), PacketByteBufs.copy(buf), Loopback::toServer);
    }

    /** Client to server: delivered to the integrated server, as sent by the client's player there. */
    public static void toServer(class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        MinecraftServer server = client.method_1576();
        if (server == null) return;
        class_3222 player = server.method_3760().method_14602(client.field_1724.method_5667());
        ServerPlayNetworking.PlayChannelHandler handler = SERVER_PLAY.get(channel);
        if (player == null || handler == null) return;
        handler.receive(server, player, player.field_13987, PacketByteBufs.copy(buf), (c, b) -> toClient(player, c, b));
    }

    /**
     * Runs the login query phase between a server login handler and a client login handler: fires the client's
     * INIT and the server's QUERY_START, and answers every query the server sends through the client's receiver
     * for its channel (a channel without a client receiver is answered "not understood").
     */
    public static void login(MinecraftServer server, class_3248 serverHandler, class_310 client, class_635 clientHandler) {
        ClientLoginConnectionEvents.INIT.invoker().onLoginStart(clientHandler, client);
        // Blocks at once until the task ends, where Fabric API lets the login wait without
        // blocking.
        ServerLoginNetworking.LoginSynchronizer synchronizer = future -> {
            try {
                future.get();
            } catch (Exception e) {
                throw new RuntimeException("Login task failed", e);
            }
        };
        PacketSender[] toClient = new PacketSender[1];
        toClient[0] = (channel, buf) -> {
            ClientLoginNetworking.LoginQueryRequestHandler request = CLIENT_LOGIN.get(channel);
            class_2540 response = null;
            if (request != null) {
                // The listeners the client handler adds are dropped; Fabric API attaches them to
                // sending the response.
                CompletableFuture<class_2540> future = request.receive(client, clientHandler, PacketByteBufs.copy(buf), listener -> { });
                response = future == null ? null : future.join();
            }
            ServerLoginNetworking.LoginQueryResponseHandler answer = SERVER_LOGIN.get(channel);
            if (answer != null) {
                boolean understood = response != null;
                answer.receive(server, serverHandler, understood, understood ? PacketByteBufs.copy(response) : PacketByteBufs.empty(),
                        synchronizer, toClient[0]);
            }
        };
        ServerLoginConnectionEvents.QUERY_START.invoker().onLoginStart(serverHandler, server, toClient[0], synchronizer);
    }
}
