// SKELETON
package bond.thematic.api.core.impl;

public class AnimationProcessor {
}
