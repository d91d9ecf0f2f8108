/*
 * Picks one target within range and pushes the player toward it. It damages the target and knocks
 * it further along the same line. If no target is found, nothing happens and no cooldown is spent.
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
 * A flying drop kick into the closest target in range: the player lunges at it, and it takes the
 * ability's damage and is kicked away.
 */
public class KickDropAbility extends ThematicAbility implements IPressableAbility {
    public KickDropAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Targeting, damage and pushes run only on the server.
        if (player.method_37908().field_9236) return;

        // The same range is used for all three search extents.
        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), true);
        // Returns before the animation, so a miss shows nothing and costs no cooldown.
        if (target == null) return;

        AbilityUtils.triggerAnimation(player, "kick_drop");
        // Unit vector from the player to the target. Both push directions and strengths are built
        // from it.
        class_243 toward = target.method_19538().method_1020(player.method_19538()).method_1029();
        // The player moves at speed 1.0 toward the target, plus 0.3 upward. This replaces its
        // current velocity rather than adding to it.
        player.method_18799(toward.method_1021(1.0).method_1031(0.0, 0.3, 0.0));
        // Flags the velocity change so the new motion is sent to the client.
        player.field_6037 = true;
        // The damage is attributed to the player as an attack.
        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        // The target is pushed harder along the same line, at speed 1.5 plus 0.4 upward.
        target.method_18799(toward.method_1021(1.5).method_1031(0.0, 0.4, 0.0));
        target.field_6037 = true;
        // The cooldown is set only after a target was hit.
        setCooldown(player, cooldown(player));
    }
}
