/*
 * Builds GeckoLib animation data for armor models. Static RawAnimation sequences are shared
 * constants, and armorAnimations creates a per-animatable controller. The controller's predicate
 * picks a looping ride animation or the default idle. The controller also exposes every cached
 * "armor" animation as a named trigger that replays with its own loop type.
 */
package bond.thematic.api.registries.anims;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.mod.entity.living.CanaryBikeEntityAbstract;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.loading.object.BakedAnimations;

public class PlayerAnimations {

    /**
     * Identifiers in the "thematic" namespace created through class_2960.method_43902, one per
     * path string given.
     */
    public static final class_2960 LAUGHING = class_2960.method_43902("thematic", "laughing");
    public static final class_2960 SHOCK = class_2960.method_43902("thematic", "shock");
    public static final class_2960 STUN = class_2960.method_43902("thematic", "stun");
    public static final class_2960 PRONE = class_2960.method_43902("thematic", "prone");

    public static final RawAnimation IDLE = RawAnimation.begin()
            .thenLoop("super.flight.idle");

    /**
     * Plays "super.flight.idle" once, then plays "super.flight.up" and freezes on its last frame
     * instead of looping.
     */
    public static final RawAnimation UP = RawAnimation.begin()
            .thenPlay("super.flight.idle")
            .thenPlayAndHold("super.flight.up");

    public static final RawAnimation MOTORCYCLE_RIDING = RawAnimation.begin()
            .thenLoop("riding.bike");

    /**
     * Calling this empty method forces the class to load, so every static field above is
     * initialized before anything reads them.
     */
    public static void init() {
        //not used but it will trigger the static parts above to be loaded
    }

    public static <T extends GeoAnimatable> AnimationController<T> armorAnimations(T animatable) {
        // The third argument is a transition length of 0, so animation changes switch with no
        // blend; the predicate never stops the controller, it always continues with some
        // animation.
        AnimationController<T> controller = new AnimationController<>(animatable, "ArmorAnimations", 0, (state) -> {
            GeoAnimatable animated = state.getAnimatable();

            if (animated instanceof ThematicArmor) {
                class_1297 entity = state.getData(DataTickets.ENTITY);
                // Only a ThematicArmor worn by a player riding a CanaryBikeEntityAbstract whose
                // isMoving() is true gets the bike loop; every other path falls back to
                // DefaultAnimations.IDLE.
                if (entity instanceof class_1657 player) {
                    class_1297 vehicle = player.method_5854();
                    if (vehicle instanceof CanaryBikeEntityAbstract canaryBikeEntity) {
                        if (canaryBikeEntity.isMoving()) {
                            return state.setAndContinue(PlayerAnimations.MOTORCYCLE_RIDING);
                        }
                    }
                    return state.setAndContinue(DefaultAnimations.IDLE);
                }
                return state.setAndContinue(DefaultAnimations.IDLE);

            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });

        // Register every baked armor animation as a triggerable animation matching its loop type
        for (Map.Entry<class_2960, BakedAnimations> animatableEntry : GeckoLibCache.getBakedAnimations().entrySet()) {
            // Only baked animation files whose key's method_12832() text contains "armor" are
            // registered; others are skipped.
            if(!animatableEntry.getKey().method_12832().contains("armor"))
                continue;

            for (Map.Entry<String, Animation> entry : animatableEntry.getValue().animations().entrySet()) {
                // Each loop type maps to the matching RawAnimation step; an animation whose loop
                // type is none of these three is not registered as a trigger.
                if(entry.getValue().loopType().equals(Animation.LoopType.PLAY_ONCE)){
                    controller.triggerableAnim(entry.getKey(), RawAnimation.begin().thenPlay(entry.getKey()));
                }

                if(entry.getValue().loopType().equals(Animation.LoopType.LOOP)){
                    controller.triggerableAnim(entry.getKey(), RawAnimation.begin().thenLoop(entry.getKey()));
                }

                if(entry.getValue().loopType().equals(Animation.LoopType.HOLD_ON_LAST_FRAME)){
                    controller.triggerableAnim(entry.getKey(), RawAnimation.begin().thenPlayAndHold(entry.getKey()));
                }
            }
        }

        // Triggers come from the cache as it is when this method runs, so animations baked later
        // are absent from this controller.
        return controller;
    }
}
