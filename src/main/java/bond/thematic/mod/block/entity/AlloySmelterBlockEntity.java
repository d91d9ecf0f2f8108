/*
 * Runs a fuel-burning smelter with two ingredient slots (0 and 1), a fuel slot (2) and an output
 * slot (3). Each tick, tick burns fuel, advances cookTime and, when cookTime reaches
 * cookTimeTotal, crafts the alloy recipe that the recipe manager matches against this inventory.
 * The four timers reach the screen handler through propertyDelegate and are saved as shorts in
 * NBT. Putting a different stack in an ingredient slot resets cooking. The block's LIT property
 * changes only when burning starts or stops.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.registries.recipe.AlloySmelterRecipe;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.AlloySmelterBlock;
import bond.thematic.mod.screen.handler.AlloySmelterScreenHandler;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1662;
import net.minecraft.class_1703;
import net.minecraft.class_1737;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

/**
 * The recipe lookups in getCookTime and tick pass this entity as the inventory to match, so a
 * recipe sees the four slots directly.
 */
public class AlloySmelterBlockEntity extends class_2586 implements class_3908, class_1278, class_1737 {
    /**
     * Slots 0 and 1 hold ingredients, 2 holds fuel and 3 holds the result. method_11014 builds a
     * new list instead of clearing this one.
     */
    private class_2371<class_1799> inventory;
    private final static int[] TOP_SLOTS = new int[]{0, 1};
    private final static int[] BOTTOM_SLOTS = new int[]{3};
    private final static int[] SIDE_SLOTS = new int[]{2};
    private static final int[] FUEL_SLOTS = new int[]{2};
    /**
     * burnTime counts down once per tick from fuelTime, the burn length of the fuel item. cookTime
     * counts up to cookTimeTotal. burnTime, cookTime and cookTimeTotal are written as shorts, so
     * they only survive a save within the short range.
     */
    public int burnTime, fuelTime, cookTime, cookTimeTotal;
    /**
     * Indexes 0 to 3 map to burnTime, fuelTime, cookTime and cookTimeTotal in that order, and the
     * screen handler reads and writes the fields through these indexes. Unknown indexes read as 0,
     * and writes to them are ignored.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            switch (index) {
                case 0:
                    return burnTime;
                case 1:
                    return fuelTime;
                case 2:
                    return cookTime;
                case 3:
                    return cookTimeTotal;
                default:
                    return 0;
            }
        }

        @Override
        public void method_17391(int slot, int value) {
            switch (slot) {
                case 0:
                    burnTime = value;
                    break;
                case 1:
                    fuelTime = value;
                    break;
                case 2:
                    cookTime = value;
                    break;
                case 3:
                    cookTimeTotal = value;
                    break;
            }
        }

        @Override
        public int method_17389() {
            // Four, one for each case handled above.
            return 4;
        }
    };


    public AlloySmelterBlockEntity(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.ALLOY_SMELTER_BLOCK_ENTITY, pos, state);
        this.inventory = class_2371.method_10213(4, class_1799.field_8037);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.alloy_smelter");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new AlloySmelterScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }

    /**
     * Returns a fixed array per face: one face reaches output slot 3, another reaches ingredient
     * slots 0 and 1, and every other face reaches fuel slot 2.
     */
    public int[] method_5494(class_2350 side) {
        if (side == class_2350.field_11033)
            return BOTTOM_SLOTS;
        else if (side == class_2350.field_11036)
            return TOP_SLOTS;
        else
            return SIDE_SLOTS;
    }

