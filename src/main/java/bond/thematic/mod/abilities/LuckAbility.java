/*
 * Every 20 ticks, the server reapplies Luck to the wearer with the ability's duration and
 * amplifier, shown without particles.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps Luck on the wearer, renewed once a second.
 */
public class LuckAbility extends ThematicAbility implements ITickableAbility {
    public LuckAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        // Each renewal replaces the last one, so a duration of at least 20 ticks keeps Luck on
        // without gaps.
        player.method_6092(new class_1293(class_1294.field_5926, (int) duration(player), (int) amplifier(player), false, false));
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The gate uses the player's age in ticks, so the renewals run at ages 0, 20, 40 and so
        // on.
        return player.field_6012 % 20 == 0;
    }
}
