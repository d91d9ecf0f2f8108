/*
 * Places each processing machine at one fixed spot, feeds it and ticks the game, then checks its
 * slots. A machine is fed by shift-clicks in its screen, direct slot writes, the player's hand or
 * a hopper-like feed. setUp saves the player's place and look, moves the player next to the spot,
 * and replaces the server's recipes with three test recipes read by the mod's serializers.
 * tearDown puts the player back and clears the block, nearby drops, the inventory and any open
 * screen. It then reloads the game's data so the shipped recipes return. The last test reloads
 * those shipped recipes first, to check them through the hopper feed.
 */
package bond.thematic.mod.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.recipe.ThematicRecipes;
import bond.thematic.mod.block.AlloySmelterBlock;
import bond.thematic.mod.block.PlatePressBlock;
import bond.thematic.mod.screen.handler.AlloySmelterScreenHandler;
import bond.thematic.mod.screen.handler.CentrifugeScreenHandler;
import com.google.gson.JsonParser;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1278;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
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

/** The alloy smelter, centrifuge and plate press working their recipes as the world ticks them. */
class ProcessingBlocksTest {
    /**
     * Away from the spots the other tests use, so the machine and its drops meet nothing else.
     */
    private static final class_2338 POS = new class_2338(3000, 64, 3000);

    private class_3222 player;
    private class_3218 world;
    /**
     * start, yaw and pitch are saved in setUp so tearDown can put the player back as it was found.
     */
    private class_243 start;
    private float yaw, pitch;
    /**
     * Looked up from the item registry in each setUp and compared against the machines' slots.
     */
    private class_1792 steel;
    private class_1792 ironPlate;

    @BeforeEach
    void setUp() {
        TestGame.game();
        steel = item("thematic:steel_ingot");
        ironPlate = item("thematic:iron_plate");
        player = TestGame.player();
        // Saved before the move below.
        start = player.method_19538();
        yaw = player.method_36454();
        pitch = player.method_36455();
        world = player.method_51469();
        // Moves the player next to POS, 2.5 blocks along Z from the block's corner, so the uses in
        // the tests happen from there.
        player.method_5814(3000.5, 64, 3002.5);
        // The recipes the tests work with, read by the mod's serializers as a data pack's files are.
        TestGame.server().method_3772().method_20702(List.of(
                recipe(ThematicRecipes.ALLOY_SMELTER_RECIPE_SERIALIZER, "alloy", """
                        {"input1": {"id": "minecraft:iron_ingot", "Count": 1}, "input2": {"id": "minecraft:redstone", "Count": 1},
                         "result": {"id": "thematic:steel_ingot", "Count": 2}, "cookTime": 20}"""),
                recipe(ThematicRecipes.CENTRIFUGE_RECIPE_SERIALIZER, "spin", """
                        {"input1": {"id": "minecraft:gold_ingot", "Count": 1}, "input2": {"id": "minecraft:lapis_lazuli", "Count": 1},
                         "result": {"id": "minecraft:diamond", "Count": 3}, "processTime": 10}"""),
                recipe(ThematicRecipes.PLATE_PRESS_RECIPE_SERIALIZER, "press", """
                        {"ingredient": {"item": "minecraft:iron_ingot"}, "result": {"item": "thematic:iron_plate"}}""")));
    }

    @AfterEach
    void tearDown() {
        // Restores the saved position and look together.
        player.method_5808(start.field_1352, start.field_1351, start.field_1350, yaw, pitch);
        // Sets POS back to the default state of field_10124, removing whatever machine the test
        // placed.
        world.method_8501(POS, class_2246.field_10124.method_9564());
        // Removes item entities within 2 blocks of POS, such as the plate that the full-inventory
        // test drops.
        for (class_1297 drop : world.method_8390(class_1542.class, new class_238(POS).method_1014(2), e -> true)) drop.method_31472();
        player.method_31548().method_5448();
        // Closes the open handler first, then sets field_7512 back to field_7498, so no machine
        // handler stays attached.
        if (player.field_7512 != null) player.field_7512.method_7595(player);
        player.field_7512 = player.field_7498;
        // Clears the client's screen as well, since using a machine can open one there.
        TestGame.client().method_1507(null);
        // Reloading the game's data throws out the test recipes set in setUp.
        TestGame.server().method_3772().reload(TestGame.game().data());
    }

