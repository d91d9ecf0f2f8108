/*
 * Registers the bo staff as a synced singleton GeckoLib animatable with one controller, whose only
 * animation is the triggerable spin.
 */
package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Staff weapon whose "BoStaff" controller plays the "spin" animation when an ability triggers it.
 */
public class BoStaffWeapon extends ThematicWeapon {
    public static final RawAnimation SPIN = RawAnimation.begin().thenPlay("animation.bostaff.spin");

    public BoStaffWeapon(String weaponId, class_1792.class_1793 settings) {
        // The stack size is capped at 1 before the settings reach the parent.
        super(weaponId, settings.method_7889(1));
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller just continues, so nothing plays until code triggers "spin" by name on
        // this controller.
        controllers.add(new AnimationController<>(this, "BoStaff", state -> PlayState.CONTINUE)
                .triggerableAnim("spin", SPIN));
    }
}
