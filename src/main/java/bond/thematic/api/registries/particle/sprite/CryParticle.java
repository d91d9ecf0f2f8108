// SKELETON
package bond.thematic.api.registries.particle.sprite;

public class CryParticle {
    public static class Factory {
    }
}
