/*
 * Opens the "thematic:thematic" guide book for the pressing player through the Patchouli API. No
 * cooldown or active state is set.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

import vazkii.patchouli.api.PatchouliAPI;

/**
 * Press to open the Thematic journal (the mod's guide book).
 */
public class JournalAbility extends ThematicAbility implements IPressableAbility {
    public JournalAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Only a server-side player matches, so client-side presses do nothing.
        if (player instanceof class_3222 serverPlayer) {
            // The book is looked up by namespace "thematic" and path "thematic".
            PatchouliAPI.get().openBookGUI(serverPlayer, class_2960.method_43902("thematic", "thematic"));
        }
    }
}
