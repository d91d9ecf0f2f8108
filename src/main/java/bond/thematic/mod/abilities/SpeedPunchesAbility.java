/*
 * Runs a server-side punch combo. A press picks a target in range, then ten scheduled tasks each
 * move the target 1.5 blocks ahead of the player and damage it, and the last one knocks it back. A
 * stored boolean "speed_punches_active" links these tasks to onTick, which freezes the player
 * while it is set, and to canPress, which refuses a second combo. The cooldown is added at press
 * time and counted down in onTick.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

public class SpeedPunchesAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {
    public SpeedPunchesAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if (!playerEntity.method_37908().field_9236) {
            this.executePress(playerEntity, armorStack);
        }
    }

    private void executePress(class_1657 player, class_1799 armorStack) {
        if (player.method_37908().field_9236 || this.getCooldown(player) > 0) {
            return;
        }

        // Find target entity within range
        class_1309 target = AbilityUtils.selectTarget(player, (float) this.range(player), (float) this.range(player), (float) this.range(player), false);
        if (target != null) {
            AbilityUtils.storeBoolean(player, "speed_punches_active", true);
            AbilityUtils.storeUUID(player, "speed_punches_target", target.method_5845());

            AbilityUtils.triggerAnimation(player, "speed_punches");

            // Trigger victim animation if target is a player
            if (target instanceof class_1657 targetPlayer) {
                AbilityUtils.triggerAnimation(targetPlayer, "speed_punches_victim"); // Victim animation
                targetPlayer.method_5702(class_2183.class_2184.field_9851, player.method_33571());
            }

            // Schedule 10 punches over 0.9 seconds
            for (int i = 0; i < 10; i++) {
                // Delays are i * 2 ticks at 50 ms per tick, so punches land at 0, 100, ... 900 ms.
                // Task ids combine the player UUID and the index, so each of a player's ten tasks
                // is distinct.
                int tickDelay = i * 2; // Every 2 ticks (0.1s)
                boolean isFinalHit = (i == 9); // Last punch
                ServerTimer.INSTANCE.scheduleMilliSeconds("speed_punches_hit_" + player.method_5845() + "_" + i, tickDelay * 50, server -> {
                    // If either entity has died, the flag is cleared and this punch is skipped;
                    // each later punch repeats the check.
                    if (!player.method_5805() || target == null || !target.method_5805()) {
                        AbilityUtils.storeBoolean(player, "speed_punches_active", false);
                        return;
                    }

                    // Position target in front of player
                    class_243 playerPos = player.method_19538();
                    class_243 direction = player.method_5720().method_1029();
                    class_243 targetLockPos = playerPos.method_1019(direction.method_1021(1.5)); // 1.5 blocks in front
                    // The target keeps its own height, and only x and z move to the point 1.5
                    // blocks along the player's look.
                    targetLockPos = new class_243(targetLockPos.field_1352, target.method_23318(), targetLockPos.field_1350); // Keep vertical position
                    target.method_5859(targetLockPos.field_1352, targetLockPos.field_1351, targetLockPos.field_1350);

                    // Apply damage; the hit cooldown is cleared so every punch lands
                    target.field_6008 = 0;
                    target.method_5643(player.method_48923().method_48802(player), (float) this.damage(player));

                    // Trigger last punch effect
                    if (isFinalHit) {
                        // Only the tenth punch clears the flag and sets horizontal velocity to
                        // twice the look direction with zero vertical speed.
                        AbilityUtils.storeBoolean(player, "speed_punches_active", false);
                        // Apply knockback
                        class_243 knockbackDir = player.method_5720().method_1029();
                        target.method_18800(knockbackDir.field_1352 * 2.0, 0.0, knockbackDir.field_1350 * 2.0);
                        target.field_6007 = true;
                        target.field_6037 = true;
                    }
                });
            }
            // Cooldown is added once per successful press, right after scheduling, not when the
            // last punch lands.
            this.incrementCooldown(player, (int) this.cooldown(player));
        }
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (tickCooldown) {
            this.decrementCooldown(player);
        }

        // Suspend player movement during punches
        if (!player.method_37908().field_9236 && AbilityUtils.getBoolean(player, "speed_punches_active")) {
            // Velocity is zeroed every tick while the flag is set; shouldTick keeps this running
            // during a combo even with no cooldown left.
            player.method_18800(0, 0, 0);
            player.field_6007 = true;
            player.field_6037 = true;
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticks only on the server, and only while a cooldown remains or a combo is running.
        return (this.getCooldown(player) > 0 || AbilityUtils.getBoolean(player, "speed_punches_active")) && !player.method_37908().field_9236;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Also refuses while a combo from an earlier press is still running.
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236 && !AbilityUtils.getBoolean(player, "speed_punches_active");
    }
}
