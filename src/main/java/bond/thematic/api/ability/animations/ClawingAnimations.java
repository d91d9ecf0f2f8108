package bond.thematic.api.ability.animations;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Holds the suit's wall-climbing animation and the controller that selects it.
 */
public final class ClawingAnimations {

    /**
     * Loops until the climbing flag clears.
     */
    public static final RawAnimation CLIMB = RawAnimation.begin().thenLoop("claw.climb");

    /**
     * Creates an animation controller (named "Clawing") that loops {@link #CLIMB} while the
     * wearer is climbing a wall (the "climbing" flag that the climbing abilities keep), and idles
     * otherwise.
     */
    public static <T extends GeoAnimatable> AnimationController<T> climbingAnimation(T animatable) {
        // A transition of 0 ticks switches animations at once.
        return new AnimationController<>(animatable, "Clawing", 0, state -> {
            // Entities that are not players always idle.
            if (state.getData(DataTickets.ENTITY) instanceof class_1657 playerEntity
                    && AbilityUtils.getBoolean(playerEntity, "climbing")) {
                return state.setAndContinue(CLIMB);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }
}
