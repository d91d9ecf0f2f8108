// SKELETON
package bond.thematic.api.registries.anims;

public class SpeedAnimations {
}
