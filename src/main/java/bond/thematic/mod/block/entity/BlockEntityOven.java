/*
 * Runs a fuel-free smelting block entity. The static tick looks up the recipe for the inventory
 * and counts cookTime up by one each tick while the result fits in slot 1. Once cookTime reaches
 * cookTimeTotal, it moves one input item's result into slot 1. Only cookTime is saved, under
 * "CookTime"; propertyDelegate exposes it and cookTimeTotal to the open screen. Subclasses pick
 * their own total through the protected constructor, as the microwave does.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.screen.OvenScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3861;
import net.minecraft.class_3913;
import net.minecraft.class_3956;

/**
 * An electric oven: slot 0 is the input and slot 1 the output. It needs no fuel and cooks whatever
 * a furnace would smelt, taking COOK_TIME ticks per item.
 */
public class BlockEntityOven extends BlockEntityInventory {

    public static final int SIZE = 2;
    public static final int COOK_TIME = 200;

    /**
     * Ticks needed per item, fixed per instance by the constructor, which is why it is never
     * saved.
     */
    private final int cookTimeTotal;
    /**
     * Ticks spent on the current item, from 0 up to cookTimeTotal; set back to 0 when an item
     * finishes or nothing can be cooked.
     */
    public int cookTime;

    /**
     * Index 0 is the elapsed cook time and index 1 the total, for the screen's progress arrow.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> cookTime;
                case 1 -> cookTimeTotal;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            // Only the elapsed time can be written from a sync; writes to index 1 are ignored
            // because the total is final.
            if (index == 0) cookTime = value;
        }

        @Override
        public int method_17389() {
            return 2;
        }
    };

    public BlockEntityOven(class_2338 pos, class_2680 state) {
        this(ThematicBlockEntities.OVEN_ENTITY, pos, state, COOK_TIME);
    }

    protected BlockEntityOven(class_2591<?> type, class_2338 pos, class_2680 state, int cookTimeTotal) {
        super(type, pos, state, SIZE);
        this.cookTimeTotal = cookTimeTotal;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new OvenScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Only slot 0 accepts stacks, so the output slot is filled by cooking rather than by
        // insertion.
        return slot == 0;
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        this.cookTime = nbt.method_10550("CookTime");
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10569("CookTime", this.cookTime);
    }

    /**
     * Cooks one input item at a time while its result fits in the output slot; progress starts
     * over whenever nothing can be cooked.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, BlockEntityOven entity) {
        // Looks up the furnace recipe matching this inventory, or null when none does.
        class_3861 recipe = world.method_8433().method_8132(class_3956.field_17546, entity, world).orElse(null);
        // An empty result stands for nothing to cook, so a missing recipe falls into the same
        // reset branch below.
        class_1799 result = recipe == null ? class_1799.field_8037 : recipe.method_8116(entity, world.method_30349());
        // Progress resets when there is no result or slot 1 cannot take it, e.g. slot 1 holds 60
        // of a 64-stack and the result is 5.
        if (result.method_7960() || !canOutput(entity.inventory.get(1), result)) {
            // Skips flagging the entity when cookTime is already 0, so an idle oven does not mark
            // itself changed every tick.
            if (entity.cookTime != 0) {
                entity.cookTime = 0;
                entity.method_5431();
            }
            return;
        }
        // Pre-increment: with cookTimeTotal 200 the item finishes on the 200th qualifying tick,
        // when cookTime reaches 200; the microwave's 100 halves that.
        if (++entity.cookTime < entity.cookTimeTotal) return;
        entity.cookTime = 0;
        class_1799 output = entity.inventory.get(1);
        if (output.method_7960()) {
            // An empty output takes the result stack; a non-empty one was already checked by
            // canOutput to combine and have room.
            entity.inventory.set(1, result);
        } else {
            output.method_7933(result.method_7947());
        }
        // One input item is used per finished result, whatever the result's count.
        entity.inventory.get(0).method_7934(1);
        entity.method_5431();
    }

    /**
     * True when the output is empty, or when method_31577 accepts the pair and the sum stays
     * within the output's max count, e.g. 60 + 4 fits 64, 60 + 5 does not.
     */
    private static boolean canOutput(class_1799 output, class_1799 result) {
        if (output.method_7960()) return true;
        return class_1799.method_31577(output, result) && output.method_7947() + result.method_7947() <= output.method_7914();
    }
}
