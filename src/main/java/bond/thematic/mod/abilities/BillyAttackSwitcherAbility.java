/*
 * Performs one of three melee moves chosen from the registry path of the item in the main hand:
 * grapple, staff or nunchuck. Each branch moves the player or targets, damages entities in an area
 * and sets a cooldown value. That value, multiplied by 20, is passed to setActive. abilityName
 * repeats the same path tests, so the displayed name matches the move a press would use.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

public class BillyAttackSwitcherAbility extends ThematicAbility implements IPressableAbility {
    public BillyAttackSwitcherAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Uses only the path of the item's registry id, without the namespace, for the tests
        // below.
        String currentId = class_7923.field_41178.method_10221(player.method_6047().method_7909()).method_12832();

        // Stays 0 when no branch matches, which skips setActive at the end.
        int cooldown = 0;

        // Checked first; a plain path ending in "billy_club" also takes this branch.
        if (currentId.contains("billy_club_grapple") || currentId.endsWith("billy_club")) {
            // Adds 0.5 upward velocity and marks the velocity changed for sync.
            player.method_5762(0.0F, 0.5F, 0.0F);

            if (!player.method_37908().field_9236) {
                playSound(player, "devils_chain", 0, 1F, 1F);
            }

            player.field_6037 = true;

            // Particles are drawn only on the client, within half a block of the player and moving
            // down; the server plays the world sound instead.
            if (player.method_37908().field_9236) {
                for (int i = 0; i < 20; i++) {
                    player.method_37908().method_8406(class_2398.field_11205,
                            player.method_23317() + (player.method_6051().method_43058() - 0.5),
                            player.method_23318(),
                            player.method_23321() + (player.method_6051().method_43058() - 0.5),
                            0, -0.5, 0);
                }
            } else {
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_15184, class_3419.field_15248, 1.0F, 1.0F);
            }

            // Hits everything in a 4 by 4 by 4 area for 7 damage.
            AbilityUtils.aoeTargets(player, 4.0, 4.0,4.0).forEach(livingEntity -> {
                livingEntity.method_5643(player.method_48923().method_48802(player), 7);
                double dx = player.method_23317() - livingEntity.method_23317();
                double dz = player.method_23321() - livingEntity.method_23321();
                // Knockback direction is player minus target.
                livingEntity.method_6005(0.5, dx, dz);

                if (livingEntity.method_37908().field_9236) {
                    livingEntity.method_37908().method_8406(class_2398.field_11236,
                            livingEntity.method_23317(),
                            livingEntity.method_23323(0.5),
                            livingEntity.method_23321(),
                            0, 0, 0);
                }
            });

            cooldown = 7;
        } else if (currentId.contains("billy_club_staff")) {
            AbilityUtils.triggerAnimation(player, "staff_vault");

            if (!player.method_37908().field_9236) {
                playSound(player, "staff_vault", 0, 1F, 1F);
            }

            class_243 lookVec = player.method_5720();

            // Dashes 2.2 times along the look direction's x and z with 0.55 upward.
            player.method_5762(lookVec.field_1352 * 2.2, 0.55, lookVec.field_1350 * 2.2);
            player.field_6037 = true;

            AbilityUtils.triggerAnimation(player, "staff_combo_completion");

            AbilityUtils.aoeTargets(player, 2.5).forEach(livingEntity -> {
                livingEntity.method_5643(player.method_48923().method_48802(player), 6);

                double dx = livingEntity.method_23317() - player.method_23317();
                double dz = livingEntity.method_23321() - player.method_23321();

                // Negating target minus player gives the same direction vector the grapple branch
                // passes, here at strength 1.5.
                livingEntity.method_6005(1.5, -dx, -dz);
                AbilityUtils.triggerAnimation(player, "dodge_back");

                // Set inside the loop, so the player is sent backward only when something is hit;
                // with several targets the velocity is the same each time and the animation
                // restarts per target.
                player.method_18800(lookVec.field_1352 * -1.0, 0.4, lookVec.field_1350 * -1.0);

                player.field_6037 = true;
            });

            cooldown = 10;
        } else if (currentId.contains("billy_club_nunchuck")) {
            if (!player.method_37908().field_9236) {
                AbilityUtils.triggerAnimation(player, "nunchucks_combo_completion");
                playSound(player, "nunchuck_twirl", 0, 1F, 1F);
            }

            AbilityUtils.aoeTargets(player, 3.0).forEach(livingEntity -> {
                livingEntity.method_5643(player.method_48923().method_48802(player), 5);
            });

            // Gives 12, so the nunchuck has the longest cooldown of the three branches.
            cooldown = 6 * 2;
        }

        if (cooldown > 0) {
            // Scaled by 20, so the grapple's 7 becomes 140.
            setActive(player, cooldown * 20L, false);
        }
    }

    @Override
    public class_2561 abilityName(class_1657 playerEntity) {
        String currentId = class_7923.field_41178.method_10221(playerEntity.method_6047().method_7909()).method_12832();

        if (currentId.contains("billy_club_grapple") || currentId.endsWith("billy_club")) {
            return class_2561.method_43471("ability.thematic.billy_club_grapple");
        } else if (currentId.contains("billy_club_staff")) {
            return class_2561.method_43471("ability.thematic.billy_club_staff");
        } else if (currentId.contains("billy_club_nunchuck")) {
            return class_2561.method_43471("ability.thematic.billy_club_nunchuck");
        }

        // Items matching no branch fall back to the default ability name.
        return super.abilityName(playerEntity);
    }
}
