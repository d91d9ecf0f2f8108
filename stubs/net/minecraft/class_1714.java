// Stand-in for Minecraft's CraftingScreenHandler (class_1714): a 3x3 grid beside the player's inventory.
// No crafting recipes are loaded here, so the grid holds items and crafts nothing.
package net.minecraft;

public class class_1714 extends class_1703 {
    private final class_1277 grid = new class_1277(9);

    public class_1714(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) method_7621(new class_1735(grid, c + r * 3, 30 + c * 18, 17 + r * 18));
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) method_7621(new class_1735(playerInventory, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
        }
        for (int c = 0; c < 9; c++) method_7621(new class_1735(playerInventory, c, 8 + c * 18, 142));
    }

    /**
     * Always false here; Minecraft checks the player is near the crafting table.
     */
    public boolean method_7597(class_1657 player) { return false; }

    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        boolean moved = index < 9 ? method_7616(stack, 9, field_7761.size(), true) : method_7616(stack, 0, 9, false);
        if (!moved) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        return original;
    }

    /** Closing gives the grid's items back to the player. */
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        for (int i = 0; i < 9; i++) player.method_7270(grid.method_5441(i));
    }
}
