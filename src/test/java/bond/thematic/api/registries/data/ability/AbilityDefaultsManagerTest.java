/*
 * Checks how abilities take their numbers from ability_defaults CSV files in data packs. The first
 * test reads the shipped values. The second writes a CSV into a temporary data pack, reloads
 * server data so the manager reads it, and checks rows that are parsed, rows that fall back and
 * rows that are skipped. It then reloads the game's own data and confirms the shipped numbers are
 * back. Every Suit.wear is paired with Suit.takeOff in a finally block, so later tests start
 * without the suit.
 */
package bond.thematic.api.registries.data.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.Suit;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.impl.resource.loader.ResourceManagerHelperImpl;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The numbers abilities take from the ability_defaults CSV files of the data packs. */
class AbilityDefaultsManagerTest {
    @Test
    void theShippedCsvGivesItsAbilitiesTheirNumbers() {
        class_3222 player = Suit.wear("stick_slam");
        try {
            // thematic:yearn_for_the_mines,0,10,0,0,1,false (duration in seconds).
            ThematicAbility yearn = Suit.ability("yearn_for_the_mines");
            // The CSV gives duration in seconds and the ability reports ticks, so 10 seconds comes
            // back as 200.
            assertEquals(10 * 20, yearn.duration(player));
            assertEquals(1, yearn.amplifier(player));
            assertEquals(0, yearn.cooldown(player));
            // A press ability with no row of its own takes the defaults of its kind.
            assertEquals(6, Suit.ability("stick_slam").damage(player));
            assertEquals(8, Suit.ability("stick_slam").range(player));
        } finally {
            Suit.takeOff();
        }
    }

    @Test
    void aReloadedCsvSetsTheNumbersAndSkipsWhatItCannotRead(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("data/thematic/ability_defaults"));
        // The rows cover a full valid row, a disabled one, a row with a non-numeric cell and an
        // empty cell that has only six cells, and a row of just three cells.
        Files.writeString(dir.resolve("data/thematic/ability_defaults/t_abilities.csv"), """
                ability_id,cooldown,duration,range,damage,amplifier,disabled
                thematic:stick_slam,2,3,4.5,7.5,2,false
                thematic:summon_wolf,1,1,1,1,1,true
                hardened,2.5,x,,1,1
                t_short,1,2
                """);
        try {
            reload(Suit.data(dir));
            class_3222 player = Suit.wear("stick_slam", "summon_wolf", "hardened");
            double utility = ThematicHelper.getUtility(player);
            ThematicAbility slam = Suit.ability("stick_slam");
            assertEquals(7.5, slam.damage(player));
            assertEquals(4.5, slam.range(player));
            assertEquals(2, slam.amplifier(player));
            assertEquals(3 * 20, slam.duration(player));
            // Cooldown is scaled by the wearer's utility, so the CSV's 2 comes back as 2 times
            // that factor, while duration, range, damage and amplifier come back unscaled.
            assertEquals(2 * utility, slam.cooldown(player), 0.001);

            // Cells that are not whole numbers fall back to the ability's own defaults.
            ThematicAbility hardened = Suit.ability("hardened");
            // 2.5 is not whole, so cooldown falls back to 5 times utility. The x duration and the
            // empty range fall back to 3 seconds and 3, while damage reads 1. The row is still
            // used despite having one cell fewer than the header.
            assertEquals(5 * utility, hardened.cooldown(player), 0.001);
            assertEquals(3 * 20, hardened.duration(player));
            assertEquals(3, hardened.range(player));
            assertEquals(1, hardened.damage(player));
            // A row with too few cells is skipped.
            assertEquals(24, AbilityDefaultsManager.getInstance().getDefaultsWithFallback("t_short").cooldown());

            // A disabled ability does nothing when pressed.
            Suit.press("summon_wolf");
            assertTrue(Suit.around().isEmpty());
        } finally {
            Suit.takeOff();
            // Reloading the game's own data is what removes the temporary CSV's values; the check
            // after the try shows stick_slam's damage back at 6.
            reload(TestGame.game().data());
        }
        class_3222 player = Suit.wear("stick_slam");
        try {
            assertEquals(6, Suit.ability("stick_slam").damage(player));
        } finally {
            Suit.takeOff();
        }
    }

    /** A data reload, as the game runs one. */
    private static void reload(net.minecraft.class_3300 manager) {
        // Runs the registered reload listeners against the given resource manager, which is how a
        // new pack reaches the defaults manager without restarting the game.
        ResourceManagerHelperImpl.get(class_3264.field_14190).reload(manager);
    }
}
