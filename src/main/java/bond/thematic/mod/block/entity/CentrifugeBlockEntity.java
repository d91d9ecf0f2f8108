/*
 * Runs a four-slot centrifuge in which three input slots (0–2) feed one output slot (3). On each
 * tick, tick looks up a CENTRIFUGING recipe against this inventory and advances processTime while
 * canCraft says the result fits. When processTime reaches processTimeTotal it calls craft, which
 * fills slot 3 and takes one item from each occupied input. Writing a different item into an input
 * slot through method_5447 restarts the count and recomputes the total from the recipe.
 * propertyDelegate exposes both counters to CentrifugeScreenHandler, and the same counters and
 * slots are saved to and loaded from NBT.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.registries.recipe.CentrifugeRecipe;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.CentrifugeScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1662;
import net.minecraft.class_1703;
import net.minecraft.class_1737;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CentrifugeBlockEntity extends class_2586 implements GeoBlockEntity, class_3908, class_1278, class_1737 {
    /**
     * Fallback total in ticks that getProcessTime returns when no recipe matches the current
     * inputs.
     */
    private static final Integer DEFAULT_PROCESS_TIME = 300;
    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Slots 0–2 are inputs and slot 3 is the output. These indices are hard-coded in the side
     * tables, method_5447, canCraft and craft, so resizing this list means updating all of them.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(4, class_1799.field_8037);
    private static final int[] INPUT_SLOTS = new int[]{0, 1, 2};
    private static final int[] OUTPUT_SLOTS = new int[]{3};
    /**
     * Counts ticks up toward processTimeTotal. tick clears it whenever crafting is not possible,
     * so progress is lost rather than paused.
     */
    public int processTime;
    public int processTimeTotal;
    /**
     * Index 0 is processTime and index 1 is processTimeTotal. Any other index reads as 0 and
     * writes to it are ignored, and method_17389 reports the two entries.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> CentrifugeBlockEntity.this.processTime;
                case 1 -> CentrifugeBlockEntity.this.processTimeTotal;
                default -> 0;
            };
        }
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> CentrifugeBlockEntity.this.processTime = value;
                case 1 -> CentrifugeBlockEntity.this.processTimeTotal = value;
            }
        }
        public int method_17389() { return 2; }
    };
    public CentrifugeBlockEntity(class_2338 pos, class_2680 state) { super(ThematicBlockEntities.CENTRIFUGE, pos, state); }
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) { }
    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return this.animatableInstanceCache; }
    @Override public class_2561 method_5476() { return class_2561.method_43471("container.centrifuge"); }
    @Nullable @Override public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) { return new CentrifugeScreenHandler(syncId, playerInventory, this, this.propertyDelegate); }
    /**
     * The field_11033 side sees only the output slot; every other side sees the three input slots.
     */
    @Override public int[] method_5494(class_2350 side) { return side == class_2350.field_11033 ? OUTPUT_SLOTS : INPUT_SLOTS; }
    /**
     * A null direction passes the side test, so only the slot index limits it; the stack itself is
     * not checked.
     */
    @Override public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) { return dir != class_2350.field_11033 && slot < 3; }
    /**
     * Extraction is limited to the output slot but allowed from any side that exposes it.
     */
    @Override public boolean method_5493(int slot, class_1799 stack, class_2350 dir) { return slot == 3; }
    @Override public int method_5439() { return this.inventory.size(); }
    @Override public boolean method_5442() {
        for (class_1799 stack : this.inventory) { if (!stack.method_7960()) return false; }
        return true;
    }
    @Override public class_1799 method_5438(int slot) { return this.inventory.get(slot); }
    @Override public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(this.inventory, slot, amount); }
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(this.inventory, slot); }
    @Override public void method_5447(int slot, class_1799 stack) {
        class_1799 itemStack = this.inventory.get(slot);
        // Computed before the slot is overwritten. An empty incoming stack counts as a different
        // item, so clearing an input slot also restarts the timer.
        boolean sameItem = !stack.method_7960() && class_1799.method_31577(itemStack, stack);
        this.inventory.set(slot, stack);
        // The clamp acts on the stack object just stored, so the slot never holds more than
        // method_5444 allows.
        if (stack.method_7947() > this.method_5444()) stack.method_7939(this.method_5444());
        // Only input slots reset progress, and only when the item changes; topping up with the
        // same item keeps the running count.
        if (slot < 3 && !sameItem) {
            this.processTimeTotal = getProcessTime(this.field_11863, this);
            this.processTime = 0;
            this.method_5431();
        }
    }
    private static int getProcessTime(class_1937 world, CentrifugeBlockEntity entity) {
        // Matches against this entity's current slots, so the total follows whatever inputs are
        // present at call time.
        return world.method_8433().method_8132(Thematic.CENTRIFUGING, entity, world).map(CentrifugeRecipe::getProcessTime).orElse(DEFAULT_PROCESS_TIME);
    }
    @Override public boolean method_5443(class_1657 player) {
        // Rejects the player once the block entity at this position is no longer this instance.
        // Otherwise the player's measure from the block's centre, found by adding 0.5 on each
        // axis, must be at most 64.0.
        if (this.field_11863.method_8321(this.field_11867) != this) return false;
        return player.method_5649((double) this.field_11867.method_10263() + 0.5, (double) this.field_11867.method_10264() + 0.5, (double) this.field_11867.method_10260() + 0.5) <= 64.0;
    }
    public boolean method_5437(int slot, class_1799 stack) { return slot < 3; }
    public void method_5448() { inventory.clear(); }
    public void method_7683(class_1662 finder) { for (class_1799 stack : this.inventory) finder.method_7400(stack); }
    @Override public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // A fresh list is built first so that slots missing from the tag end up as field_8037
        // instead of keeping earlier contents.
        this.inventory = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        class_1262.method_5429(nbt, this.inventory);
        this.processTime = nbt.method_10568("ProcessTime");
        this.processTimeTotal = nbt.method_10568("ProcessTimeTotal");
    }
    @Override protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Both counters are written as shorts, so they only read back unchanged while they stay
        // within the short range.
        nbt.method_10575("ProcessTime", (short) this.processTime);
        nbt.method_10575("ProcessTimeTotal", (short) this.processTimeTotal);
        class_1262.method_5426(nbt, this.inventory);
    }
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, CentrifugeBlockEntity entity) {
        boolean dirty = false;
        // The recipe is looked up again on every tick rather than cached.
        CentrifugeRecipe recipe = world.method_8433().method_8132(Thematic.CENTRIFUGING, entity, world).orElse(null);
        if (recipe != null && canCraft(world, entity.inventory, recipe, entity.method_5444())) {
            entity.processTime++;
            // With processTimeTotal at 300, the craft happens on the 300th consecutive tick. The
            // new total is computed before craft consumes the inputs.
            if (entity.processTime >= entity.processTimeTotal) {
                entity.processTime = 0;
                entity.processTimeTotal = getProcessTime(world, entity);
                craft(world, entity.inventory, recipe);
                dirty = true;
            }
        } else {
            // Any tick without a matching recipe whose result fits drops progress to zero; this
            // branch does not call method_5431.
            entity.processTime = 0;
        }
        // Only a completed craft marks the entity changed; plain progress ticks do not.
        if (dirty) entity.method_5431();
    }
    private static boolean canCraft(class_1937 world, class_2371<class_1799> inventory, @Nullable CentrifugeRecipe recipe, int maxCount) {
        if (recipe == null) return false;
        class_1799 recipeOutput = recipe.method_8110(world.method_30349());
        if (recipeOutput.method_7960()) return false;
        class_1799 outputSlot = inventory.get(3);
        if (outputSlot.method_7960()) return true;
        if (!class_1799.method_31577(outputSlot, recipeOutput)) return false;
        // Example: the output holds 60, the recipe yields 5, and the limit is 64 from both
        // maxCount and the stack's own method_7914. Since 65 > 64, crafting stops until slot 3 is
        // emptied.
        return outputSlot.method_7947() + recipeOutput.method_7947() <= Math.min(maxCount, outputSlot.method_7914());
    }
    private static void craft(class_1937 world, class_2371<class_1799> inventory, @Nullable CentrifugeRecipe recipe) {
        if (recipe == null) return;
        class_1799 recipeOutput = recipe.method_8110(world.method_30349());
        class_1799 outputSlot = inventory.get(3);
        // An empty output slot gets method_7972 of the result. Otherwise the existing stack grows
        // by the result count when method_7984 accepts the pair.
        if (outputSlot.method_7960()) inventory.set(3, recipeOutput.method_7972());
        else if (class_1799.method_7984(outputSlot, recipeOutput)) outputSlot.method_7933(recipeOutput.method_7947());
        // One item leaves every occupied input slot whatever the recipe specifies; for example,
        // inputs of 3, 1 and 0 become 2, 0 and 0.
        for (int i = 0; i < 3; i++) {
            if (!inventory.get(i).method_7960()) inventory.get(i).method_7934(1);
        }
    }
}
