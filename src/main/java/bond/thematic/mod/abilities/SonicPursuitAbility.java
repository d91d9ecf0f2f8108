/*
 * On server-side activation it plays a sound and animation, looks for the closest living entity
 * within the ability's range, grounds that entity briefly and launches the player straight at it;
 * the same range is reported as the detection range.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IRaycastDetectionAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("all")
public class SonicPursuitAbility extends ThematicAbility
        implements ITemporarilyActiveAbility, IRaycastDetectionAbility {

    public SonicPursuitAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }


    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        if (player.method_37908().field_9236) return;
        playSound(player, "sonic_pursuit", 0, 1f,
                1f);

        AbilityUtils.triggerAnimation(player, "sonar_tracer");
        // A null result ends activation here, after the sound and animation have already played,
        // so nothing is grounded or dashed.
        class_1309 target = findClosestLivingEntity(
                player, this.range(player), 1.5);

        if (target == null)
            return;

        // Grounded for 30 ticks at amplifier 4.
        target.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, 30, 4, false, false, false));
        // Dash the player toward the target.
        class_243 toTarget = target.method_19538().method_1020(player.method_19538()).method_1029();
        // The unit direction is scaled by 4 on every axis and replaces the player's velocity, so a
        // target 10 blocks due east gives (4, 0, 4·0) = (4, 0, 0).
        player.method_18800(toTarget.field_1352 * 4, toTarget.field_1351 * 4, toTarget.field_1350 * 4);
        player.field_6007 = true;
        player.field_6037 = true;
    }

    @Override
    public double getDetectionRange(@NotNull class_1657 player) {
        return this.range(player);
    }
}
