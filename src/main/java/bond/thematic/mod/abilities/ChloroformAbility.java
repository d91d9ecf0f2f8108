/*
 * Lets a player stun the nearest living entity that has its back to them. On the server, onPress
 * looks at the targets in range and picks the closest one whose facing points away from the
 * player. It gives that target STUN plus two vanilla effects for 60 ticks, then starts the
 * cooldown. isBlocked runs the same search, so the ability is unavailable whenever no one in range
 * is facing away.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

public class ChloroformAbility extends ThematicAbility implements IPressableAbility {

    /**
     * Length of all three effects in ticks, which is 3 seconds at 20 ticks per second.
     */
    private static final int STUN_DURATION = 60;

    public ChloroformAbility(final String id, final IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void onPress(final @NotNull class_1657 player, final @NotNull class_1799 stack) {
        if (player.method_37908().method_8608()) return;

        final class_1309 target = findTargetBehind(player);
        if (target == null) return;

        target.method_6092(new class_1293(ThematicStatusEffects.STUN, STUN_DURATION, 0, false, true, true));
        target.method_6092(new class_1293(class_1294.field_38092, STUN_DURATION, 0, false, true, true));
        // The third effect uses amplifier 2, which is level III.
        target.method_6092(new class_1293(class_1294.field_5909, STUN_DURATION, 2, false, true, true));

        this.setCooldown(player, this.cooldown(player));
    }

    private class_1309 findTargetBehind(final class_1309 player) {
        class_1309 closestBehind = null;
        // method_5858 returns squared distance, which keeps the same ordering, so the nearest
        // target is found without a square root.
        double closestDist = Double.MAX_VALUE;

        for (final class_1309 target : AbilityUtils.aoeTargets(player, (float) this.range(player))) {
            if (isPlayerBehindTarget(player, target)) {
                final double dist = player.method_5858(target);
                if (dist < closestDist) {
                    closestDist = dist;
                    closestBehind = target;
                }
            }
        }

        return closestBehind;
    }

    private boolean isPlayerBehindTarget(final class_1309 player, final class_1309 target) {
        // This is the vector from the target's eyes to the player's eyes. It is normalised before
        // the dot product so the result is the cosine of the angle to the target's look direction.
        final class_243 toPlayer = player.method_33571().method_1020(target.method_33571());
        final class_243 targetLook = target.method_5828(1.0F);
        final double dot = toPlayer.method_1029().method_1026(targetLook);
        // A value below -0.3 means the player is more than about 107 degrees off the target's
        // facing. A player directly behind gives -1.
        return dot < -0.3;
    }

    @Override
    public boolean isBlocked(final class_1309 livingEntity) {
        // Runs a full target search on every check, and reports blocked when no one in range has
        // their back to this entity.
        final class_1309 target = findTargetBehind(livingEntity);
        return target == null;
    }
}
