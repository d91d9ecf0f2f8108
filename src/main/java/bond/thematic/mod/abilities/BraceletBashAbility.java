/*
 * On the server, plays the bash animation, then hits each living entity that AbilityUtils returns
 * for a cone in front of the player. Each one takes the ability's damage as a player attack and is
 * thrown along the player's flat facing. The cooldown starts after the loop.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Bashes with both bracelets: everything in a cone in front takes the ability's damage and is
 * knocked back.
 */
public class BraceletBashAbility extends ThematicAbility implements IPressableAbility {
    public BraceletBashAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        AbilityUtils.triggerAnimation(player, "bracelet_bash");
        // The look vector with its height zeroed and renormalised, so the push is horizontal.
        // Looking straight up or down leaves almost nothing to normalise, and then only the lift
        // below remains.
        class_243 forward = player.method_5828(1.0F).method_18805(1.0, 0.0, 1.0).method_1029();
        for (class_1309 target : AbilityUtils.coneTargets(player, range(player), 3.0, 2.0)) {
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            // Replaces the target's velocity rather than adding to it: 1.5 per tick along the
            // facing plus 0.3 upward.
            target.method_18799(forward.method_1021(1.5).method_1031(0.0, 0.3, 0.0));
            target.field_6037 = true;
        }
        // Set even when the cone held no one.
        setCooldown(player, cooldown(player));
    }
}
