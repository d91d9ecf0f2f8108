// Stand-in for Minecraft's GenericContainerScreenHandler (class_1707): a chest-like grid of rows of nine.
package net.minecraft;

/**
 * Lays out the container's rows of nine first, then the player's three inventory rows and hotbar,
 * so the indexes below rows times nine are the container's.
 */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        method_17359(inventory, rows * 9);
        this.inventory = inventory;
        this.rows = rows;
        inventory.method_5432(playerInventory.field_7546);
        int offset = (rows - 4) * 18;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < 9; c++) method_7621(new class_1735(inventory, c + r * 9, 8 + c * 18, 18 + r * 18));
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) method_7621(new class_1735(playerInventory, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + offset));
        }
        for (int c = 0; c < 9; c++) method_7621(new class_1735(playerInventory, c, 8 + c * 18, 161 + offset));
    }

    public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }

    /** Shift-click: container slots go to the player's, and the player's into the container. */
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        int containerEnd = rows * 9;
        boolean moved = index < containerEnd
                ? method_7616(stack, containerEnd, field_7761.size(), true)
                : method_7616(stack, 0, containerEnd, false);
        if (!moved) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        return original;
    }

    public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5435(player);
    }
}
