/*
 * Keeps a cash balance as an integer "amount" in the wallet stack's NBT and converts it to and
 * from currency items in the player's main inventory. On the server, right-click deposits every
 * ItemCurrency stack in the main inventory, adding each item's getAmount to the balance, and sneak
 * right-click withdraws 100. A withdrawal deducts the balance first, breaks the sum into
 * denomination items from largest to smallest, places them with customInsertStack, and deposits
 * back any that did not fit. While the wallet is held in the main hand, its balance shows on the
 * action bar every tick.
 */
package bond.thematic.mod.item.currency;

import bond.thematic.api.registries.item.ItemCurrency;
import bond.thematic.mod.item.ThematicServerItems;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class ItemWallet extends class_1792 {

    /**
     * Set to whole dollars in the constructor, so a balance of 1275 prints as $1,275.
     */
    private final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

    public ItemWallet() {
        super(new FabricItemSettings().maxCount(1));
        currencyFormat.setMaximumFractionDigits(0);
        currencyFormat.setMinimumFractionDigits(0);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);

        // Balance changes happen only on the server side; both sides return the same stack, with a
        // result built from whether the world is client-side.
        if (!world.field_9236) {
            if (player.method_5715()) {
                withdrawalBalance(player, itemStack, 100);
            } else {
                // Passing the main-inventory list itself lets storeBalance count every currency
                // stack there; the returned compound is then written back onto the wallet.
                class_2487 compound = storeBalance(player, itemStack, player.method_31548().field_7547);
                itemStack.method_7980(compound);
            }
        }

        return class_1271.method_29237(itemStack, world.method_8608());
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        // The identity check (==) limits the display to this exact stack in the main hand, not an
        // equal copy elsewhere, and it runs every tick; reading the balance can add default keys
        // to a stack that has none.
        if (entity instanceof class_1657 player
                && player.method_6118(class_1304.field_6173) == stack) {
            String formattedMoney = currencyFormat.format(getBalance(stack));
            player.method_7353(class_2561.method_30163(formattedMoney), true);
        }
    }

    /**
     * Places copies of insertStack's items into the main inventory and returns whatever would not
     * fit; insertStack is only copied, never shrunk. Compatible existing stacks are topped up
     * first, then empty slots get new stacks of at most the max stack size. Example: inserting one
     * item when a matching stack holds 63 of 64 grows that stack to 64 and returns an empty list.
     */
    public List<class_1799> customInsertStack(class_1657 player, class_1799 insertStack) {
        // Treat a null stack as empty
        if (insertStack == null) {
            insertStack = class_1799.field_8037;
        }

        if (insertStack.method_7960()) {
            return Collections.emptyList();
        }

        List<class_1799> remainingItems = new ArrayList<>();

        // First, try to stack with existing items
        int remainingCount = insertStack.method_7947();
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack == null) {
                stack = class_1799.field_8037;
            }
            // Skip empty slots or incompatible items
            if (stack.method_7960() || !class_1799.method_31577(stack, insertStack)) {
                continue;
            }

            // Room left in this stack, capped by what is still to place; a full stack gives 0 and
            // leaves the stack unchanged.
            int insertableAmount = Math.min(stack.method_7914() - stack.method_7947(), remainingCount);
            stack.method_7933(insertableAmount);
            remainingCount -= insertableAmount;

            if (remainingCount == 0) {
                break;
            }
        }

        // If there are remaining items, add them to empty slots
        while (remainingCount > 0) {
            int emptySlot = -1;
            // Each pass rescans from slot 0; the slot filled on the previous pass is no longer
            // empty, so this finds a later one.
            for (int i = 0; i < player.method_31548().field_7547.size(); i++) {
                if (player.method_31548().field_7547.get(i).method_7960()) {
                    emptySlot = i;
                    break;
                }
            }

            // If no empty slots were found, return the remaining items
            if (emptySlot == -1) {
                // With no free slot left, the leftover count is returned as a single copied stack
                // for the caller to handle.
                class_1799 remainingStack = insertStack.method_7972();
                remainingStack.method_7939(remainingCount);
                remainingItems.add(remainingStack);
                break;
            }

            // Insert a new item stack in the empty slot
            class_1799 newStack = insertStack.method_7972();
            int toInsertCount = Math.min(newStack.method_7914(), remainingCount);
            newStack.method_7939(toInsertCount);
            player.method_31548().field_7547.set(emptySlot, newStack);

            remainingCount -= toInsertCount;
        }
        return remainingItems;
    }

    /**
     * Does nothing when the amount is more than the stored balance; otherwise it deducts the
     * amount and pays it out as currency items.
     */
    public void withdrawalBalance(class_1657 playerEntity, class_1799 wallet, int withdrawalAmount) {
        ArrayList<class_1799> failedWithdrawalItems = new ArrayList<>();
        ArrayList<class_1799> withdrawalItems = new ArrayList<>();
        class_2487 compound = wallet.method_7948();
        int balance = 0;

        if (!compound.method_10545("amount")) {
            compound.method_10569("amount", 0);
        }
        if (!compound.method_10545("withdrawalAmount)")) {
            compound.method_10569("withdrawalAmount", 1);
        }
        balance = compound.method_10550("amount");

        if (withdrawalAmount > balance) {
            return;
        }

        // The balance is lowered before any item is handed out; items that later fail to fit are
        // credited back through storeBalance at the end.
        balance = balance - withdrawalAmount;
        compound.method_10569("amount", balance);
        wallet.method_7980(compound);

        // Greedy breakdown from the largest denomination down, one single-item stack per unit:
        // 1275 becomes one LEXCOIN, two HUNDRED, one FIFTY, one TWENTY and one FIVE, and the
        // default 100 becomes one HUNDRED.
        while (withdrawalAmount >= 50000) {
            withdrawalItems.add(new class_1799(ThematicServerItems.WAYNE_COIN));
            withdrawalAmount = withdrawalAmount - 50000;
        }

        while (withdrawalAmount >= 10000) {
            withdrawalItems.add(new class_1799(ThematicServerItems.QUEEN_COIN));
            withdrawalAmount = withdrawalAmount - 10000;
        }

        while (withdrawalAmount >= 1000) {
            withdrawalItems.add(new class_1799(ThematicServerItems.LEXCOIN));
            withdrawalAmount = withdrawalAmount - 1000;
        }

        while (withdrawalAmount >= 100) {
            withdrawalItems.add(new class_1799(ThematicServerItems.HUNDRED));
            withdrawalAmount = withdrawalAmount - 100;
        }

        while (withdrawalAmount >= 50) {
            withdrawalItems.add(new class_1799(ThematicServerItems.FIFTY));
            withdrawalAmount = withdrawalAmount - 50;
        }

        while (withdrawalAmount >= 20) {
            withdrawalItems.add(new class_1799(ThematicServerItems.TWENTY));
            withdrawalAmount = withdrawalAmount - 20;
        }

        while (withdrawalAmount >= 10) {
            withdrawalItems.add(new class_1799(ThematicServerItems.TEN));
            withdrawalAmount = withdrawalAmount - 10;
        }

        while (withdrawalAmount >= 5) {
            withdrawalItems.add(new class_1799(ThematicServerItems.FIVE));
            withdrawalAmount = withdrawalAmount - 5;
        }

        while (withdrawalAmount >= 1) {
            withdrawalItems.add(new class_1799(ThematicServerItems.ONE));
            withdrawalAmount--;
        }

        // Each single-item stack is inserted on its own, so leftovers collect as one-item stacks.
        for (class_1799 itemStack : withdrawalItems) {
            List<class_1799> itemStacks = customInsertStack(playerEntity, itemStack);
            failedWithdrawalItems.addAll(itemStacks);
        }
        // Leftovers are deposited again by their value, which restores their share of the deducted
        // balance; the compound this returns is not used here.
        storeBalance(playerEntity, wallet, failedWithdrawalItems);
    }

    /**
     * Adds the value of every ItemCurrency item in toAdd to the stored amount and calls the
     * inventory's method_7378 with each such stack, skipping non-currency items. A missing amount
     * starts at 0, and the caller decides whether to write the returned compound back.
     */
    public class_2487 storeBalance(class_1657 playerEntity, class_1799 wallet, List<class_1799> toAdd) {
        class_2487 compound = wallet.method_7948();
        int balance = 0;

        if (!compound.method_10545("amount")) {
            compound.method_10569("amount", 0);
            compound.method_10569("withdrawalAmount", 1);
        }

        balance = compound.method_10550("amount");

        // Walks a copy, so changes made to the inventory inside the loop cannot alter the list
        // being iterated when toAdd is the inventory's own list.
        for (class_1799 addItem : new ArrayList<>(toAdd)) {
            if (addItem.method_7909() instanceof ItemCurrency currency) {
                // Value is counted per item, so a stack of 3 items worth 20 each adds 60.
                for (int i = 0; i < addItem.method_7947(); i++) {
                    balance = balance + currency.getAmount();
                    playerEntity.method_31548().method_7378(addItem);
                }
            }
        }

        compound.method_10569("amount", balance);
        return compound;
    }

    /**
     * Reads the amount, first writing default keys into a stack that has none, so even a read can
     * change the stack's NBT.
     */
    public int getBalance(class_1799 itemStack) {
        class_2487 compound = itemStack.method_7948();
        if (!compound.method_10545("amount")) {
            compound.method_10569("amount", 0);
            compound.method_10569("withdrawalAmount", 1);
        }
        return compound.method_10550("amount");
    }

    /**
     * Adds three fixed gray hint lines after whatever the superclass adds.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        tooltip.add(class_2561.method_30163("Right click to deposit all of your cash.")
                .method_27661()
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_30163("Shift + Right click to withdrawal $100.")
                .method_27661()
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_30163("Type /withdrawal <amount> to withdrawal money.")
                .method_27661()
                .method_27692(class_124.field_1080));

    }
}
