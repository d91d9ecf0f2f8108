/*
 * Schedules amplifier-many delayed tasks. Each one spawns an icicle from the player's eyes along
 * the look at fire time. The cooldown is set right away, at the press, not after the last shot.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.IcicleEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Fires a barrage of icicles where the player looks: amplifier-many, one every two ticks, each
 * dealing the ability's damage.
 */
public class IcicleBarrageAbility extends ThematicAbility implements IPressableAbility {
    public IcicleBarrageAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Tasks are scheduled only from the server.
        if (player.method_37908().field_9236) return;

        // The count is truncated to int. A value below 1 schedules nothing.
        for (int i = 0; i < (int) amplifier(player); i++) {
            // Delays are 1, 3, 5, … ticks: amplifier 3 fires at ticks 1, 3 and 5. The task key
            // combines the player id and the shot index, so each shot has its own key.
            scheduleTask("icicle_" + player.method_5845() + "_" + i, 2L * i + 1, server -> {
                // Damage, pitch and yaw are read when the task runs, so later icicles follow where
                // the player is looking then.
                IcicleEntity icicle = new IcicleEntity(player.method_37908(), player, (float) damage(player));
                icicle.method_33574(player.method_33571());
                icicle.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.5F, 4.0F);
                player.method_37908().method_8649(icicle);
            });
        }
        setCooldown(player, cooldown(player));
    }
}
