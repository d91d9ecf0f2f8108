// SKELETON
package bond.thematic.api.registries.particle.system;

public class PositionParticle {
}
