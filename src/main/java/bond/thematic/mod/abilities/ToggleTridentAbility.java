package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Switches the AquamanTrident between riptide (on: the trident is held out, TridentAnimation)
 * and loyalty (off); the trident reads the "riptide" flag.
 */
public class ToggleTridentAbility extends ThematicAbility implements IToggleAbility {
    public ToggleTridentAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }

    @Override
    public void onToggleOn(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The "riptide" key is shared with the trident's read, so both must use the same spelling;
        // toggling off stores false rather than removing it.
        AbilityUtils.storeBoolean(player, "riptide", true);
    }

    @Override
    public void onToggleOff(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        AbilityUtils.storeBoolean(player, "riptide", false);
    }
}
