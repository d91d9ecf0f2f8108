/*
 * A server press finds the closest living entity along the look within range(player), the same
 * value getDetectionRange reports. It damages that entity, launches it toward the player, stuns it
 * for the duration and starts the cooldown; with no target, the press returns before the cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.IRaycastDetectionAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * "Get over here!": spears whatever the player looks at within range, hurts it and yanks it to
 * the player's feet, stunned.
 */
public class GetOverHereAbility extends ThematicAbility implements IPressableAbility, IRaycastDetectionAbility {
    public GetOverHereAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public double getDetectionRange(@NotNull class_1657 player) {
        return range(player);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1309 target = findClosestLivingEntity(player, getDetectionRange(player), 1.0);
        if (target == null) return;

        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        // Unlike in GammaExertionAbility the offset is not normalised, so the pull grows with
        // distance: a target 10 blocks away gets 3 blocks per tick toward the player, one 2 blocks
        // away gets 0.6, each plus 0.4 upward.
        class_243 pull = player.method_19538().method_1020(target.method_19538());
        target.method_18799(pull.method_1021(0.3).method_1031(0.0, 0.4, 0.0));
        // Flags the new velocity for syncing, so a struck player is yanked as well.
        target.field_6037 = true;
        target.method_6092(new class_1293(ThematicStatusEffects.STUN, (int) duration(player), 0));
        setCooldown(player, cooldown(player));
    }
}
