package bond.thematic.api.registries.anims;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.SuperSpeedAbility;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * The speedster's run for suit armour: while super speed is switched on and the wearer sprints on
 * the ground, the suit plays the run loop.
 */
public final class SpeedAnimations {

    /**
     * Loops until the controller picks another animation.
     */
    public static final RawAnimation RUN = RawAnimation.begin().thenLoop("super.speed.run");

    /** Super speed runs (5 tick transition); anything else idles. */
    public static <T extends GeoAnimatable> AnimationController<T> runController(T animatable) {
        // The handler runs again on each update, so the run stops as soon as any check in
        // isSpeedRunning fails.
        return new AnimationController<>(animatable, "SuperSpeed", 5, state -> {
            // Anything that is not a player, null included, idles.
            class_1297 entity = state.getData(DataTickets.ENTITY);
            if (entity instanceof class_1657 player && isSpeedRunning(player)) {
                return state.setAndContinue(RUN);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    private static boolean isSpeedRunning(class_1657 player) {
        // The cheap movement checks come before the ability and component lookups.
        if (!player.method_5624() || !player.method_24828()) return false;
        ThematicAbility speed = ThematicHelper.getInstanceOf(player, SuperSpeedAbility.class);
        // A suit without the super speed ability never runs.
        if (speed == null) return false;
        // The suit's super speed toggle is on unless switched off.
        if (!EntityComponents.TOGGLES.get(player).isEnabled(speed.getId() + ".super_speed", true)) return false;
        // A missing speed component counts as not running, and wall running is excluded.
        SpeedComponent component = EntityComponents.SPEED.get(player);
        return component != null && component.isMoving() && !component.isWallRunning();
    }
}
