// SKELETON
package bond.thematic.api.registries.particle.sprite;

public class BurstParticle {
    public static class Factory {
    }
}
