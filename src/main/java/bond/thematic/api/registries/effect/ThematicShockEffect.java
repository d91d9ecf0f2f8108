// SKELETON
package bond.thematic.api.registries.effect;

public class ThematicShockEffect {
}
