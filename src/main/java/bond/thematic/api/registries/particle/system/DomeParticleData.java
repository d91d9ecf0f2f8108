package bond.thematic.api.registries.particle.system;

import net.minecraft.class_2394;

/**
 * Payload of the dome particle system: the particle, the dome's radius and height, the particle
 * count, and which shape DomeParticleSystem draws with them.
 */
public record DomeParticleData(class_2394 particleType, float radius, float height, int density, DomeEffectType effectType) {

    /**
     * DOME_ONLY and COLUMN have no factory method here, so they are built with the canonical
     * constructor.
     */
    public enum DomeEffectType {
        FULL_DOME,
        DOME_ONLY,
        BURST_ONLY,
        ATMOSPHERIC,
        COLUMN,
        EXPANDING_RING
    }

    /**
     * Full domes and atmospheric effects take a height; the burst and ring factories always pass
     * 0.
     */
    public static DomeParticleData fullDome(class_2394 particle, float radius, float height, int density) {
        return new DomeParticleData(particle, radius, height, density, DomeEffectType.FULL_DOME);
    }

    /** A burst has no height; the radius alone sets its reach. */
    public static DomeParticleData burstOnly(class_2394 particle, float radius, int density) {
        return new DomeParticleData(particle, radius, 0.0f, density, DomeEffectType.BURST_ONLY);
    }

    public static DomeParticleData atmospheric(class_2394 particle, float radius, float height, int density) {
        return new DomeParticleData(particle, radius, height, density, DomeEffectType.ATMOSPHERIC);
    }

    /** A ring lies flat, so its height is 0. */
    public static DomeParticleData expandingRing(class_2394 particle, float radius, int density) {
        return new DomeParticleData(particle, radius, 0.0f, density, DomeEffectType.EXPANDING_RING);
    }
}
