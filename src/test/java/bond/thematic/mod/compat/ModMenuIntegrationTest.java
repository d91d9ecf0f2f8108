/*
 * Checks the Mod Menu config screen against ThematicConfig in two ways: each entry's reset default
 * must match the field it edits, and a save must reach the live config and its JSON file. entry()
 * finds an entry by its translated field-name key, whose suffix is the ThematicConfig field name.
 * The second test changes the shared config and the thematic.json file on disk. Its finally block
 * writes the saved values and the file text back even when an assertion fails.
 */
package bond.thematic.mod.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.config.ThematicConfig;
import bond.thematic.mod.Thematic;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class ModMenuIntegrationTest {
    @SuppressWarnings("unchecked")
    private static <T> AbstractConfigListEntry<T> entry(ConfigBuilder.ConfigScreen screen, String option) {
        // Searches every category because the option's category is not known. Throwing
        // AssertionError, instead of returning null, turns a renamed option into a clear test
        // failure.
        for (ConfigCategory category : screen.getCategories()) {
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                if (entry.getFieldName().getString().equals("text.config.thematic.option." + option)) return (AbstractConfigListEntry<T>) entry;
            }
        }
        throw new AssertionError("no entry " + option);
    }

    @Test
    void eachEntryResetsToTheDefaultOfItsSetting() throws Exception {
        TestGame.game();
        ThematicConfig defaults = new ThematicConfig();
        // Builds the screen with a null parent, since only the entries' defaults are read here.
        ConfigBuilder.ConfigScreen screen = (ConfigBuilder.ConfigScreen) new ModMenuIntegration().getModConfigScreenFactory().create(null);
        for (ConfigCategory category : screen.getCategories()) {
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                String option = entry.getFieldName().getString().substring("text.config.thematic.option.".length());
                // Reflection needs the entry suffix to match a public field name exactly, or
                // getField throws and the test fails.
                Object value = ThematicConfig.class.getField(option).get(defaults);
                // String-array settings show up as list entries, and arrays are compared by
                // identity, so the array is turned into a List before the comparison.
                assertEquals(value instanceof String[] array ? List.of(array) : value, entry.getDefaultValue().orElseThrow(), option);
            }
        }
    }

    @Test
    void theModListsConfigScreenSavesItsEntriesIntoTheConfigFile() throws Exception {
        TestGame.game();
        Path file = FabricLoader.getInstance().getConfigDir().resolve("thematic.json");
        String original = Files.readString(file);
        float cooldown = Thematic.config.punchCooldown;
        float spawnRate = Thematic.config.criminalSpawnRateMultiplier;
        String[] starts = Thematic.config.startItems;
        try {
            // Goes through the registered "modmenu" entrypoint rather than constructing the class
            // directly, so the registration itself is tested too.
            ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
            class_437 parent = TestGame.client().field_1755;
            ConfigBuilder.ConfigScreen screen = (ConfigBuilder.ConfigScreen) api.getModConfigScreenFactory().create(parent);
            assertSame(parent, screen.getParent());
            // Every change below is made through the screen, so the five categories must all be
            // present before anything is edited.
            assertEquals(5, screen.getCategories().size());

            // The entries open with the live values; a saved change reaches the config and its file.
            AbstractConfigListEntry<Float> punch = entry(screen, "punchCooldown");
            assertEquals(cooldown, punch.getValue());
            punch.setValue(3f);
            AbstractConfigListEntry<List<String>> items = entry(screen, "startItems");
            items.setValue(List.of("thematic:wallet#2"));
            assertTrue(screen.saveAll());
            assertEquals(3f, Thematic.config.punchCooldown);
            assertEquals(List.of("thematic:wallet#2"), List.of(Thematic.config.startItems));
            // ThematicConfig.load() reads the file again, which proves that the save wrote to disk
            // and did not only update Thematic.config.
            ThematicConfig reread = ThematicConfig.load();
            assertEquals(3f, reread.punchCooldown());
            assertEquals(List.of("thematic:wallet#2"), List.of(reread.startItems()));

            // A spawn rate past the screen's bound of 10 blocks the save: nothing is written.
            ConfigBuilder.ConfigScreen again = (ConfigBuilder.ConfigScreen) api.getModConfigScreenFactory().create(parent);
            entry(again, "criminalSpawnRateMultiplier").setValue(11f);
            AbstractConfigListEntry<Float> punchAgain = entry(again, "punchCooldown");
            punchAgain.setValue(4f);
            // The punch cooldown of 4 is also refused, so one invalid entry blocks the save of
            // every entry on the screen and the earlier 3 stays.
            assertFalse(again.saveAll());
            assertEquals(3f, Thematic.config.punchCooldown);
            assertEquals(spawnRate, Thematic.config.criminalSpawnRateMultiplier);
        } finally {
            // The spawn rate is not restored here, because the failed save never changed it.
            Thematic.config.punchCooldown = cooldown;
            Thematic.config.startItems = starts;
            Files.writeString(file, original);
        }
    }
}
