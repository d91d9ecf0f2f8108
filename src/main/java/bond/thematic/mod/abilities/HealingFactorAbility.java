package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * The wearer heals on its own: while hurt it keeps regeneration at the ability's amplifier.
 */
public class HealingFactorAbility extends PassiveAbility implements ITickableAbility {
    public HealingFactorAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // The effect is managed on the server only.
        if (player.method_37908().field_9236) return;
        // A regeneration at least this strong runs out before a new one starts; refreshing it early
        // would keep it off the ticks it heals on.
        class_1293 regeneration = player.method_6112(class_1294.field_5924);
        // A weaker regeneration is overwritten by the stronger one.
        if (regeneration != null && regeneration.method_5578() >= (int) amplifier(player)) return;
        // 50 ticks outlasts the 20-tick check, so the effect does not lapse between checks while
        // the wearer is hurt. Particles are hidden and the icon is shown.
        player.method_6092(new class_1293(class_1294.field_5924, 50, (int) amplifier(player), false, false, true));
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Stops ticking once health is full, so no fresh regeneration is applied at full health.
        return player.field_6012 % 20 == 0 && player.method_6032() < player.method_6063();
    }
}
