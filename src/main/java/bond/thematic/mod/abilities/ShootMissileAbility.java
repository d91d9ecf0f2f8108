/*
 * On a server press, builds a MissileEntity for the player that carries damage(player) as a float.
 * It places the missile 0.1 below eye height, gives it a velocity, spawns it and starts the
 * cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.MissileEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Fires a missile from the suit where the player looks; it hits for the ability's damage.
 */
public class ShootMissileAbility extends ThematicAbility implements IPressableAbility {
    public ShootMissileAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_243 look = player.method_5828(1.0F);
        MissileEntity missile = new MissileEntity(player.method_37908(), player, (float) damage(player));
        missile.method_5814(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
        // The look vector has unit length, so the launch speed is always 1.5 blocks per tick; e.g.
        // look (0, 0, 1) gives velocity (0, 0, 1.5).
        missile.method_18800(look.field_1352 * 1.5, look.field_1351 * 1.5, look.field_1350 * 1.5);
        player.method_37908().method_8649(missile);
        setCooldown(player, cooldown(player));
    }
}
