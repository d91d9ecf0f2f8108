/*
 * A press on the server schedules amplifier(player) wither-skull shots and starts the cooldown at
 * once. Each task reads the player's look when it runs, adds a little aim noise, spawns the skull
 * one block ahead of the eyes and puffs the corps' particles there. There is no factory, so the
 * caller supplies the id. A null corps falls back to GREEN.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;

import net.minecraft.class_1657;
import net.minecraft.class_1687;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

/**
 * A barrage of wither skulls from the corps' ring: amplifier-many, one every three ticks, each a
 * little off the look direction and leaving a puff of the corps' colour.
 */
public class PowerWitherSkullBarrageAbility extends ThematicAbility implements IPressableAbility {
    private final CorpsType corpsType;

    public PowerWitherSkullBarrageAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // The amplifier is truncated to an int. A value below 1 fires no skulls but still sets the
        // cooldown.
        for (int i = 0; i < (int) amplifier(player); i++) {
            // The delay is 3i+1 ticks: amplifier 4 fires at ticks 1, 4, 7 and 10. The key holds
            // the player and the index, so each shot gets its own task.
            scheduleTask("skull_" + player.method_5845() + "_" + i, 3L * i + 1, server -> {
                class_243 look = player.method_5828(1.0F);
                class_1687 skull = new class_1687(player.method_37908(), player,
                        look.field_1352 + random().nextGaussian() * 0.05, look.field_1351 + random().nextGaussian() * 0.05, look.field_1350 + random().nextGaussian() * 0.05);
                // The skull is placed one look-vector length ahead of the eyes, along the
                // direction read above.
                skull.method_33574(player.method_33571().method_1019(look));
                player.method_37908().method_8649(skull);
                // Particles are sent only when the world is a server world: five per skull, spread
                // 0.1 on each axis, at the skull's spawn point.
                if (player.method_37908() instanceof class_3218 world) {
                    world.method_14199(corpsType.getParticleType(), skull.method_23317(), skull.method_23318(), skull.method_23321(), 5, 0.1, 0.1, 0.1, 0.0);
                }
            });
        }
        setCooldown(player, cooldown(player));
    }
}
