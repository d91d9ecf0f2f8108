/*
 * Defines a billy club mode used for blocking: use starts a hold that lasts until release, plays a
 * sound on the server and is refused while the item is on cooldown. blockController builds a
 * GeckoLib controller that holds the block pose while a player is using this item.
 * isDamageFromFront tests whether a hit came from ahead of the player.
 */
package bond.thematic.mod.item.weapons;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class BillyClubStaff extends BillyClubWeapon {
    private static final double ATTACK_DAMAGE = 14.0;
    private static final double ATTACK_SPEED = -1.2;

    public static final String BLOCK_STATE = "staff_block_v2";
    /**
     * thenPlayAndHold keeps the final frame for as long as the block lasts instead of looping or
     * ending.
     */
    private static final RawAnimation BLOCK_ANIM = RawAnimation.begin().thenPlayAndHold(BLOCK_STATE);

    public static <T extends GeoAnimatable> AnimationController<T> blockController(T animatable) {
        // A transition length of 0 switches poses at once; the predicate is evaluated again on
        // each update, so releasing use returns the entity to IDLE.
        return new AnimationController<>(animatable, "StaffBlock", 0, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            // All three must hold: the entity is a player, it is using an item, and that item is a
            // BillyClubStaff; any other case, including a non-player entity, plays IDLE.
            if (entity instanceof class_1657 player
                    && player.method_6115()
                    && player.method_6030().method_7909() instanceof BillyClubStaff) {
                return state.setAndContinue(BLOCK_ANIM);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    public BillyClubStaff(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings, createAttributes());
    }

    public static boolean isDamageFromFront(class_1657 player, class_1282 source) {
        class_1297 attacker = source.method_5526();
        // Hits with no attacking entity never count as frontal.
        if (attacker == null) return false;
        // Both vectors are unit length, so the dot product is the cosine of the angle between
        // them: an attacker straight ahead gives 1, one directly behind gives -1, and one exactly
        // to the side gives 0, which does not count as front.
        class_243 toAttacker = attacker.method_19538().method_1020(player.method_19538()).method_1029();
        class_243 playerFacing = player.method_5828(1.0F).method_1029();
        return toAttacker.method_1026(playerFacing) > 0.0; // Dot product > 0 means in front
    }

    private static ImmutableMultimap<class_1320, class_1322> createAttributes() {
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", ATTACK_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Tool modifier", ATTACK_SPEED, class_1322.class_1323.field_6328));
        return builder.build();
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8949;
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000; // Max use 1 hour (held until "released")
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Check if on cooldown
        if (user.method_7357().method_7904(this)) return class_1271.method_22431(itemStack);

        // The cooldown return above comes before this line, so no block starts on cooldown;
        // starting use here is what makes method_6115 true for blockController.
        user.method_6019(hand);
        // Play block sound
        if (!world.field_9236) {
            // Pitch varies between 0.8 and 1.2, since method_43057 gives a value from 0 up to 1.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15150, class_3419.field_15248, 0.8F, 0.8F + world.field_9229.method_43057() * 0.4F);
        }
        return class_1271.method_22428(itemStack);
    }

    // Handle right-click release (end blocking)
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // User has stopped blocking (right-click released)
        // No durability loss; no cooldown—allow immediate re-block if desired
        super.method_7840(stack, world, user, remainingUseTicks);
    }
}
