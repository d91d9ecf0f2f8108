/*
 * Once a second, the server scans the mobs inside the wearer's box grown by range. Each mob whose
 * current target is the wearer is given Glowing for 30 ticks, without particles.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * The wearer reads the minds around it: every mob within range that means to attack the wearer
 * glows, checked once a second.
 */
public class MindReadAbility extends ThematicAbility implements ITickableAbility {
    public MindReadAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        for (class_1308 mob : player.method_37908().method_18467(class_1308.class, player.method_5829().method_1014(range(player)))) {
            // The 30-tick glow outlasts the 20-tick scan, so it stays on while the mob keeps
            // targeting the wearer. It ends at most 30 ticks after the last scan that saw this.
            if (mob.method_5968() == player) mob.method_6092(new class_1293(class_1294.field_5912, 30, 0, false, false));
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The gate uses the player's age, so scans run at ages 0, 20, 40 and so on.
        return player.field_6012 % 20 == 0;
    }
}
