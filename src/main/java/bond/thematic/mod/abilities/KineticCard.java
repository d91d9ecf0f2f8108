/*
 * Throwing-card weapon. A use on the server throws up to three CardEntity projectiles in a fan and
 * removes that many cards from the stack. A use while the item is cooling down, or on the client,
 * throws nothing. Every path still returns the parent weapon's use result.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.CardEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class KineticCard extends ThematicWeapon {
    public KineticCard(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        final class_1799 cardStack = user.method_5998(hand);

        // Acts only when the used stack holds a KineticCard. The pattern binding gives the item
        // that the cooldown check needs.
        if (cardStack.method_7909() instanceof KineticCard card) {
            if (user.method_7357().method_7904(card)) return super.method_7836(world, user, hand);
            if (world.field_9236) return super.method_7836(world, user, hand);

            // The animation side depends on the hand relative to the main arm. Main hand with a
            // right main arm throws right, and the off hand mirrors it.
            final boolean isRightDominant = user.method_6068() == class_1306.field_6183;

            if (hand == class_1268.field_5808) {
                AbilityUtils.triggerAnimation(user, isRightDominant ? "throwing_card_right" : "throwing_card_left");
            } else {
                AbilityUtils.triggerAnimation(user, isRightDominant ? "throwing_card_left" : "throwing_card_right");
            }
            // A 5-tick item cooldown on this card type makes the next use within that time return
            // early at the check above.
            user.method_7357().method_7906(this, 5);
            // At most three cards per use: a stack of 64 throws 3, and a stack of 2 throws 2 at
            // offsets -10 and +10 degrees.
            final int count = Math.min(cardStack.method_7947(), 3);
            final float[] yawOffsets;
            if (count == 3) {
                yawOffsets = new float[]{-10.0f, 0.0f, 10.0f};
            } else if (count == 2) {
                yawOffsets = new float[]{-10.0f, 10.0f};
            } else if (count == 1) {
                yawOffsets = new float[]{0.0f};
            } else {
                // A count of 0 leaves the array empty, so no card spawns and nothing is removed.
                yawOffsets = new float[]{};
            }

            for (var offset : yawOffsets) {
                // Each card is built with a fixed damage value of 12.
                final CardEntity orb = new CardEntity(user.method_37908(), user, 12f);
                orb.method_23327(user.method_23317(), user.method_23320() - 0.1, user.method_23321());
                // Aimed with the player's pitch and the yaw shifted by the fan offset, at speed
                // 2.5 and spread 1.0.
                orb.method_24919(
                        user,
                        user.method_36455(),
                        user.method_36454() + offset,
                        0f,
                        2.5F,
                        1.0f
                );

                orb.method_7432(user);
                orb.field_6007 = true;
                orb.field_6037 = true;
                user.method_37908().method_8649(orb);
            }

            // Removes exactly as many cards as were thrown, the same count the loop used.
            cardStack.method_7934(count);
        }

        return super.method_7836(world, user, hand);
    }
}
