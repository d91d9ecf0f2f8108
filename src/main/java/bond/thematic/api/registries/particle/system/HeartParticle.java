package bond.thematic.api.registries.particle.system;

/**
 * Payload of the heart particle system; the spawn position is all it needs.
 */
public record HeartParticle() {
}
