/*
 * Internal player view that adds animation access to the IPlayer animation stack: one
 * AnimationApplier, plus a nullable IAnimation read and set by class_2960 identifier. The
 * deprecated getAnimation only forwards to playerAnimator_getAnimation.
 */
package bond.thematic.api;

import bond.thematic.api.animation.AnimationApplier;
import bond.thematic.api.layered.IAnimation;

import net.minecraft.class_2960;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public interface IAnimatedPlayer extends IPlayer {
    @Deprecated(forRemoval = true)
    default AnimationApplier getAnimation() {
        return playerAnimator_getAnimation();
    }

    AnimationApplier playerAnimator_getAnimation();

    @Nullable IAnimation playerAnimator_getAnimation(@NotNull class_2960 identifier);

    @Nullable
    IAnimation playerAnimator_setAnimation(@NotNull class_2960 identifier, @Nullable IAnimation animation);
}