    @Test
    void theAlloySmelterBurnsFuelAndAlloysItsTwoInputs() {
        AlloySmelterBlockEntity smelter = place(BlockRegistry.ALLOY_SMELTER, AlloySmelterBlockEntity.class);
        // use() returns the player's open handler, and the type check fails if the smelter opened
        // anything else.
        AlloySmelterScreenHandler handler = assertInstanceOf(AlloySmelterScreenHandler.class, use());
        // Shift-clicks from the player's inventory fill the two inputs; the coal goes into the fuel slot.
        player.method_31548().field_7547.set(9, new class_1799(class_1802.field_8620, 3));
        player.method_31548().field_7547.set(10, new class_1799(class_1802.field_8725, 3));
        // The stacks at inventory indexes 9 and 10 sit at handler slots 4 and 5, after the
        // machine's slots 0 to 3. Shift-clicking them moves both stacks of 3 into the two inputs.
        handler.method_7601(player, 4);
        handler.method_7601(player, 5);
        // Writes 2 coal straight into handler slot 2, the fuel slot, without a shift-click.
        handler.field_7761.get(2).method_7673(new class_1799(class_1802.field_8713, 2));

        tick(1);
        // After one tick a coal is burnt (2 → 1) and the block's LIT property is set.
        assertTrue(world.method_8320(POS).method_11654(AlloySmelterBlock.LIT), "the smelter lights up");
        assertEquals(1, smelter.method_5438(2).method_7947(), "one coal burns");
        // 1 + 19 = 20 ticks is the test recipe's cookTime, so one craft finishes. The output holds
        // 2 steel and each input drops from 3 to 2.
        tick(19);
        assertEquals(new class_1799(steel, 2).toString(), smelter.method_5438(3).toString());
        assertEquals(2, smelter.method_5438(0).method_7947());
        assertEquals(2, smelter.method_5438(1).method_7947());

        // Taking the output moves it into the player's inventory.
        handler.method_7601(player, 3);
        // Shift-clicking output slot 3 empties it, and both ingots land in the player's inventory.
        assertTrue(smelter.method_5438(3).method_7960());
        assertEquals(2, player.method_31548().method_18861(steel));
    }

    @Test
    void theAlloySmelterWaitsForFuelARecipeAndRoomForTheOutput() {
        AlloySmelterBlockEntity smelter = place(BlockRegistry.ALLOY_SMELTER, AlloySmelterBlockEntity.class);
        // The slot-accept check refuses iron for the fuel slot and any item for the output slot.
        assertFalse(smelter.method_5437(2, new class_1799(class_1802.field_8620)), "iron is no fuel");
        assertFalse(smelter.method_5437(3, new class_1799(steel)), "nothing goes into the output");

        // No fuel: nothing cooks.
        smelter.method_5447(0, new class_1799(class_1802.field_8620, 2));
        smelter.method_5447(1, new class_1799(class_1802.field_8725, 2));
        // 25 ticks is past the 20-tick cook time, so a result would have appeared had cooking run,
        // and cookTime stays 0.
        tick(25);
        assertTrue(smelter.method_5438(3).method_7960());
        assertEquals(0, smelter.cookTime);

        // Fuel but inputs no recipe knows: the coal is kept.
        smelter.method_5447(1, new class_1799(class_1802.field_8477, 2));
        smelter.method_5447(2, new class_1799(class_1802.field_8713, 1));
        tick(25);
        // The coal count staying at 1 shows no fuel was burnt while no recipe matched the inputs.
        assertEquals(1, smelter.method_5438(2).method_7947());
        assertTrue(smelter.method_5438(3).method_7960());

        // No room for the two ingots a craft makes: the coal is kept and the inputs stay.
        smelter.method_5447(1, new class_1799(class_1802.field_8725, 2));
        // With 63 already in the output, a craft's 2 would make 65, more than the slot holds, so
        // nothing starts.
        smelter.method_5447(3, new class_1799(steel, 63));
        tick(25);
        assertEquals(1, smelter.method_5438(2).method_7947());
        assertEquals(2, smelter.method_5438(0).method_7947());
        assertEquals(63, smelter.method_5438(3).method_7947());
    }

