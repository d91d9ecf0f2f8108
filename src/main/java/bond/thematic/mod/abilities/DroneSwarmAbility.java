/*
 * On the server, picks one target with AbilityUtils, then creates amplifier-many drone entities
 * from ThematicEntities. It scatters them within a block of the player, two blocks up, points each
 * mob drone at the shared target and spawns it. The cooldown starts whether or not a target or any
 * drone came out.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Launches amplifier-many drones around the player, all sent after the closest target in range.
 */
public class DroneSwarmAbility extends ThematicAbility implements IPressableAbility {
    public DroneSwarmAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // Chosen once, so every drone chases the same entity. A null result means the drones spawn
        // with no target.
        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), false);
        for (int i = 0; i < (int) amplifier(player); i++) {
            class_1297 drone = ThematicEntities.DRONE_ENTITY.method_5883(player.method_37908());
            // Entity creation can return null. That drone is then skipped without a retry, so
            // fewer drones may spawn.
            if (drone == null) continue;
            // Random x and z offsets in [-1, 1); the drone faces the player's yaw with zero pitch.
            drone.method_5808(player.method_23317() + random().nextDouble() * 2 - 1, player.method_23318() + 2,
                    player.method_23321() + random().nextDouble() * 2 - 1, player.method_36454(), 0.0F);
            // Only mob entities carry a target, so a drone of another type spawns untargeted.
            if (target != null && drone instanceof class_1308 mob) mob.method_5980(target);
            player.method_37908().method_8649(drone);
        }
        setCooldown(player, cooldown(player));
    }
}
