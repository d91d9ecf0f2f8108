/*
 * Assigns indexes to particle systems and sends their spawn packets. register hands out indexes
 * from a counter starting at 0 and stores each system in a map. In the client environment the
 * constructor also passes that same map to ClientParticleSystemController.init so incoming packets
 * can find systems. sendPacket writes the index, three position doubles and an encoded payload,
 * then sends one buffer to each player that PlayerLookup.tracking returns for the position's
 * block.
 */
package bond.thematic.api.lib.particle;

import bond.thematic.api.lib.network.PacketSerializer;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.joml.Vector3f;

public class ParticleSystemController {
    private final class_2960 channelId;
    private final Map<Integer, ParticleSystem<?>> systemsByIndex = new HashMap<>();
    /**
     * Increments once per register call, so the first system gets 0, the second 1, and so on;
     * nothing shown decrements it.
     */
    private int nextIndex = 0;

    public ParticleSystemController(class_2960 channelId) {
        this.channelId = channelId;
        // The receiver is registered once per controller, and only in the client environment;
        // elsewhere the map serves only index assignment.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            ClientParticleSystemController.init(channelId, this.systemsByIndex);
        }
    }

    public <T> ParticleSystem<T> register(Class<T> dataClass, ParticleSystemExecutor<T> executor) {
        // Post-increment: with nextIndex at 2, this system gets index 2 and the counter becomes 3.
        int index = nextIndex++;
        ParticleSystem<T> system = new ParticleSystem<>(this, dataClass, index, executor);
        systemsByIndex.put(index, system);
        return system;
    }

    /**
     * Creates a system with a null executor; the client skips its packets until setHandler
     * supplies one.
     */
    public <T> ParticleSystem<T> registerDeferred(Class<T> dataClass) {
        return this.register(dataClass, null);
    }

    public <T> void sendPacket(ParticleSystem<T> system, class_3218 world, class_243 pos, T data) {
        class_2540 buf = PacketByteBufs.create();
        // The write order here (index, then field_1352, field_1351, field_1350, then the payload)
        // is exactly the order the client receiver reads back.
        buf.method_10804(system.index);

        buf.writeDouble(pos.field_1352);
        buf.writeDouble(pos.field_1351);
        buf.writeDouble(pos.field_1350);

        // The encoding is chosen by the runtime type of data, while the client chooses by the
        // registered data class, so the two must agree.
        serializeData(buf, data);

        // Recipients are the players tracking the block at the converted position.
        class_2338 blockPos = class_2338.method_49638(pos);
        for (class_3222 player : PlayerLookup.tracking(world, blockPos)) {
            // The same buffer instance is passed to the send for every player.
            ServerPlayNetworking.send(player, channelId, buf);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void serializeData(class_2540 buf, T data) {
        // Null writes nothing, which pairs with a Void data class on the client.
        if (data == null) return;

        if (data instanceof Record record) {
            PacketSerializer.serialize(record, buf);
        } else if (data instanceof Integer i) {
            // Integers go through method_10804 and are read back with method_10816.
            buf.method_10804(i);
        } else if (data instanceof Boolean b) {
            buf.writeBoolean(b);
        } else if (data instanceof Float f) {
            buf.writeFloat(f);
        } else if (data instanceof Double d) {
            buf.writeDouble(d);
        } else if (data instanceof String s) {
            buf.method_10814(s);
        } else if (data instanceof Enum<?> e) {
            buf.method_10817(e);
        } else if (data instanceof Vector3f vec) {
            // Floats are written in x, y, z order; any type not listed in this chain writes
            // nothing.
            buf.writeFloat(vec.x); buf.writeFloat(vec.y); buf.writeFloat(vec.z);
        }
    }
}
