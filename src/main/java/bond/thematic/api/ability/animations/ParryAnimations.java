package bond.thematic.api.ability.animations;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Holds the suit's parry stance and the controller that selects it.
 */
public final class ParryAnimations {

    /**
     * Plays once, then holds the last frame for as long as the stance lasts.
     */
    public static final RawAnimation PARRY = RawAnimation.begin().thenPlayAndHold("parry");

    /**
     * Creates an animation controller (named "Parry") that holds {@link #PARRY} while one of the
     * wearer's parry abilities (an id ending in "parry") is held down or active, and idles
     * otherwise.
     */
    public static <T extends GeoAnimatable> AnimationController<T> genericParryController(T animatable) {
        // A transition of 0 ticks switches at once, with no blending.
        return new AnimationController<>(animatable, "Parry", 0, state -> {
            if (state.getData(DataTickets.ENTITY) instanceof class_1657 playerEntity && isParrying(playerEntity)) {
                return state.setAndContinue(PARRY);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    private static boolean isParrying(class_1657 playerEntity) {
        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        // A wearer without thematic armor never parries.
        if (armor == null) return false;

        for (ThematicAbility ability : armor.getAbilities()) {
            // Any id ending in "parry" counts. Being held down or active is enough on its own, and
            // null abilities are skipped.
            if (ability != null && ability.getId().endsWith("parry")
                    && (AbilityUtils.isHeldDown(playerEntity, ability.getId()) || AbilityUtils.isActive(playerEntity, ability.getId()))) {
                return true;
            }
        }
        return false;
    }
}
