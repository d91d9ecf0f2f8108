/*
 * Runs thematic commands through TestGame.run, which returns the feedback lines, and checks both
 * those lines and the state the commands change. The areas covered are ability options, recipe
 * items, duplicate armor detection, wave spawners and argument errors. Every test that changes
 * shared state puts it back in a finally block, because all tests use one server and one player.
 * The restore is done through the inventory snapshot helpers, by resetting an option, or by
 * clearing a placed block. saveInventory copies every slot, restoreInventory writes the copies
 * back slot by slot, and count totals one item across all slots.
 */
package bond.thematic.api.registries.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.item.SuitIngredients;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class CommandRegistryTest {
    /** Snapshot of the player's inventory, to put back after a test. */
    private static List<class_1799> saveInventory() {
        class_1661 inv = TestGame.player().method_31548();
        List<class_1799> saved = new ArrayList<>();
        for (int i = 0; i < inv.method_5439(); i++) saved.add(inv.method_5438(i).method_7972());
        return saved;
    }

    private static void restoreInventory(List<class_1799> saved) {
        class_1661 inv = TestGame.player().method_31548();
        for (int i = 0; i < saved.size(); i++) inv.method_5447(i, saved.get(i));
    }

    /**
     * A slot matches when its method_7909 result is the same object as wanted's, so the size of
     * wanted plays no part; each match adds that slot's count to the total.
     */
    private static int count(class_1799 wanted) {
        class_1661 inv = TestGame.player().method_31548();
        int n = 0;
        for (int i = 0; i < inv.method_5439(); i++) {
            if (inv.method_5438(i).method_7909() == wanted.method_7909()) n += inv.method_5438(i).method_7947();
        }
        return n;
    }

    @Test
    void abilityViewShowsTheOptionsAbilitiesRunWith() throws Exception {
        TestGame.game();
        List<String> lines = TestGame.run("thematic ability view thematic:effect_filter");
        assertEquals("Options for ability 'thematic:effect_filter':", lines.get(0));
        assertTrue(lines.contains("Cooldown: 20.0"), lines.toString());
        // A set option is what view shows next, and what the ability reads.
        var options = ScoreboardComponents.ABILITY_VALUES.get(TestGame.server().method_3845());
        try {
            TestGame.run("thematic ability set thematic:effect_filter cooldown 55");
            assertTrue(TestGame.run("thematic ability view thematic:effect_filter").contains("Cooldown: 55.0"));
            class_3222 player = TestGame.player();
            // The ability reads the stored cooldown scaled by the player's utility factor, so 55
            // comes back as 55 times that factor rather than 55 itself.
            assertEquals(55 * ThematicHelper.getUtility(player), AbilityRegistry.getAbility("effect_filter").cooldown(player));
            // An unknown option name is answered with a message line rather than thrown as a
            // syntax error.
            assertTrue(TestGame.run("thematic ability set thematic:effect_filter speed 3").get(0).contains("Unknown option 'speed'"));
        } finally {
            options.setCooldown(new class_2960("thematic", "effect_filter"), 20);
        }
    }

    @Test
    void giveRecipeHandsTheSuitsIngredientsToTheTarget() throws Exception {
        TestGame.game();
        List<class_1799> saved = saveInventory();
        try {
            class_1799 steel = new class_1799(SuitIngredients.STEEL_INGOT);
            int before = count(steel);
            assertEquals(List.of("Gave items for thematic:steve to Player"), TestGame.run("thematic give recipe thematic:steve Player"));
            // The steve recipe gives four steel ingots, counted on top of whatever the player
            // already held.
            assertEquals(before + 4, count(steel));
            assertEquals(List.of("Suit thematic:nope not found"), TestGame.run("thematic give recipe thematic:nope Player"));
            // An unknown player name fails while the arguments are parsed and throws, while an
            // unknown suit id only gets a reply. The count after it shows neither call gave
            // anything.
            assertThrows(CommandSyntaxException.class, () -> TestGame.run("thematic give recipe thematic:steve Nobody"));
            assertEquals(before + 4, count(steel));
        } finally {
            restoreInventory(saved);
        }
    }

    @Test
    void dupecheckReportsTwoSuitsThatShareOneArmorUuid() throws Exception {
        TestGame.game();
        class_3222 player = TestGame.player();
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        List<class_1799> saved = saveInventory();
        try {
            assertEquals(List.of("No duplicated Thematic Armor found."), TestGame.run("thematic dupecheck"));
            class_1799 suit = new class_1799(steve);
            // Each getArmorNBT call gives its stack separate armor data, so suit and other carry
            // different ArmorUUIDs. Holding one of each is therefore not reported.
            steve.getArmorNBT(player.method_37908(), suit);
            class_1799 other = new class_1799(steve);
            steve.getArmorNBT(player.method_37908(), other);
            player.method_31548().method_7394(suit.method_7972());
            player.method_31548().method_7394(other);
            assertEquals(List.of("No duplicated Thematic Armor found."), TestGame.run("thematic dupecheck"));
            // A second copy of suit carries the same ArmorUUID as the first copy, making exactly
            // one duplicated pair, so one report line is expected.
            player.method_31548().method_7394(suit.method_7972());
            List<String> lines = TestGame.run("thematic dupecheck");
            assertEquals(1, lines.size(), lines.toString());
            assertTrue(lines.get(0).startsWith("Duplicated armor " + suit.method_7969().method_25926("ArmorUUID") + ": Player: "), lines.get(0));
        } finally {
            restoreInventory(saved);
        }
    }

    @Test
    void waveCommandsFindTheSpawnerAtAPosition() throws Exception {
        TestGame.game();
        class_2338 pos = new class_2338(1050, 64, 1050);
        // Before the block is placed the lookup finds no spawner. The give subcommand needs a
        // player as its source, which plain run does not supply.
        assertEquals(List.of("No wave spawner at 1050, 64, 1050."), TestGame.run("thematic wave 1050 64 1050 status"));
        assertEquals(List.of("Only a player can receive a wave spawner."), TestGame.run("thematic wave give example"));
        var world = TestGame.server().method_30002();
        world.method_8501(pos, BlockRegistry.WAVE_SPAWNER.method_9564());
        try {
            List<String> status = TestGame.run("thematic wave 1050 64 1050 status");
            assertEquals("--- Wave Spawner 1050, 64, 1050 ---", status.get(0));
            assertTrue(status.get(1).startsWith("Wave 0 of "), status.toString());
            // The reply confirms a per-player cooldown of 30 seconds, and the status output then
            // shows it on its fourth line.
            assertEquals(List.of("Cooldown set to 30s per player."), TestGame.run("thematic wave 1050 64 1050 cooldown 30 true false"));
            assertTrue(TestGame.run("thematic wave 1050 64 1050 status").get(3).startsWith("Cooldown: 30s per player"));
        } finally {
            world.method_8501(pos, class_2246.field_10124.method_9564());
        }
    }

    @Test
    void badArgumentsAndMissingPlayersAreRefused() throws Exception {
        TestGame.game();
        // Each of these fails to parse: a non-numeric rarity, a missing ability id, an unknown
        // subcommand, and a wave position with only two coordinates.
        assertThrows(CommandSyntaxException.class, () -> TestGame.run("thematic rarity abc"));
        assertThrows(CommandSyntaxException.class, () -> TestGame.run("thematic ability view"));
        assertThrows(CommandSyntaxException.class, () -> TestGame.run("thematic nothing"));
        assertThrows(CommandSyntaxException.class, () -> TestGame.run("thematic wave 1050 64 status"));
        // An ability no suit has is not found; one that a suit has is, and its suit is given to the player who asks.
        assertEquals(List.of("Could not find 'nope'"), TestGame.run("thematic ability lookup thematic:nope"));
        class_1799 steve = new class_1799(ArmorRegistry.getArmor("steve"));
        int before = count(steve);
        List<class_1799> saved = saveInventory();
        try {
            // runAsPlayer is needed here because the suit is handed to the player who asks, which
            // the count check then sees as one more steve item.
            assertEquals("Found 'thematic:steve' with yearn_for_the_mines.", TestGame.runAsPlayer("thematic ability lookup thematic:yearn_for_the_mines").get(0));
            assertEquals(before + 1, count(steve));
        } finally {
            restoreInventory(saved);
        }
    }
}
