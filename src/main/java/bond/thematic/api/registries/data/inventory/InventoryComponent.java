package bond.thematic.api.registries.data.inventory;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.arrows.ThematicArrows;
import bond.thematic.mod.gadgets.ThematicGadgets;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * A player's suit inventories by name ("gadgets", "quiver", ...), each with its selected slot.
 * Synced to the player whenever one of them changes.
 */
public class InventoryComponent implements AutoSyncedComponent {
    /**
     * Size of an inventory made on first use; the gadget and quiver selectors use 36 slots.
     */
    private static final int DEFAULT_SIZE = 36;

    private final class_1657 player;
    /**
     * Insertion order is kept, so inventories are saved in the order they were first made or set.
     */
    private final Map<String, NBTInventory> inventories = new LinkedHashMap<>();

    public InventoryComponent(class_1657 player) {
        this.player = player;
    }

    /**
     * The named inventory, made with DEFAULT_SIZE slots when the player has none yet.
     */
    public NBTInventory getInventory(String name) {
        NBTInventory inventory = inventories.get(name);
        if (inventory == null) {
            inventory = new NBTInventory(DEFAULT_SIZE);
            // Goes through setInventory so the new inventory gets the sync hook and the player is
            // synced.
            setInventory(name, inventory);
        }
        return inventory;
    }

    public void setInventory(String name, NBTInventory inventory) {
        // The hook is attached before storing, so every later change to the inventory resyncs the
        // player.
        inventory.setOnChange(this::sync);
        inventories.put(name, inventory);
        sync();
    }

    /**
     * The stack in the selected slot, empty while the default item (slot -1) is selected.
     */
    public class_1799 getSelectedStack(String name) {
        NBTInventory inventory = getInventory(name);
        // Slot -1 is outside the inventory, so it reads as an empty stack.
        return inventory.method_5438(inventory.selectedSlot);
    }

    /**
     * What an inventory falls back to when nothing usable is selected: the plain arrow for the
     * quiver, the batarang for gadgets, nothing for any other inventory.
     */
    public class_1799 getDefaultItem(String name) {
        return switch (name) {
            case "quiver" -> new class_1799(ThematicArrows.ARROW.getItem());
            case "gadgets" -> new class_1799(ThematicGadgets.BATARANG.getItem());
            default -> class_1799.field_8037;
        };
    }

    /**
     * The first stack among the first `limit` slots that is not empty and not cooling down for the
     * player, or an empty stack.
     */
    public class_1799 nextAvailableItem(String name, int limit) {
        NBTInventory inventory = getInventory(name);
        // The limit is clipped to the inventory's size; a limit of 0 or less finds nothing.
        int end = Math.min(limit, inventory.method_5439());
        for (int slot = 0; slot < end; slot++) {
            class_1799 stack = inventory.method_5438(slot);
            // Stacks whose item is on the player's cooldown are passed over.
            if (!stack.method_7960() && !player.method_7357().method_7904(stack.method_7909())) {
                return stack;
            }
        }
        return class_1799.field_8037;
    }

    /**
     * Moves the selection one step through the default item (-1) and the first `limit` slots,
     * wrapping around; backwards goes the other way. With skipEmpty, empty slots are passed over.
     */
    public void switchSlot(String name, boolean backwards, int limit, boolean skipEmpty) {
        NBTInventory inventory = getInventory(name);
        int end = Math.min(limit, inventory.method_5439());
        // The default item plus one position per slot; e.g. end 3 gives 4 positions, and forwards
        // from slot 2 lands on -1, backwards from -1 on slot 2.
        int positions = end + 1;
        int slot = inventory.selectedSlot;
        // At most one full lap, so an all-empty selector stops instead of looping; slot -1 always
        // ends the search.
        for (int step = 0; step < positions; step++) {
            // Positions 0..end map to slots -1..end-1.
            int position = Math.floorMod(slot + 1 + (backwards ? -1 : 1), positions);
            slot = position - 1;
            if (!skipEmpty || slot == -1 || !inventory.method_5438(slot).method_7960()) break;
        }
        inventory.selectedSlot = slot;
        sync();
    }

    private void sync() {
        // Only the server side sends syncs.
        if (!player.method_37908().method_8608()) {
            EntityComponents.INVENTORIES.sync(player);
        }
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        inventories.clear();
        class_2487 all = tag.method_10562("Inventories");
        for (String name : all.method_10541()) {
            // Size 0 is only a placeholder; readNbt sizes the inventory from the saved data.
            NBTInventory inventory = new NBTInventory(0);
            inventory.readNbt(all.method_10562(name));
            // Inventories read back are new objects, so the sync hook is attached again.
            inventory.setOnChange(this::sync);
            inventories.put(name, inventory);
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2487 all = new class_2487();
        for (Map.Entry<String, NBTInventory> entry : inventories.entrySet()) {
            all.method_10566(entry.getKey(), entry.getValue().writeNbt(new class_2487()));
        }
        tag.method_10566("Inventories", all);
    }
}
