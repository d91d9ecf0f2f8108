/*
 * A press on the server schedules amplifier(player) missile launches, one task per missile, and
 * sets the cooldown at once rather than after the last missile. Each task reads the player's look
 * and position when it runs, so a volley follows the player as it turns and moves.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.mod.entity.living.MissileEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Fires a volley of construct missiles: amplifier-many, one every two ticks, each a little off
 * the look direction and hitting for the ability's damage.
 */
public class PowerMissileAbility extends ThematicAbility implements IPressableAbility {
    public PowerMissileAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    public static PowerMissileAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerMissileAbility(actualCorpsType.createAbilityId("missile"));
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // The amplifier is truncated to an int. A value below 1 fires nothing but still starts the
        // cooldown.
        for (int i = 0; i < (int) amplifier(player); i++) {
            // The delay is 2i+1 ticks: with amplifier 3, missiles launch at ticks 1, 3 and 5. The
            // task key holds both the player and the index, so each missile in a volley gets its
            // own task.
            scheduleTask("missile_" + player.method_5845() + "_" + i, 2L * i + 1, server -> {
                // Gaussian noise with a standard deviation of 0.1 is added to each axis and the
                // result is normalised again. The direction scatters, but the speed set below
                // stays 1.5.
                class_243 direction = player.method_5828(1.0F).method_1031(random().nextGaussian() * 0.1, random().nextGaussian() * 0.1, random().nextGaussian() * 0.1).method_1029();
                MissileEntity missile = new MissileEntity(player.method_37908(), player, (float) damage(player));
                // The missile spawns just below eye height, at the player's current position when
                // the task runs.
                missile.method_5814(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
                missile.method_18800(direction.field_1352 * 1.5, direction.field_1351 * 1.5, direction.field_1350 * 1.5);
                player.method_37908().method_8649(missile);
            });
        }
        setCooldown(player, cooldown(player));
    }
}
