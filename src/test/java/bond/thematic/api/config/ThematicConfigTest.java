package bond.thematic.api.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class ThematicConfigTest {
    /**
     * This is the real config file, so each test reads its text first and writes it back in
     * finally; a failed assertion cannot leave an edited file behind.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("thematic.json");

    @Test
    void theStartWritesTheDefaultsAndALaterLoadReadsAChangeBack() throws Exception {
        TestGame.game();
        // Read only after the game has started, since the start is what wrote the file.
        String original = Files.readString(FILE);
        try {
            // The start loaded the config and wrote every setting with its default.
            JsonObject written = JsonParser.parseString(original).getAsJsonObject();
            assertEquals(1f, written.get("punchCooldown").getAsFloat());
            assertEquals("thematic:gotham", written.getAsJsonArray("noGriefWorlds").get(0).getAsString());
            assertTrue(written.get("startersEnabled").getAsBoolean());

            // An edited file (one setting dropped, as in a file made by an older version) reads back,
            // and the load writes the missing setting back in with its default.
            JsonObject edited = written.deepCopy();
            edited.addProperty("punchCooldown", 2.5f);
            edited.addProperty("startersEnabled", false);
            // Leaving a key out checks that load fills it with its default rather than failing.
            edited.remove("autoFillGuns");
            Files.writeString(FILE, edited.toString());
            ThematicConfig config = ThematicConfig.load();
            assertEquals(2.5f, config.punchCooldown());
            assertFalse(config.startersEnabled());
            assertTrue(config.autoFillGuns());
            assertArrayEquals(new String[]{"thematic:gotham"}, config.noGriefWorlds());
            // The value must be in the file itself, not only in the loaded config: load wrote the
            // missing key back.
            assertTrue(JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("autoFillGuns").getAsBoolean());

            // A save after a change writes it out for the next load.
            config.punchCooldown = 0.5f;
            config.save();
            assertEquals(0.5f, ThematicConfig.load().punchCooldown());
        } finally {
            Files.writeString(FILE, original);
        }
    }

    @Test
    void aBrokenFileGivesTheDefaultsAndIsLeftAsItIs() throws Exception {
        TestGame.game();
        String original = Files.readString(FILE);
        try {
            // Three ways a file can be broken: cut off mid-value, a string where a number belongs,
            // and an array instead of an object.
            for (String broken : new String[]{"{\"punchCooldown\": ", "{\"punchCooldown\": \"fast\"}", "[1, 2]"}) {
                Files.writeString(FILE, broken);
                ThematicConfig config = ThematicConfig.load();
                assertEquals(1f, config.punchCooldown(), broken);
                assertArrayEquals(new String[]{"thematic:thematic#1", "thematic:wallet#1"}, config.startItems(), broken);
                // A file that fails to read is not rewritten, even though the defaults are used.
                assertEquals(broken, Files.readString(FILE));
            }
            // An empty file counts as no settings: the defaults, written out.
            Files.writeString(FILE, "");
            assertEquals(1f, ThematicConfig.load().punchCooldown());
            assertEquals(1f, JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("punchCooldown").getAsFloat());
        } finally {
            Files.writeString(FILE, original);
        }
    }
}
