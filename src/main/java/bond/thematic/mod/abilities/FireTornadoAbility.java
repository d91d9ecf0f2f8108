/*
 * A server press spawns a FireTornadoEntity owned by the player at the player's feet. The tornado
 * is given a horizontal velocity along the player's facing, and the cooldown is started; growth,
 * burning and damage are left to the entity.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.FireTornadoEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Sends a fire tornado rolling slowly away from the player; it grows, burns and hurts what it
 * passes (FireTornadoEntity) until it dies out.
 */
public class FireTornadoAbility extends ThematicAbility implements IPressableAbility {
    public FireTornadoAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        FireTornadoEntity tornado = new FireTornadoEntity(player.method_37908());
        // The owner is set before spawning, so the entity already knows who sent it.
        tornado.method_7432(player);
        tornado.method_33574(player.method_19538());
        // Zeroing the vertical part and normalising keeps the tornado level with the ground:
        // looking steeply down still sends it forward at full speed, while looking straight down
        // leaves a near-zero vector, which normalises to zero so the tornado stands still.
        class_243 forward = player.method_5828(1.0F).method_18805(1.0, 0.0, 1.0).method_1029();
        // 0.3 per tick along that heading; facing due +x, for example, gives a velocity of (0.3,
        // 0, 0).
        tornado.method_18799(forward.method_1021(0.3));
        player.method_37908().method_8649(tornado);
        setCooldown(player, cooldown(player));
    }
}
