// Stand-in for Minecraft's MerchantScreenHandler (class_1728): trading with a merchant.
package net.minecraft;

/**
 * Unlike Minecraft, shift-clicking here always returns an empty stack and moves nothing, and the
 * output slot only refuses insertion.
 */
public class class_1728 extends class_1703 {
    private final class_1915 merchant;
    private final class_1277 merchantInventory = new class_1277(3);

    public class_1728(int syncId, class_1661 playerInventory, class_1915 merchant) {
        super(null, syncId);
        this.merchant = merchant;
        method_7621(new class_1735(merchantInventory, 0, 136, 37));
        method_7621(new class_1735(merchantInventory, 1, 162, 37));
        method_7621(new class_1719(playerInventory.field_7546, merchantInventory, 2, 220, 37));
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) method_7621(new class_1735(playerInventory, c + r * 9 + 9, 108 + c * 18, 84 + r * 18));
        }
        for (int c = 0; c < 9; c++) method_7621(new class_1735(playerInventory, c, 108 + c * 18, 142));
    }

    public boolean method_7597(class_1657 player) { return merchant.method_8257() == player; }

    public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
}
