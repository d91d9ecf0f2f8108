/*
 * Exposes an AnimationStack through a single accessor method.
 */
package bond.thematic.api;

import bond.thematic.api.layered.AnimationStack;

public interface IPlayer {
    AnimationStack getAnimationStack();
}
