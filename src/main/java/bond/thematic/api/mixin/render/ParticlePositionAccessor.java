// SKELETON
package bond.thematic.api.mixin.render;

public class ParticlePositionAccessor {
}
