/*
 * Container for a two-input alloy smelter with one fuel slot and one output slot, backed by a
 * four-slot inventory and four synced integers. Handler slots 0 and 1 are inputs, 2 is fuel and 3
 * is output. Slots 4 to 30 mirror the player's main inventory and 31 to 39 the hotbar, and
 * quick-move relies on these exact ranges. The client constructor builds empty storage that the
 * server fills through syncing. The progress getters turn the synced integers into pixel lengths
 * for the screen.
 */
package bond.thematic.mod.screen.handler;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1662;
import net.minecraft.class_1703;
import net.minecraft.class_1717;
import net.minecraft.class_1719;
import net.minecraft.class_1735;
import net.minecraft.class_1737;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1937;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_5421;

public class AlloySmelterScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;
    protected final class_1937 world;

    public AlloySmelterScreenHandler(int syncId, class_1661 playerInventory) {
        // Client-side constructor: empty inventory and property storage that receive their values
        // from the server.
        this(syncId, playerInventory, new class_1277(4), new class_3919(4));
    }

    public AlloySmelterScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(ThematicHandlers.ALLOY_SMELTER_SCREEN_HANDLER, syncId);
        // Rejects an inventory or property source smaller than four, since the slots and the
        // progress getters read indices 0 to 3.
        method_17359(inventory, 4);
        method_17361(propertyDelegate, 4);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        // The world is kept for matches, which tests recipes against this inventory.
        this.world = playerInventory.field_7546.method_37908();
        this.method_7621(new class_1735(inventory, 0, 34, 17));
        this.method_7621(new class_1735(inventory, 1, 77, 17));
        this.method_7621(new class_1735(inventory, 2, 56, 53));
        // The output slot is tied to the player; items can be taken out of it but not placed into
        // it.
        this.method_7621(new class_1719(playerInventory.field_7546, inventory, 3, 116, 35));

        int i;
        for(i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {
                // Player inventory indices 9 to 35 become handler slots 4 to 30, laid out in three
                // rows 18 px apart.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for(i = 0; i < 9; ++i) {
            // Hotbar indices 0 to 8 become handler slots 31 to 39.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }

        // Registers the four integers for syncing, so the getters below see server values on the
        // client.
        this.method_17360(propertyDelegate);
    }

    /**
     * Only an inventory implementing class_1737 reports its contents; any other leaves finder
     * unchanged.
     */
    public void populateRecipeFinder(class_1662 finder) {
        if (this.inventory instanceof class_1737) {
            ((class_1737)this.inventory).method_7683(finder);
        }
    }

    public void clearCraftingSlots() {
        this.inventory.method_5448();
    }

    public boolean matches(class_1860<class_1263> recipe) {
        return recipe.method_8115(this.inventory, this.world);
    }

    public int getCraftingResultSlotIndex() {
        return 3;
    }

    /**
     * Recipe grid of two by one, covering the two input slots. The result sits at index 3, out of
     * 4 slots in total.
     */
    public int getCraftingWidth() {
        return 2;
    }

    public int getCraftingHeight() {
        return 1;
    }

    public int getCraftingSlotCount() {
        return 4;
    }

    public class_5421 getCategory() {
        return class_5421.field_25765;
    }

    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    /**
     * Shift-click transfer. It returns a copy of the original stack when something moved, or the
     * empty stack so the caller stops repeating. End indices given to method_7616 are exclusive,
     * so 4, 40 means slots 4 to 39.
     */
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 itemStack = class_1799.field_8037;
        class_1735 slot2 = this.field_7761.get(slot);
        if (slot2 != null && slot2.method_7681()) {
            class_1799 itemStack2 = slot2.method_7677();
            itemStack = itemStack2.method_7972();
            // Output moves to the player's slots starting from the hotbar end, and the moved
            // amount is reported through method_7670.
            if (slot == 3) {
                if (!this.method_7616(itemStack2, 4, 40, true)) {
                    return class_1799.field_8037;
                }

                slot2.method_7670(itemStack2, itemStack);
            } else if (slot != 2 && slot != 1 && slot != 0) {
                // From the player's slots, a stack first tries the two inputs when isSmeltable
                // accepts it, then the fuel slot if it burns. Otherwise it moves between the main
                // inventory and the hotbar.
                if (this.isSmeltable(itemStack2)) {
                    if (!this.method_7616(itemStack2, 0, 2, false)) {
                        return class_1799.field_8037;
                    }
                } else if (this.isFuel(itemStack2)) {
                    if (!this.method_7616(itemStack2, 2, 3, false)) {
                        return class_1799.field_8037;
                    }
                } else if (slot >= 4 && slot < 31) {
                    if (!this.method_7616(itemStack2, 31, 40, false)) {
                        return class_1799.field_8037;
                    }
                } else if (slot >= 31 && slot < 40 && !this.method_7616(itemStack2, 4, 31, false)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(itemStack2, 4, 40, false)) {
                return class_1799.field_8037;
            }

            // An emptied slot is set to the empty stack; otherwise the slot is only marked as
            // changed.
            if (itemStack2.method_7960()) {
                slot2.method_48931(class_1799.field_8037);
            } else {
                slot2.method_7668();
            }

            // An unchanged count means nothing could move.
            if (itemStack2.method_7947() == itemStack.method_7947()) {
                return class_1799.field_8037;
            }

            slot2.method_7667(player, itemStack2);
        }

        return itemStack;
    }

    protected boolean isSmeltable(class_1799 itemStack) {
        return true;
    }

    /**
     * An item counts as fuel if the vanilla furnace fuel table knows it, or if Fabric's
     * FuelRegistry gives it a positive burn time. The null check comes first because the registry
     * returns null for unknown items.
     */
    protected boolean isFuel(class_1799 itemStack) {
        return class_1717.method_7636(itemStack) || FuelRegistry.INSTANCE.get(itemStack.method_7909()) != null && (int)FuelRegistry.INSTANCE.get(itemStack.method_7909()) > 0;
    }

    /**
     * Arrow length out of 24 px from properties 2 and 3. For example, 100 of 200 gives 12; if
     * either value is 0 the result is 0.
     */
    public int getCookProgress() {
        int i = this.propertyDelegate.method_17390(2);
        int j = this.propertyDelegate.method_17390(3);
        return j != 0 && i != 0 ? i * 24 / j : 0;
    }

    /**
     * Flame height out of 13 px from properties 0 and 1. When property 1 is 0, 200 is used instead
     * to avoid dividing by zero. For example, 800 left of 1600 gives 6.
     */
    public int getFuelProgress() {
        int i = this.propertyDelegate.method_17390(1);
        if (i == 0) {
            i = 200;
        }

        return this.propertyDelegate.method_17390(0) * 13 / i;
    }

    public boolean isBurning() {
        return this.propertyDelegate.method_17390(0) > 0;
    }
}
