package bond.thematic.mod.block.entity.screen;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

/**
 * Screen handler over a block's inventory followed by the player's: the block's slots come first,
 * then the 27 main player slots and the 9 hotbar slots. Shift-click moves a stack from the block to
 * the player and back.
 */
public abstract class InventoryScreenHandler extends class_1703 {

    protected final class_1263 inventory;

    protected InventoryScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int size) {
        super(type, syncId);
        method_17359(inventory, size);
        this.inventory = inventory;
        // This is paired with the call in method_7595, which passes the player again when the
        // screen closes.
        inventory.method_5435(playerInventory.field_7546);
    }

    /**
     * Adds the block's slots as rows of 9 from (x, y), 18 pixels apart.
     */
    protected void addGrid(int rows, int x, int y) {
        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Indices run row by row, so row 1, column 0 is slot 9.
                this.method_7621(new class_1735(inventory, column + row * 9, x + column * 18, y + row * 18));
            }
        }
    }

    /**
     * Adds the three main player rows from y and the hotbar 58 pixels lower.
     */
    protected void addPlayerInventory(class_1661 playerInventory, int y) {
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // The + 9 skips the hotbar's indices 0 to 8, so the main rows take player indices
                // 9 to 35.
                this.method_7621(new class_1735(playerInventory, column + row * 9 + 9, 8 + column * 18, y + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            // Three rows end 54 below y, so 58 leaves a 4 pixel gap above the hotbar.
            this.method_7621(new class_1735(playerInventory, column, 8 + column * 18, y + 58));
        }
    }

    public class_1263 getInventory() {
        return inventory;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // An empty result tells the caller nothing moved; the copy reports what the slot held
        // before the move.
        class_1799 moved = class_1799.field_8037;
        class_1735 source = this.field_7761.get(slot);
        // A missing or empty slot moves nothing.
        if (source != null && source.method_7681()) {
            class_1799 stack = source.method_7677();
            moved = stack.method_7972();
            // This assumes the block's slots were all added before the player's and that their
            // count equals the inventory's size.
            int size = inventory.method_5439();
            // Block slots go to the player, from the hotbar end; player slots go to the block.
            if (slot < size) {
                if (!this.method_7616(stack, size, this.field_7761.size(), true)) return class_1799.field_8037;
            } else if (!this.method_7616(stack, 0, size, false)) {
                return class_1799.field_8037;
            }
            // A source drained to nothing is set to the empty stack; a partly moved one keeps its
            // remainder.
            if (stack.method_7960()) {
                source.method_48931(class_1799.field_8037);
            } else {
                source.method_7668();
            }
        }
        return moved;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5432(player);
    }
}
