/*
 * A press-triggered area attack. It plays the stick_slam animation at 1.5 speed and passes a
 * 0.6-scaled method_5720 vector to method_45319 on the player, then plays a sound at the player's
 * position. It then hits every living entity that AbilityUtils.aoeTargets returns within
 * range(player), and the cooldown under this ability's id starts only after all of those steps.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class StickSlamAbility extends ThematicAbility implements IPressableAbility {

    public StickSlamAbility(String id, IAbilityLike.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        AnimationManager.triggerAnimation(player, "stick_slam", builder -> builder.speed(1.5f));
        player.method_45319(player.method_5720().method_1021(0.6f));
        player.field_6037 = true;
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14840, class_3419.field_15248, 1.0F, 1.0F);
        // Damage is computed once, before the loop, so every target takes the same amount however
        // many are hit.
        float finalDamage = (float) damage(player);
        AbilityUtils.aoeTargets(player, range(player)).forEach(livingEntity -> {
            livingEntity.method_5643(player.method_48923().method_48802(player), finalDamage);
            // The vector comes from the player and target positions, goes through method_1029, and
            // is scaled by 0.5 before method_5762 receives its three components.
            var vec =player.method_19538().method_1020(livingEntity.method_19538()).method_1029().method_1021(0.5);
            livingEntity.method_5762(vec.field_1352, vec.field_1351, vec.field_1350);
            livingEntity.field_6037 = true;
        });
        // The cooldown is set whether or not aoeTargets found anyone.
        AbilityUtils.setCooldown(player, cooldown(player), getId());

    }

}
