package bond.thematic.api.network;

import bond.thematic.api.mixin.core.ServerLoginNetworkHandlerAccessor;
import bond.thematic.mod.Thematic;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Lightweight Thematic version handshake.
 *
 * <p>Uses the login-phase query channel {@code thematic:version_handshake}: the
 * server sends its {@code thematic} mod version to the connecting client, which
 * replies with its own.
 *
 * <p>This is purely informational; the client shows a join notice when the
 * versions differ.
 */
public class ThematicVersionHandshake {

    /**
     * Both sides register this identifier, so server and client must use the same namespace and
     * path or the query is never understood.
     */
    private static final class_2960 CHANNEL =
            class_2960.method_43902("thematic", "version_handshake");

    /** This mod's version, or {@code "unknown"} if it cannot be determined. */
    public static String localVersion() {
        // Falls back to "unknown" when no mod container with id thematic is loaded; two sides that
        // both report "unknown" compare as equal.
        return FabricLoader.getInstance()
                .getModContainer("thematic")
                .map(c -> c.getMetadata().getVersion().getFriendlyString())
                .orElse("unknown");
    }

    // ---------------------------------------------------------------- server

    private static final Map<UUID, String> CONNECTED_VERSIONS = new ConcurrentHashMap<>();

    /** Server side: initiate version queries and record client versions. */
    public static void initServer() {
        // Sent once per login during the query phase, before the player profile reaches play
        // state.
        ServerLoginConnectionEvents.QUERY_START.register((handler, server, sender, synchronizer) -> {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10814(localVersion());
            sender.sendPacket(CHANNEL, buf);
        });

        ServerLoginNetworking.registerGlobalReceiver(CHANNEL,
                (server, handler, understood, buf, synchronizer, responseSender) -> {
                    // False when the client has no receiver for the channel; such clients are let
                    // through and simply get no map entry.
                    if (understood) {
                        String clientVersion = buf.method_19772();
                        // The login profile is read through the accessor mixin because the login
                        // handler does not expose it publicly.
                        UUID uuid = ((ServerLoginNetworkHandlerAccessor) handler).thematic$getProfile().getId();
                        // A reconnect with the same UUID overwrites the earlier entry instead of
                        // adding a second one.
                        CONNECTED_VERSIONS.put(uuid, clientVersion);
                        Thematic.LOGGER.debug("Client connecting with Thematic version {}", clientVersion);
                    }
                });

        // Entries are removed only on play-phase disconnect, so a client that answers the query
        // but drops before joining leaves its entry behind.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            if (handler.field_14140 != null) CONNECTED_VERSIONS.remove(handler.field_14140.method_5667());
        });
    }

    /**
     * Empty for players whose client did not understand the query or who have already
     * disconnected.
     */
    public static Optional<String> getKnownVersion(UUID playerUuid) {
        return Optional.ofNullable(CONNECTED_VERSIONS.get(playerUuid));
    }

    // ---------------------------------------------------------------- client

    @Environment(EnvType.CLIENT)
    private static volatile String remoteVersion;

    /** Client side: answer version queries; warn on mismatch. */
    @Environment(EnvType.CLIENT)
    public static void initClient() {
        // Cleared at the start of every login so a version from a previous server cannot trigger a
        // notice on a server that sends no query.
        ClientLoginConnectionEvents.INIT.register((handler, client) -> remoteVersion = null);

        ClientLoginNetworking.registerGlobalReceiver(CHANNEL, (client, handler, buf, listenerAdder) -> {
            // Stored before replying so the JOIN handler can compare versions once play starts.
            remoteVersion = buf.method_19772();
            class_2540 response = PacketByteBufs.create();
            response.method_10814(localVersion());
            // The reply is completed immediately; nothing else is needed before the server can
            // read it.
            return CompletableFuture.completedFuture(response);
        });

        // local info on join when the server advertised a different version
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The player entity may not exist yet on join, in which case no notice is shown.
            if (isMismatched() && client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43470(
                                "Note: you are running Thematic " + localVersion() +
                                        ", this server is running " + getRemoteVersion().orElse("unknown") + ".")
                        .method_27695(class_124.field_1080, class_124.field_1056), false);
            }
        });
    }

    @Environment(EnvType.CLIENT)
    public static Optional<String> getRemoteVersion() {
        // Empty when the server never sent the query, so a server without Thematic counts as not
        // mismatched.
        return Optional.ofNullable(remoteVersion);
    }

    /** True when the remote server advertised Thematic with a different version. */
    @Environment(EnvType.CLIENT)
    public static boolean isMismatched() {
        // Read into a local once so the null check and the comparison see the same value of the
        // volatile field.
        String remote = remoteVersion;
        return remote != null && !remote.equals(localVersion());
    }
}
