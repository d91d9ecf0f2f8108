package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3914;
import net.minecraft.class_747;

import org.jetbrains.annotations.NotNull;

/**
 * A crafting table carried in the suit: press to open a crafting grid anywhere.
 */
public class CraftingTableAbility extends ThematicAbility implements IPressableAbility {
    public CraftingTableAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Server only; the screen is opened from the server side.
        if (player.method_37908().field_9236) return;

        // The context is the player's own world and block position, as no table block exists; the
        // title is the standard crafting container text.
        player.method_17355(new class_747((syncId, playerInventory, p) ->
                new class_1714(syncId, playerInventory, class_3914.method_17392(p.method_37908(), p.method_24515())) {
                    // There is no table block to stand near, so the grid stays usable.
                    @Override
                    public boolean method_7597(class_1657 user) {
                        return true;
                    }
                }, class_2561.method_43471("container.crafting")));
    }
}
