/*
 * A fixed-size list of item stacks implementing the game's inventory interface, plus a selected
 * slot that InventoryComponent reads and moves. Each writing method (set, remove, remove-all,
 * clear) calls method_5431, which runs the onChange callback when one is set, so the owner can
 * sync. writeNbt and readNbt save and restore size, selection and stacks together; readNbt builds
 * a fresh list at the saved size.
 */
package bond.thematic.api.registries.data.inventory;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;

/**
 * A suit inventory (gadgets, quiver, ...) saved inside InventoryComponent, with a selected slot;
 * slot -1 selects the inventory's default item.
 */
public class NBTInventory implements class_1263 {
    /**
     * Not final: readNbt swaps in a new list, so a list taken earlier from getItems no longer
     * reflects the inventory after a read.
     */
    private class_2371<class_1799> items;
    /**
     * -1 selects the default item; method_5438 returns an empty stack for it.
     */
    public int selectedSlot = -1;
    @Nullable
    private Runnable onChange;

    public NBTInventory(int size) {
        // A negative size is clamped to 0, giving an inventory with no slots.
        this.items = class_2371.method_10213(Math.max(0, size), class_1799.field_8037);
    }

    /**
     * False for an inventory without slots, e.g. one read back from data that had none.
     */
    public boolean isInitialized() {
        return !items.isEmpty();
    }

    public class_2371<class_1799> getItems() {
        return items;
    }

    /**
     * Run on every change; InventoryComponent syncs its player from it.
     */
    void setOnChange(@Nullable Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : items) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Out-of-range slots, including the -1 selection, read as an empty stack instead of
        // throwing.
        return slot >= 0 && slot < items.size() ? items.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 removed = class_1262.method_5430(items, slot, amount);
        // Only a removal that took something counts as a change.
        if (!removed.method_7960()) method_5431();
        return removed;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 removed = class_1262.method_5428(items, slot);
        // Reports a change even when the slot was already empty.
        method_5431();
        return removed;
    }

    /**
     * A slot outside the inventory is ignored.
     */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot < 0 || slot >= items.size()) return;
        // A null stack is stored as the empty stack, so slots never hold null.
        items.set(slot, stack == null ? class_1799.field_8037 : stack);
        method_5431();
    }

    @Override
    public void method_5431() {
        if (onChange != null) onChange.run();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        items.clear();
        method_5431();
    }

    public class_2487 writeNbt(class_2487 tag) {
        tag.method_10569("Size", items.size());
        tag.method_10569("Selected", selectedSlot);
        class_1262.method_5426(tag, items);
        return tag;
    }

    public void readNbt(class_2487 tag) {
        // The list is rebuilt at the saved size before the stacks are read into it.
        this.items = class_2371.method_10213(Math.max(0, tag.method_10550("Size")), class_1799.field_8037);
        // Without a saved "Selected", the selection falls back to -1, the default item.
        this.selectedSlot = tag.method_10545("Selected") ? tag.method_10550("Selected") : -1;
        class_1262.method_5429(tag, items);
    }
}
