/*
 * On the server, a press fetches the wearer's inventory stored under inventoryName. If that
 * inventory is missing or uninitialized, it is first replaced with a fresh NBTInventory of this
 * ability's size. The inventory is then opened in a chest-style menu whose row count is size / 9.
 * getInventory is public and creates the inventory on demand, so any caller gets a usable
 * instance. isDisplay exposes the flag that decides whether the HUD shows it.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3917;
import net.minecraft.class_747;

import org.jetbrains.annotations.NotNull;

/**
 * Press to open one of the wearer's named inventories (gadgets, quiver, ...) and choose what it
 * holds. When displayed, the HUD lists its first level-many slots with the selected one marked.
 */
public class InventorySelectAbility extends ThematicAbility implements IPressableAbility {
    /**
     * Key of the inventory in the entity's inventories component, and the suffix of the menu
     * title's translation key.
     */
    public final String inventoryName;
    /**
     * Slot count for a newly created inventory, and the source of the menu's row count.
     */
    private final int size;
    /**
     * Whether the HUD lists this inventory.
     */
    private final boolean display;

    public InventorySelectAbility(String abilityId, String inventoryName, int size, boolean display) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.inventoryName = inventoryName;
        this.size = size;
        this.display = display;
    }

    public boolean isDisplay() {
        return display;
    }

    /**
     * The named inventory, created with this ability's size the first time it is needed.
     */
    public class_1263 getInventory(class_1309 livingEntity) {
        // May be null, or an NBTInventory not yet initialized.
        class_1263 inventory = AbilityUtils.getInventory(livingEntity, inventoryName);
        // Both cases replace whatever is stored under the name with a new inventory of this
        // ability's size.
        if (inventory == null || inventory instanceof NBTInventory nbtInventory && !nbtInventory.isInitialized()) {
            EntityComponents.INVENTORIES.get(livingEntity).setInventory(inventoryName, new NBTInventory(size));
            // Read back so the returned instance is the one the component now holds.
            inventory = AbilityUtils.getInventory(livingEntity, inventoryName);
        }
        return inventory;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The menu is opened only from the server.
        if (player.method_37908().field_9236) return;

        class_1263 inventory = getInventory(player);
        // Integer division: 27 slots gives 3 rows, 54 gives 6, and 20 rounds down to 2.
        int rows = size / 9;
        // The title is the translation of "container." plus the name, for example
        // "container.quiver".
        player.method_17355(new class_747((syncId, playerInventory, p) -> new class_1707(
                menuType(rows), syncId, playerInventory, inventory, rows),
                class_2561.method_43471("container." + inventoryName)));
    }

    /**
     * Picks the menu type for a row count.
     */
    private static class_3917<class_1707> menuType(int rows) {
        return switch (rows) {
            case 1 -> class_3917.field_18664;
            case 2 -> class_3917.field_18665;
            case 4 -> class_3917.field_18666;
            case 5 -> class_3917.field_18667;
            case 6 -> class_3917.field_17327;
            // Covers 3 rows and every count without its own case, such as 0 or 7.
            default -> class_3917.field_17326;
        };
    }
}
