package bond.thematic.api.ability.animations;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Holds the suit's trident animations and the controller that selects them.
 */
public final class TridentAnimation {

    public static final RawAnimation RUSH = RawAnimation.begin().thenLoop("trident.rush");
    public static final RawAnimation HOLD = RawAnimation.begin().thenPlayAndHold("trident.hold");

    /**
     * Creates an animation controller (named "Trident") that loops {@link #RUSH} during a trident
     * rush, holds {@link #HOLD} while the trident is toggled out, and idles otherwise. The rush
     * is checked first.
     */
    public static <T extends GeoAnimatable> AnimationController<T> genericTridentController(T animatable) {
        // A 5-tick transition blends between rush, hold and idle.
        return new AnimationController<>(animatable, "Trident", 5, state -> {
            // Entities that are not players always idle.
            if (state.getData(DataTickets.ENTITY) instanceof class_1657 playerEntity) {
                // Checked first, so the rush wins while the trident is also toggled out.
                if (AbilityUtils.isActive(playerEntity, "trident_rush")) {
                    return state.setAndContinue(RUSH);
                }
                if (AbilityUtils.isActive(playerEntity, "toggle_trident")) {
                    return state.setAndContinue(HOLD);
                }
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }
}