    @Test
    void theCentrifugeSpinsItsInputsInAnyOrderIntoTheOutput() {
        CentrifugeBlockEntity centrifuge = place(BlockRegistry.CENTRIFUGE, CentrifugeBlockEntity.class);
        CentrifugeScreenHandler handler = assertInstanceOf(CentrifugeScreenHandler.class, use());
        // As with the smelter, inventory indexes 9 and 10 appear as handler slots 4 and 5 for the
        // shift-clicks below.
        player.method_31548().field_7547.set(9, new class_1799(class_1802.field_8759, 2));
        player.method_31548().field_7547.set(10, new class_1799(class_1802.field_8695, 2));
        handler.method_7601(player, 4);
        handler.method_7601(player, 5);
        // The first stack shift-clicked lands in input slot 0.
        assertEquals(class_1802.field_8759, centrifuge.method_5438(0).method_7909());

        // 10 ticks is the test recipe's processTime, so one craft ends with 3 of the result, and
        // each input drops from 2 to 1.
        tick(10);
        assertEquals(new class_1799(class_1802.field_8477, 3).toString(), centrifuge.method_5438(3).toString());
        assertEquals(1, centrifuge.method_5438(0).method_7947());
        assertEquals(1, centrifuge.method_5438(1).method_7947());

        // An output that cannot take another result stops the work; a third, unknown input matches no recipe.
        centrifuge.method_5447(3, new class_1799(class_1802.field_8477, 62));
        // 62 + 3 = 65 does not fit, so after 12 ticks input 0 still holds its 1.
        tick(12);
        assertEquals(1, centrifuge.method_5438(0).method_7947());
        // Emptying the output removes that block. The third item then put in slot 2 stops any
        // recipe matching, so 12 more ticks still leave the output empty.
        centrifuge.method_5447(3, class_1799.field_8037);
        centrifuge.method_5447(2, new class_1799(class_1802.field_8687, 1));
        tick(12);
        assertTrue(centrifuge.method_5438(3).method_7960());
        assertFalse(centrifuge.method_5492(0, new class_1799(class_1802.field_8695), class_2350.field_11033), "no input from below");
    }

