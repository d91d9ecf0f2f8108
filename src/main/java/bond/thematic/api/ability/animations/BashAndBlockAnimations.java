package bond.thematic.api.ability.animations;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Holds shared GeckoLib block animations and the controller that selects them.
 */
public final class BashAndBlockAnimations {

    // --------------------------------------------------------------------------------------------
    // Basic Animation Definitions
    // --------------------------------------------------------------------------------------------
    public static final RawAnimation IDLE = RawAnimation.begin().thenPlayAndHold("idle");
    /**
     * Plays once and then stops, with no hold or loop.
     */
    public static final RawAnimation BLOCK = RawAnimation.begin().thenPlay("wonderwoman.block");

    // --------------------------------------------------------------------------------------------
    // Generic Controller Method
    // --------------------------------------------------------------------------------------------

    /**
     * Creates an animation controller (named "BashAndBlock") that steps in any time
     * the player has either {@code royal_protection} or {@code bracelet_reflect} ability active.
     * Otherwise, defaults to {@link DefaultAnimations#IDLE}.
     *
     * @param <T> A class implementing {@link software.bernie.geckolib.core.animatable.GeoAnimatable}
     * @return A configured {@link AnimationController} for block/bash interactions
     */
    public static <T extends GeoAnimatable> AnimationController<T> genericBlockController(T animatable) {
        // Transition length 0 means the switch between IDLE and BLOCK is instant.
        return new AnimationController<>(animatable, "BashAndBlock", 0, state -> {
            // If the entity behind this animatable is a player with certain abilities,
            // we play the "BLOCK" animation unless something else is actively triggered.
            if (state.getData(DataTickets.ENTITY) instanceof class_1657 playerEntity
                    && (AbilityUtils.isActive(playerEntity, "royal_protection")
                    || AbilityUtils.isActive(playerEntity, "bracelet_reflect"))) {

                // While a triggered animation is playing, fall back to IDLE.
                // Otherwise, play the BLOCK animation.
                if (state.getController().isPlayingTriggeredAnimation()) {
                    // IDLE is chosen here so that BLOCK does not override a triggered animation
                    // that is playing on this controller.
                    return state.setAndContinue(DefaultAnimations.IDLE);
                } else {
                    return state.setAndContinue(BLOCK);
                }
            }

            // Fallback to the default IDLE animation if the player doesn't have
            // the relevant abilities.
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }
}
