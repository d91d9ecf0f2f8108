/*
 * Container for a centrifuge with four machine slots and two synced integers. Slots 0 to 2 sit in
 * a row at the top, and slot 3 below them is treated as the output by quick-move. Slots 4 to 30
 * are the player's main inventory and 31 to 39 the hotbar. getProgress reads the two integers to
 * size the screen's progress bar.
 */
package bond.thematic.mod.screen.handler;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class CentrifugeScreenHandler extends class_1703 {

    protected final class_1937 world;
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    public CentrifugeScreenHandler(int syncId, class_1661 playerInventory) {
        // Client constructor with empty storage that the server fills through syncing.
        this(syncId, playerInventory, new class_1277(4), new class_3919(2));
    }

    public CentrifugeScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(ThematicHandlers.CENTRIFUGE_SCREEN_HANDLER, syncId);
        // Rejects storage smaller than the four slots and two values the code indexes.
        method_17359(inventory, 4);
        method_17361(propertyDelegate, 2);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        this.world = playerInventory.field_7546.method_37908();
        this.method_7621(new class_1735(inventory, 0, 44, 28));
        this.method_7621(new class_1735(inventory, 1, 80, 24));
        this.method_7621(new class_1735(inventory, 2, 116, 28));
        this.method_7621(new class_1735(inventory, 3, 80, 71));

        int i;
        for(i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {
                // The player rows start at y 103, 19 px lower than in the alloy smelter, to fit
                // the taller layout above them.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 103 + i * 18));
            }
        }

        for(i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 161));
        }

        this.method_17360(propertyDelegate);
    }

    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    /**
     * Slot 3 moves to the player back to front, with method_7670 notified. Slots 0 to 2 move to
     * the player. Player slots try slots 0 to 2 first, then move between the main inventory and
     * the hotbar.
     */
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 itemStack = class_1799.field_8037;
        class_1735 slot2 = this.field_7761.get(slot);
        if (slot2 != null && slot2.method_7681()) {
            class_1799 itemStack2 = slot2.method_7677();
            itemStack = itemStack2.method_7972();
            if (slot == 3) {
                if (!this.method_7616(itemStack2, 4, 40, true)) {
                    return class_1799.field_8037;
                }

                slot2.method_7670(itemStack2, itemStack);
            } else if (slot < 3) {
                if (!this.method_7616(itemStack2, 4, 40, false)) {
                    return class_1799.field_8037;
                }
            } else if (slot >= 4 && slot < 31) {
                // End index 3 is exclusive, so player items never go into slot 3.
                if (!this.method_7616(itemStack2, 0, 3, false) && !this.method_7616(itemStack2, 31, 40, false)) {
                    return class_1799.field_8037;
                }
            } else if (slot >= 31 && slot < 40) {
                if (!this.method_7616(itemStack2, 0, 3, false) && !this.method_7616(itemStack2, 4, 31, false)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(itemStack2, 4, 40, false)) {
                return class_1799.field_8037;
            }

            if (itemStack2.method_7960()) {
                slot2.method_48931(class_1799.field_8037);
            } else {
                slot2.method_7668();
            }

            // A count equal to the original means nothing moved, which ends the caller's repeat.
            if (itemStack2.method_7947() == itemStack.method_7947()) {
                return class_1799.field_8037;
            }

            slot2.method_7667(player, itemStack2);
        }

        return itemStack;
    }

    /**
     * Bar length out of 22 px. For example, 50 of 100 gives 11; if either value is 0 the result is
     * 0.
     */
    public int getProgress() {
        int i = this.propertyDelegate.method_17390(0);
        int j = this.propertyDelegate.method_17390(1);
        return j != 0 && i != 0 ? i * 22 / j : 0;
    }
}
