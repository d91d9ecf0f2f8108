/*
 * Throws a gas bomb projectile along the player's line of sight on each press, starting the
 * cooldown first. The bomb is owned by the player, starts at eye height, and carries this
 * ability's damage and effect duration.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.PowderGasBombEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class PowderGasBombAbility extends ThematicAbility implements IPressableAbility {

    public PowderGasBombAbility(String abilityId, IAbilityLike.AbilityType type) {super(abilityId, type);}

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        setCooldown(player, cooldown(player));

        PowderGasBombEntity bomb = new PowderGasBombEntity(player.method_37908(), player);
        bomb.method_7432(player);
        bomb.method_33574(player.method_33571());
        // The projectile takes the player's pitch and yaw with speed 2.5 and divergence 1.0, and
        // this call also adds the shooter's own velocity.
        bomb.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.5F, 1.0F);

        bomb.method_7438(damage(player));
        // The cast truncates, so a duration of 100.9 becomes 100 ticks.
        bomb.setEffectDuration((int) duration(player));
        player.method_37908().method_8649(bomb);
    }

}
