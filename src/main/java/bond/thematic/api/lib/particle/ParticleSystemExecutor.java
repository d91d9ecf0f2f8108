/*
 * Callback that a ParticleSystem runs on the client with the world, position and decoded payload
 * of a received spawn packet.
 */
package bond.thematic.api.lib.particle;

import net.minecraft.class_1937;
import net.minecraft.class_243;

@FunctionalInterface
public interface ParticleSystemExecutor<T> {
    void executeParticleSystem(class_1937 world, class_243 pos, T data);
}
