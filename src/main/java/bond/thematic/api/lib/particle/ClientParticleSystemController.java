/*
 * Registers a client-side receiver for particle packets on a given channel and turns each packet
 * back into a call on a registered ParticleSystem's executor. The receiver reads a system index
 * and three position doubles, then looks the system up in the map it shares with
 * ParticleSystemController. It decodes the payload according to that system's data class and
 * schedules the executor through class_310.method_1551().execute. The read order mirrors the write
 * order in ParticleSystemController.sendPacket, so the two must change together.
 */
package bond.thematic.api.lib.particle;

import bond.thematic.api.lib.network.PacketSerializer;

import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.joml.Vector3f;

public class ClientParticleSystemController {

    /**
     * The map is the controller's own HashMap, passed by reference, so systems registered after
     * init are still found by index when a packet arrives.
     */
    public static void init(class_2960 channelId, Map<Integer, ParticleSystem<?>> systemsByIndex) {
        ClientPlayNetworking.registerGlobalReceiver(channelId, (client, handler, buf, responseSender) -> {

            int index = buf.method_10816();
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            class_243 pos = new class_243(x, y, z);

            ParticleSystem<?> system = systemsByIndex.get(index);
            // An index with no registered system drops the packet without reading its payload.
            if (system != null) {
                processParticle(system, client.field_1687, pos, buf);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void processParticle(ParticleSystem<T> system, class_1937 world, class_243 pos, class_2540 buf) {
        // The payload is decoded before the task is scheduled, so the later task captures only the
        // decoded value and not the buffer.
        T data = deserializeData(system.getDataClass(), buf);

        if (world != null) {
            // The executor null check runs inside the scheduled task, so a handler installed
            // through setHandler before the task runs is still used.
            class_310.method_1551().execute(() -> {
                if (system.getExecutor() != null) {
                    system.getExecutor().executeParticleSystem(world, pos, data);
                }
            });
        }
    }

    private static <T> T deserializeData(Class<T> clazz, class_2540 buf) {
        // Void.class means no payload, so nothing is read; this pairs with serializeData writing
        // nothing for null data.
        if (clazz == Void.class) return null;

        if (Record.class.isAssignableFrom(clazz)) {
            // Record types are decoded by PacketSerializer.deserialize, the counterpart of
            // PacketSerializer.serialize on the sending side.
            return clazz.cast(PacketSerializer.deserialize(clazz.asSubclass(Record.class), buf));
        }

        // Boxed and primitive class objects are both accepted, so a system registered with either
        // int.class or Integer.class decodes the same way, using method_10816 against the sender's
        // method_10804.
        if (clazz == Integer.class || clazz == int.class) return (T) Integer.valueOf(buf.method_10816());
        if (clazz == Boolean.class || clazz == boolean.class) return (T) Boolean.valueOf(buf.readBoolean());
        if (clazz == Float.class || clazz == float.class) return (T) Float.valueOf(buf.readFloat());
        if (clazz == Double.class || clazz == double.class) return (T) Double.valueOf(buf.readDouble());
        // method_19772 pairs with method_10814 used by serializeData for strings.
        if (clazz == String.class) return (T) buf.method_19772();

        // The three floats are read in x, y, z order, as serializeData writes them.
        if (clazz == Vector3f.class) return (T) new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat());

        // The raw Class cast lets method_10818 accept the generic enum class; it pairs with
        // method_10817 on the sender.
        if (clazz.isEnum()) return (T) buf.method_10818((Class) clazz);

        // Any other type yields null, and its payload bytes are left unread.
        return null;
    }
}
