/*
 * Keeps animation state for each player: one layered stack, an applier that reads that same stack,
 * and a map of animations registered by identifier. Setting an animation under an identifier swaps
 * it into the stack at a fixed priority and takes out any earlier one under that identifier. The
 * applier moves forward once per player tick, after the player's own tick has run, and renderers
 * reach it through playerAnimator_getAnimation().
 */
package bond.thematic.api.mixin;

import bond.thematic.api.IAnimatedPlayer;
import bond.thematic.api.animation.AnimationApplier;
import bond.thematic.api.layered.AnimationStack;
import bond.thematic.api.layered.IAnimation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_742;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives every client player an animation stack and the applier that reads it, and ticks the stack
 * with the player.
 */
@Mixin(class_742.class)
public abstract class AnimatedPlayerMixin implements IAnimatedPlayer {
    /** Priority of the animations set by identifier, above the packet and preview layers. */
    @Unique
    private static final int IDENTIFIED_PRIORITY = 1000;

    @Unique
    private final AnimationStack thematic$animationStack = new AnimationStack();
    /**
     * Built over the stack field declared just above, so any layer added or removed there is what
     * this applier plays.
     */
    @Unique
    private final AnimationApplier thematic$animationApplier = new AnimationApplier(thematic$animationStack);
    /**
     * At most one animation per identifier; it also records which instance must come out of the
     * stack when that identifier is replaced or cleared.
     */
    @Unique
    private final Map<class_2960, IAnimation> thematic$animationsById = new HashMap<>();

    @Override
    public AnimationStack getAnimationStack() {
        return thematic$animationStack;
    }

    @Override
    public AnimationApplier playerAnimator_getAnimation() {
        return thematic$animationApplier;
    }

    @Override
    public @Nullable IAnimation playerAnimator_getAnimation(@NotNull class_2960 identifier) {
        return thematic$animationsById.get(identifier);
    }

    @Override
    public @Nullable IAnimation playerAnimator_setAnimation(@NotNull class_2960 identifier, @Nullable IAnimation animation) {
        // Both put and remove return the old value, so previous is the animation that was under
        // the identifier, or null. For example, set(id, A) then set(id, B) gives previous = A; A
        // leaves the stack and B joins it at 1000. A later set(id, null) drops the entry and
        // removes B.
        IAnimation previous = animation == null ? thematic$animationsById.remove(identifier) : thematic$animationsById.put(identifier, animation);
        // The old layer comes out first, so the stack never holds both the old and the new
        // animation for one identifier.
        if (previous != null) thematic$animationStack.removeLayer(previous);
        if (animation != null) thematic$animationStack.addAnimLayer(IDENTIFIED_PRIORITY, animation);
        return previous;
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void thematic$tickAnimations(CallbackInfo ci) {
        // Injected at TAIL, so the animation advances after the player's own tick work is done.
        thematic$animationApplier.tick();
    }
}
