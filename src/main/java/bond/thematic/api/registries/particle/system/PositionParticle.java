package bond.thematic.api.registries.particle.system;

/**
 * Payload of the beam and point systems: a position, or, for the beams, an offset or direction
 * from the spawn position.
 */
public record PositionParticle(double x, double y, double z) {
}
