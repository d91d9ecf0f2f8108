package bond.thematic.mod.block.entity;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity holding a fixed number of stacks, saved under "Items", with the screen that
 * createMenu opens. Every change is sent to clients, so renderers can show what it holds.
 */
public abstract class BlockEntityInventory extends class_2586 implements class_1263, class_3908 {

    /**
     * Public because the blocks drop it when they are removed.
     */
    public class_2371<class_1799> inventory;

    /**
     * The size is fixed here, and every slot starts empty.
     */
    protected BlockEntityInventory(class_2591<?> type, class_2338 pos, class_2680 state, int size) {
        super(type, pos, state);
        this.inventory = class_2371.method_10213(size, class_1799.field_8037);
    }

    /**
     * Named after the block, so the blocks that share one entity type keep their own titles.
     */
    @Override
    public class_2561 method_5476() {
        // Read from the current block state.
        return this.method_11010().method_26204().method_9518();
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(inventory, slot, amount);
        // Only a take that moved items marks the entity changed and syncs it.
        if (!taken.method_7960()) this.method_5431();
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Stored first, then trimmed; it is the same stack object, so the slot holds the trimmed
        // count. Example: 20 items with a limit of 1 leave 1.
        inventory.set(slot, stack);
        if (stack.method_7947() > this.method_5444()) stack.method_7939(this.method_5444());
        this.method_5431();
    }

    @Override
    public void method_5431() {
        // Runs even before the entity has a world; only the sync below needs one.
        super.method_5431();
        // Flag 3 sends the new contents to the clients that track this block.
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Only the entity still standing here, within 8 blocks (64 squared) of its centre.
        if (this.field_11863 == null || this.field_11863.method_8321(this.field_11867) != this) return false;
        return player.method_5649(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public void method_5448() {
        // Empties every slot; the number of slots stays the same.
        inventory.clear();
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // A fresh list, so slots missing from the saved data come back empty.
        this.inventory = class_2371.method_10213(inventory.size(), class_1799.field_8037);
        // Reads into the fresh list, which keeps the size set at construction.
        class_1262.method_5429(nbt, this.inventory);
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, this.inventory);
    }

    @Override
    public class_2487 method_16887() {
        // Clients get the full contents when the chunk loads, not only after a change.
        return this.method_38244();
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // The packet the flag 3 update sends; it carries this entity's method_16887 data.
        return class_2622.method_38585(this);
    }
}
