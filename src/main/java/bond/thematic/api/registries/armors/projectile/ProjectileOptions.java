// SKELETON
package bond.thematic.api.registries.armors.projectile;

public class ProjectileOptions {
    public enum ProjectileType {
    }
}
