// Stand-in for GeckoLib's AnimationController: a named controller whose state handler picks the animation each frame,
// with named triggerable animations that take over until they finish or are stopped. No keyframes are applied to bones.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    protected int transitionLength;

    protected RawAnimation currentRawAnimation;
    protected RawAnimation triggeredAnimation;
    protected State animationState = State.STOPPED;
    protected boolean needsAnimationReload;
    // The tick the current animation started at; NaN until the next frame sets it.
    protected double animationStartTick = Double.NaN;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> animationHandler) {
        this(animatable, name, 0, animationHandler);
    }

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public State getAnimationState() {
        return animationState;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        triggeredAnimation = animation;
        needsAnimationReload = true;
        setAnimation(animation);
        return true;
    }

    // Stops the triggered animation if it is the one registered under animName (any, if animName is null).
    public void stopTriggeredAnimation(String animName) {
        if (triggeredAnimation == null) {
            return;
        }
        if (animName == null || triggeredAnimation.equals(triggerableAnimations.get(animName))) {
            triggeredAnimation = null;
            needsAnimationReload = true;
            stop();
        }
    }

    public boolean isPlayingTriggeredAnimation() {
        return triggeredAnimation != null && animationState != State.STOPPED;
    }

    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        if (needsAnimationReload || animationState == State.STOPPED || !rawAnimation.equals(currentRawAnimation)) {
            State next = currentRawAnimation != null && transitionLength > 0 ? State.TRANSITIONING : State.RUNNING;
            currentRawAnimation = rawAnimation;
            animationState = next;
            animationStartTick = Double.NaN;
            needsAnimationReload = false;
        }
    }

    // The next setAnimation starts its animation over, even if it is the current one.
    public void forceAnimationReset() {
        needsAnimationReload = true;
    }

    public void stop() {
        animationState = State.STOPPED;
    }

    /**
     * One frame: a triggered animation plays until its stages have run their length (looping or held stages never end);
     * otherwise the state handler chooses, and a STOP answer stops the controller.
     * animationLookup gives the baked animation of a stage name, or null if none is loaded (length 0).
     */
    public void process(AnimationState<T> state, double tick, Function<String, Animation> animationLookup) {
        state.withController(this);
        if (triggeredAnimation != null) {
            setAnimation(triggeredAnimation);
            if (Double.isNaN(animationStartTick)) {
                animationStartTick = tick;
            }
            if (!hasFinished(triggeredAnimation, tick - animationStartTick, animationLookup)) {
                return;
            }
            triggeredAnimation = null;
            needsAnimationReload = true;
        }
        if (stateHandler.handle(state) == PlayState.STOP) {
            stop();
        } else if (Double.isNaN(animationStartTick)) {
            animationStartTick = tick;
        }
    }

    private static boolean hasFinished(RawAnimation animation, double elapsed, Function<String, Animation> animationLookup) {
        double length = 0;
        for (RawAnimation.Stage stage : animation.getAnimationStages()) {
            if (stage.loopType() != Animation.LoopType.PLAY_ONCE) {
                return false;
            }
            Animation baked = animationLookup.apply(stage.animationName());
            length += baked == null ? 0 : baked.length();
        }
        return elapsed >= length;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING,
        TRANSITIONING,
        STOPPED
    }
}
