package bond.thematic.mod.screen.handler;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.block.entity.BlockEntitySuitBench;
import bond.thematic.mod.slot.SuitAltSlot;
import bond.thematic.mod.slot.SuitRecipeOutputSlot;
import bond.thematic.mod.slot.SuitRecipeSlot;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

/**
 * The suit bench: slots 0 to 9 are the recipe inputs (two rows of five), 10 the output and 11 the
 * alt slot holding a main suit, then 27 player slots and 9 hotbar slots. The handler is itself the
 * inventory that SuitRecipe matches against, passing every call to the bench's slots. The output
 * is worked out on the server by SuitBenchComponent whenever the inputs or the selection change.
 */
public class SuitBenchScreenHandler extends class_1703 implements class_1263 {

    /**
     * 10 is both the output index and the exclusive end of the input range in removeStack and
     * quick move.
     */
    public static final int OUTPUT_SLOT = 10;
    public static final int ALT_SLOT = 11;

    private final class_1263 inventory;
    private final class_1657 player;
    private final class_2338 pos;
    private final SuitRecipeOutputSlot outputSlot;
    private final SuitAltSlot altSlot;

    public SuitBenchScreenHandler(int syncId, class_1661 playerInventory) {
        // Client side: the bench's position is not sent, so the origin stands in for it.
        this(syncId, playerInventory, new class_1277(BlockEntitySuitBench.SIZE), class_2338.field_10980);
    }

    public SuitBenchScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_2338 pos) {
        super(ThematicHandlers.SUIT_BENCH_SCREEN_HANDLER, syncId);
        // This throws if the bench's inventory is smaller than SIZE, before any slot is added.
        method_17359(inventory, BlockEntitySuitBench.SIZE);
        this.inventory = inventory;
        this.player = playerInventory.field_7546;
        this.pos = pos;

        // The inputs line up with the recipe previews that SuitBenchScreen draws.
        for (int row = 0; row < 2; ++row) {
            for (int column = 0; column < 5; ++column) {
                // Index column + row * 5 gives slots 0 to 4 on the top row and 5 to 9 below, at x
                // 135 to 207.
                this.method_7621(new SuitRecipeSlot(this, inventory, column + row * 5, 135 + column * 18, 26 + row * 18));
            }
        }
        // The output and alt slots are added straight after the inputs. That keeps handler indexes
        // 0 to 11 equal to inventory indexes, which quick move relies on.
        this.outputSlot = (SuitRecipeOutputSlot) this.method_7621(new SuitRecipeOutputSlot(this, inventory, OUTPUT_SLOT, 247, 35));
        this.altSlot = (SuitAltSlot) this.method_7621(new SuitAltSlot(this, inventory, ALT_SLOT, 113, 35));

        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Player indexes 9 to 35 are the main rows. They become handler slots 12 to 38.
                this.method_7621(new class_1735(playerInventory, column + row * 9 + 9, 116 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            // The hotbar comes last, as handler slots 39 to 47.
            this.method_7621(new class_1735(playerInventory, column, 116 + column * 18, 142));
        }
        // Inputs left in the bench may already match the selected suit.
        this.method_7609(inventory);
    }

    public class_1263 getInventory() {
        return inventory;
    }

    public class_1657 getPlayer() {
        return player;
    }

    public class_2338 blockPos() {
        return pos;
    }

    public class_1735 altSlot() {
        return altSlot;
    }

    /**
     * The main suit in the alt slot, whose alternates the bench lists; null when the slot holds
     * none.
     */
    @Nullable
    public ThematicArmor getAlt() {
        return altSlot.method_7677().method_7909() instanceof ThematicArmor armor ? armor : null;
    }

    /**
     * Takes {@code count} of {@code item} out of the input slots, first slot first.
     */
    public void removeStack(class_1792 item, int count) {
        // The loop stops before OUTPUT_SLOT, so the output and alt suit are never taken. Example:
        // count 5 over stacks of 3 and 4 takes 3, then 2. If the inputs hold too few, the rest is
        // silently left.
        for (int slot = 0; slot < OUTPUT_SLOT && count > 0; ++slot) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7960() || stack.method_7909() != item) continue;
            int taken = Math.min(count, stack.method_7947());
            inventory.method_5434(slot, taken);
            count -= taken;
        }
        // The bench is marked changed once, even when nothing was taken.
        inventory.method_5431();
    }

    @Override
    public void method_7609(class_1263 changed) {
        super.method_7609(changed);
        // Only the server works out the output; the client sees it through slot sync.
        if (!player.method_37908().field_9236) {
            EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(player).handleOutputSlotCheck(this, player.method_37908(), outputSlot);
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 moved = class_1799.field_8037;
        class_1735 source = this.field_7761.get(slot);
        if (source != null && source.method_7681()) {
            class_1799 stack = source.method_7677();
            moved = stack.method_7972();
            if (slot == OUTPUT_SLOT) {
                // Taking the suit goes through the output slot, which uses up the inputs.
                if (!this.method_7616(stack, ALT_SLOT + 1, this.field_7761.size(), true)) return class_1799.field_8037;
                // The inputs are used up only after the suit has found room. The return skips the
                // emptying below.
                source.method_7667(player, moved);
                return moved;
            }
            if (slot <= ALT_SLOT) {
                // The inputs and the alt suit go to the player's slots, 12 to the end.
                if (!this.method_7616(stack, ALT_SLOT + 1, this.field_7761.size(), false)) return class_1799.field_8037;
            } else if (!this.method_7616(stack, ALT_SLOT, ALT_SLOT + 1, false) && !this.method_7616(stack, 0, OUTPUT_SLOT, false)) {
                // Player stacks try the alt slot, then the inputs that accept them.
                return class_1799.field_8037;
            }
            // The else branch marks the slot changed. For the alt and input slots, that also
            // refreshes the selection or output.
            if (stack.method_7960()) {
                source.method_48931(class_1799.field_8037);
            } else {
                source.method_7668();
            }
        }
        // This is a copy of the stack before the move; empty means nothing moved.
        return moved;
    }

    /**
     * Closing leaves the inputs in the bench but drops the shown output, which was never crafted.
     */
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // This goes through this class's close, which empties the output before the bench closes.
        this.method_5432(player);
    }

    // ---- class_1263: every call goes to the bench's slots ----

    @Override
    public int method_5439() {
        return inventory.method_5439();
    }

    @Override
    public boolean method_5442() {
        return inventory.method_5442();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.method_5438(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return inventory.method_5434(slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return inventory.method_5441(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.method_5447(slot, stack);
    }

    @Override
    public void method_5431() {
        inventory.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public void method_5448() {
        inventory.method_5448();
    }

    @Override
    public void method_5432(class_1657 player) {
        // Only the output index is removed. Inputs 0 to 9 and the alt suit stay in the bench.
        inventory.method_5441(OUTPUT_SLOT);
        inventory.method_5432(player);
    }
}
