package bond.thematic.api.ability.animations;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Shared GeckoLib weapon animations and the controllers that trigger them.
 */
public final class WeaponAnimations {

    // --------------------------------------------------------------------------------------------
    // Basic Animation Definitions
    // --------------------------------------------------------------------------------------------
    public static final RawAnimation RUSH = RawAnimation.begin().thenPlayXTimes("attack.charge", 3);
    /**
     * Animations built with thenPlay run once, thenLoop repeats until replaced, and
     * thenPlayAndHold freezes on the last frame.
     */
    public static final RawAnimation USE = RawAnimation.begin().thenPlay("item.use");
    public static final RawAnimation MACE_TWIRL = RawAnimation.begin().thenPlay("animation.mace.twirl");
    public static final RawAnimation HAMMER_TWIRL = RawAnimation.begin().thenLoop("animation.hammer.twirl");
    public static final RawAnimation HAMMER_FLIGHT = RawAnimation.begin().thenLoop("animation.hammer.fly");
    public static final RawAnimation MACE_IDLE = RawAnimation.begin().thenPlay("animation.mace.idle");
    public static final RawAnimation MACE_THROWING = RawAnimation.begin().thenLoop("animation.mace.throwing");
    public static final RawAnimation IDLE = RawAnimation.begin().thenPlayAndHold("animation.bow.idle");
    public static final RawAnimation PULL = RawAnimation.begin().thenPlayAndHold("animation.bow.stringpull");
    public static final RawAnimation HURRICANE = RawAnimation.begin().thenPlay("animation.bow.hurricane");

    // --------------------------------------------------------------------------------------------
    // Hammer Controller
    // --------------------------------------------------------------------------------------------

    /**
     * Creates an animation controller for a hammer item.
     * The controller resets itself every tick and only plays the
     * hammer-specific triggerable animations "twirl" and "fly".
     *
     * @param <T> A class implementing {@link software.bernie.geckolib.core.animatable.GeoAnimatable}, e.g. an item class
     * @return An {@link AnimationController} for hammer animations
     */
    public static <T extends GeoAnimatable> AnimationController<T> hammerController(T animatable) {
        // With a transition of 0 ticks, triggered animations start without blending.
        return new AnimationController<T>(animatable, "Hammer", 0, state -> {
                    // Reset the controller and keep it running so triggered animations can play.
                    state.getController().forceAnimationReset();
                    return PlayState.CONTINUE;
                })
                .triggerableAnim("twirl", HAMMER_TWIRL)
                .triggerableAnim("fly", HAMMER_FLIGHT);
    }

    // --------------------------------------------------------------------------------------------
    // Mace Controller
    // --------------------------------------------------------------------------------------------

    /**
     * Creates an animation controller for a mace item.
     * The controller resets itself every tick and only plays
     * the triggerable "twirl" animation.
     *
     * @param <T> A class implementing {@link software.bernie.geckolib.core.animatable.GeoAnimatable}, e.g. an item class
     * @return An {@link AnimationController} for mace animations
     */
    public static <T extends GeoAnimatable> AnimationController<T> maceController(T animatable) {
        // Uses a 5-tick transition, unlike the hammer's 0, so the mace blends into its twirl.
        return new AnimationController<T>(animatable, "Mace", 5, state -> {
                    // Reset the controller and keep it running so triggered animations can play.
                    state.getController().forceAnimationReset();
                    return PlayState.CONTINUE;
                })
                .triggerableAnim("twirl", MACE_TWIRL);
    }



    /**
     * Creates a generic controller named "Attack" that displays
     * a "use" animation if {@code DataTickets.ACTIVE} is true, a "rush" animation
     * if {@code DataTickets.ANIM_STATE} is 0, and stops otherwise.
     *
     * @param <T> A class implementing {@link software.bernie.geckolib.core.animatable.GeoAnimatable}
     * @return A configured {@link AnimationController} for generic attack logic
     */
    public static <T extends GeoAnimatable> AnimationController<T> genericTridentController(T animatable) {
        // The ACTIVE check comes first, so USE wins even when ANIM_STATE is 0.
        return new AnimationController<>(animatable, "Attack", 5, state -> {
            // If "ACTIVE" data is set, play the USE animation.
            if (state.getData(DataTickets.ACTIVE)) {
                return state.setAndContinue(USE);
            }

            // Otherwise, check a custom animation state integer
            if (state.getData(DataTickets.ANIM_STATE) == 0) {
                // Still in RUSH phase, so keep rushing
                return state.setAndContinue(RUSH);
            } else {
                // If the state is something else, reset and stop.
                state.getController().forceAnimationReset();
                // STOP plus the reset means the next return to state 0 replays RUSH from the
                // start.
                return PlayState.STOP;
            }
        });
    }
}