    /**
     * Insertion from any face follows method_5437. Slot 3 refuses everything, and slot 2 takes
     * only registered fuel.
     */
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        return this.method_5437(slot, stack);
    }

    /**
     * Extraction is allowed in every direction. Only method_5494 limits which slots a face can
     * reach.
     */
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return true;
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960())
                return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(this.inventory, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(this.inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // A null stack is stored as the empty stack, so later reads of the slot do not get null.
        if (stack == null) stack = class_1799.field_8037;
        class_1799 itemStack = this.inventory.get(slot);
        if (itemStack == null) itemStack = class_1799.field_8037;
        // bl is true when both stacks are non-empty and method_31577 counts them as equal, e.g.
        // when an ingredient is topped up. In that case cooking progress is kept.
        boolean bl = !stack.method_7960() && !itemStack.method_7960() && class_1799.method_31577(itemStack, stack);
        this.inventory.set(slot, stack);
        // The count is trimmed after the stack is stored in the list, so the slot holds the
        // trimmed stack.
        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }

        // A different ingredient restarts cooking: the total is looked up again for the new
        // contents and progress drops to 0. Changes to slots 2 and 3 never reach this reset.
        if ((slot == 0 || slot == 1) && !bl) {
            this.cookTimeTotal = getCookTime(this.field_11863, this);
            this.cookTime = 0;
            this.method_5431();
        }
    }

    private static int getCookTime(class_1937 world, AlloySmelterBlockEntity entity) {
        // Takes the cook time of the first alloy recipe that matches this inventory, or 200 ticks
        // when none matches.
        return world.method_8433().method_8132(Thematic.ALLOY_SMELTING, entity, world).map(AlloySmelterRecipe::getCookTime).orElse(200);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Refuses any player once another block entity occupies this position. Otherwise the
        // player must be within 8 blocks of the block centre, since 64 is compared against a
        // squared distance.
        if (this.field_11863.method_8321(this.field_11867) != this)
            return false;
        else
            return player.method_5649((double) this.field_11867.method_10263() + 0.5D, (double) this.field_11867.method_10264() + 0.5D,
                    (double) this.field_11867.method_10260() + 0.5D) <= 64.0D;
    }

    public boolean method_5437(int slot, class_1799 stack) {
        // Slot 3 is output only. Slot 2 takes an item only if the Fabric fuel registry gives it a
        // positive burn time, so an item with no entry (null) is rejected. Slots 0 and 1 take
        // anything.
        if (slot == 3) return false;
        if (slot == 2) return FuelRegistry.INSTANCE.get(stack.method_7909()) != null &&
                FuelRegistry.INSTANCE.get(stack.method_7909()) > 0;
        else
            return true;
    }

    @Override
    public void method_5448() {
        this.inventory.clear();
    }

    @Override
    public void method_7683(class_1662 finder) {
        for (class_1799 itemStack : this.inventory)
            finder.method_7400(itemStack);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // The list is rebuilt at full size before loading, so slots missing from the tag end up
        // empty instead of keeping old stacks.
        this.inventory = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        class_1262.method_5429(nbt, this.inventory);
        this.burnTime = nbt.method_10568("BurnTime");
        this.cookTime = nbt.method_10568("CookTime");
        this.cookTimeTotal = nbt.method_10568("CookTimeTotal");
        // fuelTime is not saved. It is recomputed from the fuel now in slot 2, e.g. 0 when that
        // slot is empty, even if a burn is still running.
        this.fuelTime = this.getFuelTime(this.inventory.get(2));
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10575("BurnTime", (short) this.burnTime);
        nbt.method_10575("CookTime", (short) this.cookTime);
        nbt.method_10575("CookTimeTotal", (short) this.cookTimeTotal);
        class_1262.method_5426(nbt, this.inventory);
    }

    private boolean isBurning() {
        return this.burnTime > 0;
    }

    /**
     * Returns 0 for an empty stack or for an item the registry does not list.
     */
    private int getFuelTime(class_1799 stack) {
        if (stack.method_7960()) {
            return 0;
        } else {
            class_1792 item = stack.method_7909();
            Integer fuel = FuelRegistry.INSTANCE.get(item);
            return fuel == null ? 0 : fuel;

        }
    }

    /**
     * Each tick runs in a fixed order: burn down one tick, decide whether to light new fuel,
     * advance or reset cooking, then sync LIT. With burnTime at 1, the decrement makes it 0, so if
     * a craft is still possible a new fuel item is used in the same tick and cooking does not
     * pause.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, AlloySmelterBlockEntity entity) {
        boolean wasBurning = entity.isBurning();
        boolean dirty = false;
        if (entity.isBurning()) --entity.burnTime;
        class_1799 fuelStack = entity.inventory.get(2);
        boolean hasInput = !entity.inventory.get(0).method_7960() || !entity.inventory.get(1).method_7960();
        // With no burn left and either no fuel or no ingredients, progress falls by 2 per tick,
        // clamped to 0..cookTimeTotal, rather than dropping at once. For example, cookTime 5
        // becomes 3, then 1, then 0.
        if (!entity.isBurning() && (fuelStack.method_7960() || !hasInput)) {
            if (!entity.isBurning() && entity.cookTime > 0)
                entity.cookTime = class_3532.method_15340(entity.cookTime - 2, 0, entity.cookTimeTotal);
        } else {
            AlloySmelterRecipe recipe = world.method_8433().method_8132(Thematic.ALLOY_SMELTING, entity, world).orElse(null);
            // The inventory's stack limit, which canCraft uses to cap the output stack.
            int currentMaxCount = entity.method_5444();
            // Fuel is lit only when a craft is possible, so no fuel is consumed without a matching
            // recipe or with a full output slot.
            if (!entity.isBurning() && canCraft(world, entity.inventory, recipe, currentMaxCount)) {
                entity.burnTime = entity.getFuelTime(fuelStack);
                entity.fuelTime = entity.burnTime;
                if (entity.isBurning()) {
                    dirty = true;

                    // One fuel item is used. When the last one goes, slot 2 receives the item's
                    // recipe remainder (for example a bucket from a lava bucket), or becomes empty
                    // if there is none.
                    if (!fuelStack.method_7960()) {
                        class_1792 item = fuelStack.method_7909();
                        fuelStack.method_7934(1);
                        if (fuelStack.method_7960()) {
                            class_1792 recipeRemainder = item.method_7858();
                            entity.inventory.set(2, recipeRemainder == null ? class_1799.field_8037 : new class_1799(recipeRemainder));
                        }
                    }
                }
            }
            if (entity.isBurning() && canCraft(world, entity.inventory, recipe, currentMaxCount)) {
                ++entity.cookTime;
                // When progress reaches the total, it restarts at 0. The next total is looked up
                // before craft removes ingredients, so it reflects the contents before this craft.
                if (entity.cookTime == entity.cookTimeTotal) {
                    entity.cookTime = 0;
                    entity.cookTimeTotal = getCookTime(world, entity);
                    craft(world, entity.inventory, recipe);
                    dirty = true;
                }
            } else {
                // Without burn or a craftable recipe, progress drops straight to 0.
                entity.cookTime = 0;
            }
        }

        // The block state is written only when burning starts or stops. Flag 3 both notifies
        // neighbours and sends the change to clients.
        if (wasBurning != entity.isBurning()) {
            dirty = true;
            state = state.method_11657(AlloySmelterBlock.LIT, entity.isBurning());
            world.method_8652(pos, state, 3);
        }
        if (dirty) entity.method_5431();
    }

    /**
     * Requires a recipe, at least one non-empty ingredient slot and a non-empty result. An empty
     * output slot always accepts. Otherwise the result must match slot 3 by method_7984 and fit:
     * 60 in slot 3 plus a result of 4 makes 64, which is allowed when both limits are 64, while a
     * result of 5 is refused.
     */
    private static boolean canCraft(class_1937 world, class_2371<class_1799> inventory,
                                    @Nullable AlloySmelterRecipe recipe, int maxCount) {
        if (recipe == null) return false;
        else {
            if (inventory.get(0).method_7960() && inventory.get(1).method_7960()) return false;
            else {
                class_1799 recipeOutput = recipe.method_8110(world.method_30349());
                if (recipeOutput.method_7960()) return false;
                class_1799 outputSlot = inventory.get(3);
                if (outputSlot.method_7960()) return true;
                if (!class_1799.method_7984(outputSlot, recipeOutput)) return false;
                // The whole result must fit, since a craft adds all of it.
                else return outputSlot.method_7947() + recipeOutput.method_7947() <= Math.min(maxCount, outputSlot.method_7914());
            }
        }
    }

    /**
     * Checks canCraft again with a fixed limit of 64 instead of the inventory's limit. It then
     * fills an empty slot 3 with the result or grows a matching stack by the result count. One
     * item is taken from each ingredient slot.
     */
    private static void craft(class_1937 world, class_2371<class_1799> inventory, @Nullable AlloySmelterRecipe recipe) {
        if (recipe != null && canCraft(world, inventory, recipe, 64)) {
            class_1799 recipeOutput = recipe.method_8110(world.method_30349());
            class_1799 outputSlot = inventory.get(3);
            if (outputSlot.method_7960()) {
                inventory.set(3, recipeOutput.method_7972());
            } else if (class_1799.method_7984(outputSlot, recipeOutput)) {
                outputSlot.method_7933(recipeOutput.method_7947());
            }
            inventory.get(0).method_7934(1);
            inventory.get(1).method_7934(1);
        }
    }
}
