// SKELETON
package bond.thematic.api.registries.armors.projectile;

public interface IFireOnceNoBreak {
}
