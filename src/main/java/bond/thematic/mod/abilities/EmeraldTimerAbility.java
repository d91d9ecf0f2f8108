package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.jetbrains.annotations.NotNull;

/**
 * Pays out one emerald each time the cooldown runs out, then starts it again.
 */
public class EmeraldTimerAbility extends ThematicAbility implements ITickableAbility {
    public EmeraldTimerAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        if (getCooldown(player) > 0) {
            if (tickCooldown) decrementCooldown(player);
            return;
        }
        player.method_7270(new class_1799(class_1802.field_8687));
        setCooldown(player, cooldown(player));
    }
}
