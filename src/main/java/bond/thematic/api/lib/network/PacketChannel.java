/*
 * Multiplexes record-typed packets over one network channel id by putting a small integer packet
 * id in front of each payload. Registration gives out ids in first-registration order and stores
 * the class in both lookup maps, plus a handler in a per-direction list indexed by that id. A
 * sender writes its own id and the receiver resolves it through its own maps, so both sides must
 * register the same classes in the same order. Receivers decode in the networking callback, then
 * pass the record to the handler on the game thread through execute.
 */
package bond.thematic.api.lib.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

public class PacketChannel {
    private final class_2960 channelId;
    /**
     * Both maps are filled together by registerPacket, so each class has one id and each id one
     * class, shared by clientbound and serverbound registrations.
     */
    private final Map<Class<?>, Integer> packetIds = new HashMap<>();
    private final Map<Integer, Class<?>> idToPacket = new HashMap<>();
    /**
     * Indexed by packet id. Slots are padded with null, so an id registered only for the other
     * direction, or deferred, leaves a null entry that incoming packets skip.
     */
    private final List<ChannelHandler<?, ?>> clientHandlers = new ArrayList<>();
    private final List<ChannelHandler<?, ?>> serverHandlers = new ArrayList<>();
    private final ClientHandle clientHandle = new ClientHandle();

    public static PacketChannel create(class_2960 id) {
        return new PacketChannel(id);
    }

    @SuppressWarnings("unchecked")
    private PacketChannel(class_2960 id) {
        this.channelId = id;

        // Register server receiver
        ServerPlayNetworking.registerGlobalReceiver(channelId, (server, player, handler, buf, responseSender) -> {
            // The id is read with the same call pair that ClientHandle and ServerHandle use to
            // write it. An id with no registered class is dropped before any payload is read.
            int packetId = buf.method_10816();
            Class<?> packetClass = idToPacket.get(packetId);
            if (packetClass == null) return;

            Record packet = PacketSerializer.deserialize((Class<? extends Record>) packetClass, buf);
            // Decoding runs in the networking callback, but the handler runs later on the server
            // thread. The bounds and null checks drop packets whose id has no serverbound handler,
            // such as one registered only as clientbound.
            server.execute(() -> {
                if (serverHandlers.size() > packetId && serverHandlers.get(packetId) != null) {
                    ((ChannelHandler<Record, ServerAccess>) serverHandlers.get(packetId))
                            .handle(packet, new ServerAccess(player, server));
                }
            });
        });

        // Register client receivers
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            // Registered only in a client environment, so a dedicated server never installs a
            // clientbound receiver.
            ClientPlayNetworking.registerGlobalReceiver(channelId, (client, handler, buf, responseSender) -> {
                int packetId = buf.method_10816();
                Class<?> packetClass = idToPacket.get(packetId);
                if (packetClass == null) return;

                Record packet = PacketSerializer.deserialize((Class<? extends Record>) packetClass, buf);
                client.execute(() -> {
                    if (clientHandlers.size() > packetId && clientHandlers.get(packetId) != null) {
                        ((ChannelHandler<Record, ClientAccess>) clientHandlers.get(packetId))
                                .handle(packet, new ClientAccess(client, handler));
                    }
                });
            });
        }
    }

    public <R extends Record> void registerClientbound(Class<R> packetClass, ChannelHandler<R, ClientAccess> handler) {
        int id = registerPacket(packetClass);
        while (clientHandlers.size() <= id) clientHandlers.add(null);
        clientHandlers.set(id, handler);
    }

    /**
     * Reserves the id and a null handler slot without a handler, which keeps ids in step with the
     * other side. Packets of this type that arrive here are decoded and then dropped.
     */
    public <R extends Record> void registerClientboundDeferred(Class<R> packetClass) {
        int id = registerPacket(packetClass);
        while (clientHandlers.size() <= id) clientHandlers.add(null);
    }

    public <R extends Record> void registerServerbound(Class<R> packetClass, ChannelHandler<R, ServerAccess> handler) {
        int id = registerPacket(packetClass);
        while (serverHandlers.size() <= id) serverHandlers.add(null);
        serverHandlers.set(id, handler);
    }

    /**
     * Registering a class again returns its existing id. Ids count up from zero: registering A,
     * then B, then A again yields 0, 1, 0.
     */
    private int registerPacket(Class<?> packetClass) {
        if (packetIds.containsKey(packetClass)) return packetIds.get(packetClass);
        int id = packetIds.size();
        packetIds.put(packetClass, id);
        idToPacket.put(id, packetClass);
        return id;
    }

    public ClientHandle clientHandle() {
        return clientHandle;
    }

    /**
     * Casts the player to class_3222, so any other class_1657 throws ClassCastException here.
     */
    public ServerHandle serverHandle(class_1657 player) {
        return new ServerHandle(Collections.singletonList((class_3222) player));
    }

    public ServerHandle serverHandle(Collection<class_3222> players) {
        return new ServerHandle(players);
    }

    public ServerHandle serverHandle(MinecraftServer server) {
        return new ServerHandle(PlayerLookup.all(server));
    }

    /**
     * Targets whatever players PlayerLookup.tracking reports for that position when this is
     * called.
     */
    public ServerHandle serverHandle(class_3218 world, class_2338 pos) {
        return new ServerHandle(PlayerLookup.tracking(world, pos));
    }

    @FunctionalInterface
    public static interface ChannelHandler<P extends Record, A> {
        void handle(P packet, A access);
    }

    public static class ClientAccess {
        public final class_310 client;
        public final class_634 netHandler;

        public ClientAccess(class_310 client, class_634 netHandler) {
            this.client = client;
            this.netHandler = netHandler;
        }

        public class_1657 player() { return client.field_1724; }
        public class_310 runtime() { return client; }
    }

    public static class ServerAccess {
        public final class_3222 player;
        public final MinecraftServer server;

        public ServerAccess(class_3222 player, MinecraftServer server) {
            this.player = player;
            this.server = server;
        }

        public class_3222 player() { return player; }
        public MinecraftServer runtime() { return server; }
    }

    public class ClientHandle {
        public void send(Record packet) {
            // Throws before encoding if the record's class was never registered on this channel,
            // in either direction.
            if (!packetIds.containsKey(packet.getClass()))
                throw new IllegalArgumentException("Packet not registered: " + packet.getClass());
            int id = packetIds.get(packet.getClass());
            class_2540 buf = PacketByteBufs.create();
            // Wire layout is the packet id followed by the record's components in declaration
            // order, which is what both receivers expect.
            buf.method_10804(id);
            PacketSerializer.serialize(packet, buf);
            ClientPlayNetworking.send(channelId, buf);
        }
    }

    public class ServerHandle {
        private final Collection<class_3222> targets;

        public ServerHandle(Collection<class_3222> targets) {
            this.targets = targets;
        }

        public void send(Record packet) {
            if (!packetIds.containsKey(packet.getClass()))
                throw new IllegalArgumentException("Packet not registered: " + packet.getClass());
            int id = packetIds.get(packet.getClass());
            class_2540 buf = PacketByteBufs.create();
            buf.method_10804(id);
            PacketSerializer.serialize(packet, buf);
            for (class_3222 player : targets) {
                ServerPlayNetworking.send(player, channelId, buf);
            }
        }
    }
}
