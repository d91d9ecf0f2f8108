// Stand-in for GeckoLib's DefaultAnimations: the conventional animation names and two ready-made controllers.
package software.bernie.geckolib.constant;

import net.minecraft.class_1309;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public final class DefaultAnimations {
    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("misc.idle");
    public static final RawAnimation SPAWN = RawAnimation.begin().thenPlay("misc.spawn");
    public static final RawAnimation WALK = RawAnimation.begin().thenLoop("move.walk");
    public static final RawAnimation ATTACK_CAST = RawAnimation.begin().thenPlay("attack.cast");
    public static final RawAnimation ATTACK_SWING = RawAnimation.begin().thenPlay("attack.swing");
    public static final RawAnimation ATTACK_SLAM = RawAnimation.begin().thenPlay("attack.slam");
    public static final RawAnimation ATTACK_STOMP = RawAnimation.begin().thenPlay("attack.stomp");

    private DefaultAnimations() {
    }

    public static <T extends GeoAnimatable> AnimationController<T> genericIdleController(T animatable) {
        return new AnimationController<>(animatable, "Idle", 10, state -> state.setAndContinue(IDLE));
    }

    // Plays the attack animation while the animatable (a living entity) is swinging its hand.
    public static <T extends GeoAnimatable> AnimationController<T> genericAttackAnimation(T animatable, RawAnimation attackAnimation) {
        // GeckoLib's version only accepts a living entity as its animatable; this one takes any
        // animatable, and one that is not a living entity always gets STOP.
        return new AnimationController<>(animatable, "Attack", 5, state -> {
            if (animatable instanceof class_1309 living && living.field_6252) {
                return state.setAndContinue(attackAnimation);
            }
            state.getController().forceAnimationReset();
            return PlayState.STOP;
        });
    }
}
