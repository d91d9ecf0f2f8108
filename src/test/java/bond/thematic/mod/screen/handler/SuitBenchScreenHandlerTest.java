/*
 * Checks the bench's screen handler against the shipped steve recipe: which items each slot
 * accepts, how shift-clicks move ingots in and out, when the output shows a suit and what closing
 * the screen keeps. openTheBench places a bench at POS, uses it and takes the player's open
 * handler, so each test works on a live handler tied to the block entity. The suit choice goes
 * through the mod's network as a C2SSelectBench packet from the client, and the assertion straight
 * after the send shows the server's block entity already holds it. tearDown undoes all of this: it
 * resets the selection, closes the handler, removes the block, discards item entities near it and
 * empties the inventory.
 */
package bond.thematic.mod.screen.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SSelectBench;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.block.entity.BlockEntitySuitBench;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The suit bench crafting a suit from the recipe the mod ships (data/thematic/recipes/steve.json). */
class SuitBenchScreenHandlerTest {
    private static final class_2338 POS = new class_2338(3004, 64, 3000);
    private static final class_2960 STEVE = new class_2960("thematic", "steve");

    private class_3222 player;
    private class_3218 world;
    private class_1792 steel;
    private SuitBenchScreenHandler handler;

    @BeforeEach
    void openTheBench() {
        TestGame.game();
        player = TestGame.player();
        world = player.method_51469();
        // Steel is looked up in the item registry by its id.
        steel = class_7923.field_41178.method_10223(new class_2960("thematic", "steel_ingot"));
        world.method_8501(POS, BlockRegistry.SUIT_BENCH.method_9564());
        class_2680 state = world.method_8320(POS);
        state.method_26204().method_9534(state, world, POS, player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false));
        // assertInstanceOf both checks the player's open handler and casts it.
        handler = assertInstanceOf(SuitBenchScreenHandler.class, player.field_7512);
    }

    @AfterEach
    void tearDown() {
        EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(player).setSelectedSuit(new class_2960("thematic", "superman"));
        handler.method_7595(player);
        player.field_7512 = player.field_7498;
        TestGame.client().method_1507(null);
        world.method_8501(POS, class_2246.field_10124.method_9564());
        // Takes the bench's block box grown by 2 on every side and discards every item entity
        // inside it.
        for (class_1297 drop : world.method_8390(class_1542.class, new class_238(POS).method_1014(2), e -> true)) drop.method_31472();
        player.method_31548().method_5448();
    }

    @Test
    void choosingSteveAndShiftClickingTheIngotsInCraftsTheSuit() {
        // The screen's list sends the choice to the server.
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(STEVE, false));
        // By the time send returns, the server-side block entity already holds the choice.
        assertEquals(STEVE, ((BlockEntitySuitBench) world.method_8321(POS)).getSelectedSuit());

        // Index 9 of the main inventory is the first slot after the nine hotbar slots.
        player.method_31548().field_7547.set(9, new class_1799(steel, 5));
        // Handler slot 12 holds that inventory stack, as the ingots arriving in input 0 below
        // show; the shift-click moves all 5 of them.
        handler.method_7601(player, 12);
        assertEquals(5, handler.method_5438(0).method_7947(), "the ingots go into the first input");
        // The output slot now shows an item whose registry id is steve.
        class_1792 suit = handler.method_5438(SuitBenchScreenHandler.OUTPUT_SLOT).method_7909();
        assertEquals(STEVE, class_7923.field_41178.method_10221(suit));

        // Shift-clicking the output hands the suit over and uses up four ingots.
        handler.method_7601(player, SuitBenchScreenHandler.OUTPUT_SLOT);
        assertEquals(1, player.method_31548().method_18861(suit));
        // Taking the suit used 4 of the 5 ingots, leaving 1, which is below the 4 the recipe
        // needs.
        assertEquals(1, handler.method_5438(0).method_7947());
        assertTrue(handler.method_5438(SuitBenchScreenHandler.OUTPUT_SLOT).method_7960(), "one ingot is too few for another");
    }

    @Test
    void theBenchTakesOnlyWhatTheChosenRecipeAsksForAndShowsNothingUntilItIsMet() {
        // With no recipe under the chosen id, no input slot takes anything.
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(new class_2960("thematic", "no_such_suit"), false));
        assertFalse(handler.field_7761.get(0).method_7680(new class_1799(steel)));

        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(STEVE, false));
        assertFalse(handler.field_7761.get(0).method_7680(new class_1799(class_1802.field_8477)), "the first slot wants steel");
        assertFalse(handler.field_7761.get(SuitBenchScreenHandler.ALT_SLOT).method_7680(new class_1799(steel)), "the alt slot holds suits only");
        assertFalse(handler.field_7761.get(SuitBenchScreenHandler.OUTPUT_SLOT).method_7680(new class_1799(steel)));

        player.method_31548().field_7547.set(9, new class_1799(steel, 3));
        // Shift-clicks all 3 ingots from inventory index 9 into input 0; the recipe needs 4, so
        // the output stays empty.
        handler.method_7601(player, 12);
        assertEquals(3, handler.method_5438(0).method_7947());
        assertTrue(handler.method_5438(SuitBenchScreenHandler.OUTPUT_SLOT).method_7960(), "three ingots are too few");

        // Shift-clicking an input gives it back to the player.
        handler.method_7601(player, 0);
        assertTrue(handler.method_5438(0).method_7960());
        assertEquals(3, player.method_31548().method_18861(steel));

        // Closing the screen with a suit shown leaves the ingots in the bench but takes the uncrafted suit away.
        player.method_31548().field_7547.set(9, new class_1799(steel, 4));
        // Four ingots meet the recipe, so the output fills.
        handler.method_7601(player, 12);
        assertFalse(handler.method_5438(SuitBenchScreenHandler.OUTPUT_SLOT).method_7960());
        // Closing empties only the output; input 0 keeps its 4 ingots, whereas taking the suit
        // would have used them up.
        handler.method_7595(player);
        assertTrue(handler.method_5438(SuitBenchScreenHandler.OUTPUT_SLOT).method_7960());
        assertEquals(4, handler.method_5438(0).method_7947());
    }
}
