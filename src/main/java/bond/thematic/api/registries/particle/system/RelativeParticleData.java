package bond.thematic.api.registries.particle.system;

import net.minecraft.class_2394;

/**
 * Payload of the relative particle system: the particle, the position it was computed from and
 * the velocity it is given when spawned.
 */
public record RelativeParticleData(class_2394 particleType, double x, double y, double z, double vectorX, double vectorY, double vectorZ) {
}
