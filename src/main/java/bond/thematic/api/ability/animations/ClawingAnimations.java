// SKELETON
package bond.thematic.api.ability.animations;

public class ClawingAnimations {
}
