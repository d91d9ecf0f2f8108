/*
 * On a press, the server damages every entity that AbilityUtils.aoeTargets returns for the
 * ability's range, pushes each one away from the wearer and a little up, and then starts the
 * cooldown.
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
 * Sweeps the tail round: everything in range takes the ability's damage and is swept off its
 * feet, away from the wearer.
 */
public class TailSweepAbility extends ThematicAbility implements IPressableAbility {
    public TailSweepAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Only the server applies the damage, the motion and the cooldown, so the client returns
        // at once and nothing is done twice.
        if (player.method_37908().field_9236) return;

        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            // The direction is the target's position minus the wearer's, normalized, so the push
            // is the same at any distance; a target standing exactly on the wearer gets a zero
            // vector and is only lifted by 0.6.
            class_243 away = target.method_19538().method_1020(player.method_19538()).method_1029();
            target.method_5762(away.field_1352, 0.6, away.field_1350);
            target.field_6037 = true;
        }
        setCooldown(player, cooldown(player));
    }
}
