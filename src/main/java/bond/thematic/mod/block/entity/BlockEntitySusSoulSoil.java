/*
 * Holds one buried item stack, saved under "item" only when non-empty and read back as the empty
 * stack when the key is absent. The last two overrides build the client data from method_38244 and
 * a class_2622 packet from this entity, so the stack that method_11007 writes is what clients
 * receive.
 */
package bond.thematic.mod.block.entity;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * The item buried in suspicious soul soil. It is saved and sent to clients, where the renderer
 * shows it inside the block.
 */
public class BlockEntitySusSoulSoil extends class_2586 {

    /**
     * Starts as the empty stack; getItem hands out this stack object itself.
     */
    private class_1799 item = class_1799.field_8037;

    public BlockEntitySusSoulSoil(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.SUSPICIOUS_SOUL_SOIL_ENTITY, pos, state);
    }

    public class_1799 getItem() {
        return item;
    }

    public void setItem(class_1799 item) {
        this.item = item;
        // Flags the entity changed so the new item is saved and resent.
        this.method_5431();
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // A missing key resets to the empty stack, so loading clears an item that was taken out.
        this.item = nbt.method_10545("item") ? class_1799.method_7915(nbt.method_10562("item")) : class_1799.field_8037;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Empty stacks are left out, which the read above turns back into the empty stack.
        if (!item.method_7960()) nbt.method_10566("item", item.method_7953(new class_2487()));
    }

    @Override
    public class_2487 method_16887() {
        return this.method_38244();
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
