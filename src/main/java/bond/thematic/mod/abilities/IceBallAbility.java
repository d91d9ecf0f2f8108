/*
 * Spawns an ice ball one block in front of the player's eyes, aimed along the look vector, and
 * then starts the cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.IceBallEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Hurls a ball of ice where the player looks.
 */
public class IceBallAbility extends ThematicAbility implements IPressableAbility {
    public IceBallAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The entity is created only on the server.
        if (player.method_37908().field_9236) return;

        // The look vector has unit length, so adding it moves the spawn point one block forward.
        class_243 look = player.method_5828(1.0F);
        // The look components are passed as the ball's direction.
        IceBallEntity iceBall = new IceBallEntity(player.method_37908(), player, look.field_1352, look.field_1351, look.field_1350);
        // Starting one block ahead of the eyes keeps it clear of the player's own body.
        iceBall.method_33574(player.method_33571().method_1019(look));
        player.method_37908().method_8649(iceBall);
        // The cooldown starts as soon as the ball is spawned.
        setCooldown(player, cooldown(player));
    }
}