    @Test
    void thePlatePressTakesAnIngotFromTheHandAndPressesItIntoAPlate() {
        PlatePressBlockEntity press = place(BlockRegistry.PLATE_PRESS, PlatePressBlockEntity.class);
        // Something no recipe presses stays in the hand.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8477, 4));
        // The press holds no ingot and the hand keeps all 4.
        use();
        assertTrue(press.getIngot().method_7960());
        assertEquals(4, player.method_6047().method_7947());

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8620, 4));
        // A single use moves one ingot, so the hand goes from 4 to 3.
        use();
        assertEquals(3, player.method_6047().method_7947(), "one ingot goes in");
        assertEquals(class_1802.field_8620, press.getIngot().method_7909());
        // A second use while an ingot is still in the press takes nothing.
        use();
        assertEquals(3, player.method_6047().method_7947(), "a second ingot waits for the first");

        // PRESS_TIME ticks turn the waiting ingot into the plate.
        tick(PlatePressBlockEntity.PRESS_TIME);
        assertTrue(press.getIngot().method_7960());
        assertEquals(ironPlate, press.getPlate().method_7909());

        // Using the press with an empty hand takes the plate out into the inventory.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        use();
        assertTrue(press.getPlate().method_7960());
        assertEquals(1, player.method_31548().method_18861(ironPlate));
    }

    @Test
    void aPlatePressFacingEastTakesItsIngotThroughItsBackAndDropsThePlateAFullInventoryCannotTake() {
        // Sets FACING on the placed state. The front face is checked first, and the feed below
        // comes through the face opposite it.
        world.method_8501(POS, BlockRegistry.PLATE_PRESS.method_9564().method_11657(PlatePressBlock.FACING, class_2350.field_11034));
        PlatePressBlockEntity press = (PlatePressBlockEntity) world.method_8321(POS);
        assertFalse(press.method_5492(0, new class_1799(class_1802.field_8620), class_2350.field_11034), "no input through its front");
        feed(press, class_2350.field_11039, class_1802.field_8620);
        tick(PlatePressBlockEntity.PRESS_TIME);
        assertEquals(ironPlate, press.getPlate().method_7909());

        // Fills every main-inventory slot with a full stack of 64, so the plate has no room.
        for (int i = 0; i < player.method_31548().field_7547.size(); i++) {
            player.method_31548().field_7547.set(i, new class_1799(class_1802.field_8477, 64));
        }
        // With no room, using the press drops the plate as a single item entity near POS.
        use();
        assertTrue(press.getPlate().method_7960());
        List<class_1542> drops = world.method_8390(class_1542.class, new class_238(POS).method_1014(2), e -> true);
        assertEquals(1, drops.size());
        assertEquals(ironPlate, drops.get(0).method_6983().method_7909());
    }

    @Test
    void eachMachineFedAsAHopperFeedsItTurnsItsShippedRecipesInputIntoTheOutput() {
        // Reloads the game's data, replacing setUp's test recipes with the shipped ones this test
        // checks.
        TestGame.server().method_3772().reload(TestGame.game().data());

        // A hopper above the smelter feeds both inputs, one beside it the fuel.
        AlloySmelterBlockEntity smelter = place(BlockRegistry.ALLOY_SMELTER, AlloySmelterBlockEntity.class);
        // Each feed through the top goes into the first top slot that takes the item. The first
        // item lands in one input, and the second skips that slot because it holds a different
        // item.
        feed(smelter, class_2350.field_11036, class_1802.field_8695);
        feed(smelter, class_2350.field_11036, item("thematic:titanium_ingot"));
        // A side face feeds the coal, which goes to the fuel slot.
        feed(smelter, class_2350.field_11043, class_1802.field_8713);
        // 200 ticks leaves the shipped recipe room to finish.
        tick(200);
        assertEquals(item("thematic:gold_titanium_alloy_ingot"), smelter.method_5438(3).method_7909());

        // The press takes its ingot through its back (south, as it faces north).
        world.method_8501(POS, BlockRegistry.PLATE_PRESS.method_9564().method_11657(PlatePressBlock.FACING, class_2350.field_11043));
        PlatePressBlockEntity press = (PlatePressBlockEntity) world.method_8321(POS);
        feed(press, class_2350.field_11035, item("thematic:tin_ingot"));
        tick(PlatePressBlockEntity.PRESS_TIME);
        assertEquals(item("thematic:tin_plate"), press.getPlate().method_7909());

        // place() replaces the press at POS the same way.
        CentrifugeBlockEntity centrifuge = place(BlockRegistry.CENTRIFUGE, CentrifugeBlockEntity.class);
        feed(centrifuge, class_2350.field_11036, class_1802.field_8713);
        feed(centrifuge, class_2350.field_11036, item("thematic:carbon_fiber"));
        tick(200);
        assertEquals(item("thematic:concentrated_carbon"), centrifuge.method_5438(3).method_7909());
    }

    /** Moves one item in through a face as a hopper does: into the first slot that face exposes and that takes it. */
    private static void feed(class_1278 machine, class_2350 face, class_1792 item) {
        // A one-item stack. Slots are tried in the order the face lists them.
        class_1799 one = new class_1799(item);
        for (int slot : machine.method_5494(face)) {
            // Skips any slot that refuses this item, or refuses it through this face.
            if (!machine.method_5437(slot, one) || !machine.method_5492(slot, one, face)) continue;
            class_1799 held = machine.method_5438(slot);
            // An empty slot gets the stack. A slot holding the same item below its maximum grows
            // by one. Otherwise the next slot is tried.
            if (held.method_7960()) machine.method_5447(slot, one);
            else if (class_1799.method_31577(held, one) && held.method_7947() < held.method_7914()) held.method_7933(1);
            else continue;
            // Stops after a single item has gone in.
            return;
        }
        // Reached only when no slot of that face took the item, which fails the test.
        throw new AssertionError("nothing took " + item);
    }

    private <T> T place(net.minecraft.class_2248 block, Class<T> type) {
        // Setting the block creates its block entity at POS. The cast fails if that entity is of
        // another type.
        world.method_8501(POS, block.method_9564());
        return type.cast(world.method_8321(POS));
    }

    /** The player uses the block with the main hand, as a right click does, and hands back the screen it opened. */
    private class_1703 use() {
        class_2680 state = world.method_8320(POS);
        // Hits the top face at the block's centre.
        state.method_26204().method_9534(state, world, POS, player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false));
        // The handler the player now has open. If the use opened nothing, this is whatever was
        // open before.
        return player.field_7512;
    }

    private static void tick(int ticks) {
        // Plain game ticks; unlike Suit.tick, no player tick event is fired here.
        for (int i = 0; i < ticks; i++) TestGame.game().tick();
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(new class_2960(id));
    }

    private static class_1860<?> recipe(class_1865<?> serializer, String name, String json) {
        // Reads the JSON as the serializer reads a data pack file, under the id thematic:test_
        // followed by the name.
        return serializer.method_8121(new class_2960("thematic", "test_" + name), JsonParser.parseString(json).getAsJsonObject());
    }
}
