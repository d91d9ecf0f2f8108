// SKELETON
package bond.thematic.api.animation;

public class AnimationApplier {
}
