/*
 * Reads a shipped ability file from the game's data and decodes it with the ability codec. It then
 * checks the decoded fields and that the identifier names a registered ability, and that each
 * corps type has its own surge and shield abilities. A second test writes ability files into a
 * temporary pack and reloads the registry with that pack last. Only the valid file may change
 * stick_slam's options and damage. Files that are broken, nameless, mistyped or unknown must leave
 * the abilities as they were. The old options and the suit are restored afterwards.
 */
package bond.thematic.mod.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbilityRegistryTest {
    @Test
    void theShippedAbilityFileNamesARegisteredAbilityAndEveryCorpsHasItsOwnAbilities() throws Exception {
        class_2960 file = new class_2960("thematic", "abilities/yearn_for_the_mines.json");
        AbilityCodec codec;
        // Try-with-resources closes the reader. orElseThrow fails the test if the file is missing
        // from the game's data.
        try (InputStreamReader reader = new InputStreamReader(TestGame.game().data().method_14486(file).orElseThrow().method_14482())) {
            // result() is empty when the JSON does not decode, so a decode error becomes a test
            // failure here.
            codec = AbilityCodec.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseReader(reader)).result().orElseThrow();
        }
        assertEquals("key.thematic.passive", codec.keybind());
        assertFalse(codec.remove());
        assertTrue(codec.options().optionsMap.isEmpty());
        // The decoded identifier must lead to the registered ability whose id is
        // "yearn_for_the_mines".
        assertEquals("yearn_for_the_mines", AbilityRegistry.getAbility(codec.identifier()).getId());

        for (CorpsType corps : CorpsType.values()) {
            // Each corps builds its own id from "surge". The corps name is the failure message, so
            // a failure shows which corps lacks the ability.
            assertTrue(AbilityRegistry.getAbility(corps.createAbilityId("surge")) instanceof PowerSurgeAbility, corps.name());
            // The identifiers set holds ids in the "thematic" namespace, so the shield id is
            // wrapped the same way.
            assertTrue(AbilityRegistry.identifiers.contains(new class_2960("thematic", corps.createAbilityId("shield"))));
        }
    }

    @Test
    void aReloadUpdatesAbilitiesFromTheirFilesAndSkipsBadOnes(@TempDir Path dir) throws Exception {
        // The pack layout data/thematic/abilities matches where the reload looks for ability
        // files.
        Path abilities = Files.createDirectories(dir.resolve("data/thematic/abilities"));
        // Options that mark stick_slam an ultimate, which gives it the ultimate defaults.
        Files.writeString(abilities.resolve("t_good.json"), "{\"identifier\": \"stick_slam\", \"options\": {\"fields\": {\"ignoreStun\": true}}}");
        // Files that fail to parse or decode change nothing.
        Files.writeString(abilities.resolve("t_broken.json"), "{\"identifier\": \"summon_wolf\", \"options\": {\"fields\": {\"ignoreStun\": true}}");
        // The nameless file has no identifier. The bad-field file gives the identifier as an array
        // instead of a string. The unknown file names an ability that does not exist.
        Files.writeString(abilities.resolve("t_nameless.json"), "{\"options\": {\"fields\": {\"ignoreStun\": true}}}");
        Files.writeString(abilities.resolve("t_badfield.json"), "{\"identifier\": [\"summon_wolf\"], \"options\": {\"fields\": {\"ignoreStun\": true}}}");
        Files.writeString(abilities.resolve("t_unknown.json"), "{\"identifier\": \"t_no_such_ability\"}");
        // The suit is worn before the reload, so the player's copy of the ability already exists
        // when the new options arrive.
        class_3222 player = Suit.wear("stick_slam");
        ThematicAbility slam = AbilityRegistry.getAbility("stick_slam");
        // Keeps the shared ability's options object so the finally block can put it back. Without
        // that, later tests would run with the reloaded options.
        AbilityOptions before = slam.options;
        try {
            // The damage before the reload is the baseline for the comparison below.
            double damage = Suit.ability("stick_slam").damage(player);
            AbilityRegistry.reload(Suit.data(dir));
            assertTrue(slam.options().ignoreStun());
            // The damage is read again through the player's existing copy, so the new options must
            // reach copies already handed out.
            assertTrue(Suit.ability("stick_slam").damage(player) > damage);
            // summon_wolf appears only in the bad files, so its options staying empty shows that
            // none of them got through.
            assertTrue(AbilityRegistry.getAbility("summon_wolf").options().optionsMap.isEmpty());
        } finally {
            // Runs even when an assertion fails, so the changed options and the worn suit never
            // carry over into other tests.
            slam.setOptions(before);
            Suit.takeOff();
        }
    }
}
