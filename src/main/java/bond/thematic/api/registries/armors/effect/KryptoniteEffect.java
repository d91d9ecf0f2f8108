// SKELETON
package bond.thematic.api.registries.armors.effect;

public class KryptoniteEffect {
}
