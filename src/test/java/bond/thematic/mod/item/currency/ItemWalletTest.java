/*
 * Checks the wallet's deposit and withdraw behaviour through its use method, with the wallet held
 * in slot 0. A normal use pulls every money item out of the inventory into the wallet's balance. A
 * sneaking use pays out one hundred, only while the balance holds at least that much and the
 * inventory has room. tearDown clears sneaking and empties the inventory, so the shared player
 * starts clean in every test.
 */
package bond.thematic.mod.item.currency;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bond.thematic.TestGame;
import bond.thematic.mod.item.ThematicServerItems;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ItemWalletTest {
    private final class_3222 player = TestGame.player();
    private final ItemWallet wallet = (ItemWallet) ThematicServerItems.WALLET;

    @AfterEach
    void tearDown() {
        player.method_5660(false);
        player.method_31548().method_5448();
    }

    @Test
    void usingTheWalletBanksTheCashAndSneakingTakesOutAHundred() {
        class_1661 inventory = player.method_31548();
        // Selecting slot 0 puts the wallet in the main hand, which is where use() and getBalance
        // read it from.
        inventory.field_7545 = 0;
        inventory.field_7547.set(0, new class_1799(wallet));
        inventory.field_7547.set(5, new class_1799(ThematicServerItems.HUNDRED, 2));
        inventory.field_7547.set(6, new class_1799(ThematicServerItems.FIVE, 3));
        inventory.field_7547.set(7, new class_1799(class_1802.field_8477, 3));

        use();
        // Two hundreds and three fives make 2×100 + 3×5 = 215. The three stacks of the non-money
        // item are left in the inventory.
        assertEquals(215, wallet.getBalance(player.method_6047()));
        assertEquals(0, inventory.method_18861(ThematicServerItems.HUNDRED) + inventory.method_18861(ThematicServerItems.FIVE));
        assertEquals(3, inventory.method_18861(class_1802.field_8477), "only money goes in");

        player.method_5660(true);
        use();
        // One withdrawal takes 215 down to 115 and puts a single hundred back in the inventory.
        assertEquals(115, wallet.getBalance(player.method_6047()));
        assertEquals(1, inventory.method_18861(ThematicServerItems.HUNDRED));
        use();
        use();
        // The second use takes 115 down to 15. The third use finds less than 100, so the balance
        // and the two hundred-notes stay as they are.
        assertEquals(15, wallet.getBalance(player.method_6047()), "no more than the balance comes out");
        assertEquals(2, inventory.method_18861(ThematicServerItems.HUNDRED));

        // With no room left in the inventory, the money stays in the wallet.
        player.method_5660(false);
        use();
        // Depositing again puts the two hundreds back: 15 + 200 = 215.
        assertEquals(215, wallet.getBalance(player.method_6047()));
        // Fills every slot except the wallet's slot 0 with full stacks, so a withdrawn note would
        // have nowhere to go.
        for (int i = 1; i < inventory.field_7547.size(); i++) inventory.field_7547.set(i, new class_1799(class_1802.field_8620, 64));
        player.method_5660(true);
        use();
        assertEquals(215, wallet.getBalance(player.method_6047()));
    }

    private void use() {
        wallet.method_7836(player.method_51469(), player, class_1268.field_5808);
    }
}
