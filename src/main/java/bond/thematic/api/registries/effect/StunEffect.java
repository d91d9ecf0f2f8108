// SKELETON
package bond.thematic.api.registries.effect;

public interface StunEffect {
}
