/*
 * Represents one registered particle effect: its controller, its payload type, the index that
 * identifies it in packets, and a replaceable executor. Server code calls spawn, which hands off
 * to the controller to broadcast, and the client receiver later calls getDataClass and getExecutor
 * to decode and run the effect.
 */
package bond.thematic.api.lib.particle;

import bond.thematic.mod.Thematic;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class ParticleSystem<T> {
    private final ParticleSystemController controller;
    private final Class<T> dataClass;
    /**
     * Assigned in registration order on each side, so client and server must register systems in
     * the same order for one index to select the same system.
     */
    public final int index;

    private ParticleSystemExecutor<T> executor;

    public ParticleSystem(ParticleSystemController controller, Class<T> dataClass, int index, ParticleSystemExecutor<T> executor) {
        this.controller = controller;
        this.dataClass = dataClass;
        this.index = index;
        this.executor = executor;
    }

    public void spawn(class_1937 world, class_243 pos, T data) {
        // Only a class_3218 world broadcasts; any other world is logged as an error and nothing is
        // sent.
        if (world instanceof class_3218 serverWorld) {
            this.controller.sendPacket(this, serverWorld, pos, data);
        } else {
            Thematic.LOGGER.error("Attempted to spawn particle at {} on the client side", pos);
        }
    }

    /**
     * Lets a system created through registerDeferred receive its executor later; the client reads
     * the current executor each time a packet runs.
     */
    public void setHandler(ParticleSystemExecutor<T> executor) {
        this.executor = executor;
    }

    public ParticleSystemExecutor<T> getExecutor() {
        return executor;
    }

    public Class<T> getDataClass() {
        return dataClass;
    }
}
