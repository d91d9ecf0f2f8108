/*
 * On a server press, the player is shown a menu whose contents are built by the factory lambda: a
 * three-row generic container backed by the player's own ender chest inventory, titled from the
 * "container.enderchest" translation key.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3917;
import net.minecraft.class_747;

import org.jetbrains.annotations.NotNull;

/**
 * Press to open the player's ender chest from anywhere.
 */
public class EnderchestAbility extends ThematicAbility implements IPressableAbility {
    public EnderchestAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Client presses stop here, so only the server opens the menu.
        if (player.method_37908().field_9236) return;

        // The factory is handed the player as p, so the container is built over p's ender chest
        // inventory, and the row count 3 matches the three-row menu type passed with it.
        player.method_17355(new class_747((syncId, playerInventory, p) ->
                new class_1707(class_3917.field_17326, syncId, playerInventory, p.method_7274(), 3),
                class_2561.method_43471("container.enderchest")));
    }
}
