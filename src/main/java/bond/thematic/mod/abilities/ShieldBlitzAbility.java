/*
 * On the server side of a press, throws a cap shield entity and starts the cooldown, taking the
 * shield item out of a hand when one is held there. A shield entity is still thrown when neither
 * hand holds one. isBlocked ties the ability to holding that item: with no cap shield in either of
 * the two slots it checks, it reports blocked, and otherwise the parent class decides.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.CapShieldEntity;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

public class ShieldBlitzAbility extends ThematicAbility implements IPressableAbility {
    public ShieldBlitzAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (!player.method_37908().field_9236) {
            AbilityUtils.triggerAnimation(player, "shield_throw");
            playSound(player, "shield_throw");

            // Launch speed gets a random bonus: if nextFloat returns 0.3, speedMod is 2.8, which
            // is passed as the fifth argument of method_24919 below.
            float speedMod = 2.5f + Thematic.random.nextFloat();

            // Get the shield from hand or create one
            class_1799 shield;
            class_1799 mainHand = player.method_6047();
            class_1799 offHand = player.method_6079();

            // The item is looked up by its registry id on every press, so both hand checks and the
            // thrown stack use the same registered item.
            class_1792 capShield = class_7923.field_41178.method_10223(class_2960.method_43902("thematic", "cap_shield"));

            // If player has shield in main hand, use it and empty the hand
            if (mainHand.method_7909().equals(capShield)) {
                // The main hand is checked first, so a player holding shields in both hands only
                // loses the main-hand one. method_7934(1) acts on the held stack, while the entity
                // gets a fresh single stack.
                shield = new class_1799(capShield);
                mainHand.method_7934(1);
            } else if (offHand.method_7909().equals(capShield)) {
                shield = new class_1799(capShield);
                offHand.method_7934(1);
            } else {
                // If no shield in hands, still throw one
                shield = new class_1799(capShield);
            }

            CapShieldEntity shieldEntity = new CapShieldEntity(player.method_37908(), player, shield);
            shieldEntity.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, speedMod, 1.0F);
            // The shield is placed at the player's x and z, 0.10 below the height that
            // method_23320 returns.
            shieldEntity.method_5814(player.method_23317(), player.method_23320() - 0.10, player.method_23321());

            player.method_37908().method_8649(shieldEntity);
            AbilityUtils.setCooldown(player, (long) cooldown(player), getId());
        }
    }


    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        class_1799 heldShield = livingEntity.method_6118(class_1304.field_6173);
        class_1799 offHandItem = livingEntity.method_6118(class_1304.field_6171);

        class_1792 capShield = class_7923.field_41178.method_10223(class_2960.method_43902("thematic", "cap_shield"));

        boolean hasShield = heldShield.method_7909().equals(capShield) || offHandItem.method_7909().equals(capShield);
        // Slots field_6173 and field_6171 are both checked, so a cap shield in either one is
        // enough to defer to the parent.
        if (!hasShield) return true;
        return super.isBlocked(livingEntity);
    }
}
