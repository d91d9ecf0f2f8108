package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Readies a whirlpool: the next AquamanTrident thrown opens one where it lands, and the trident
 * keeps this ability on cooldown while the whirlpool turns.
 */
public class SummonWhirlpoolAbility extends ThematicAbility implements IPressableAbility {
    public SummonWhirlpoolAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;
        // Sets the ready flag only. Pressing again before a throw just sets it again.
        AbilityUtils.storeBoolean(player, "whirlpool_ready", true);
        // The cooldown starts on the press, not when the whirlpool opens.
        setCooldown(player, cooldown(player));
    }
}
