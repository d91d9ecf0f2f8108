// SKELETON
package bond.thematic.api.registries.particle.system;

public class DomeParticleData {
    public static class DomeEffectType {
    }
}
