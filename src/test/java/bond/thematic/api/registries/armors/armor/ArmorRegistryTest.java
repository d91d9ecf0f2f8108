/*
 * Checks the suit registry against the shipped steve suit and against changed data. The tests read
 * and change global state: the registered steve armor, the collection toggles saved under the game
 * folder and the loaded codecs. Each test that changes that state restores it in a finally block,
 * either by toggling the collection back on or by reloading from the game's own data, and then
 * checks that the shipped values are back. The codec test parses JSON directly and touches no
 * registry.
 */
package bond.thematic.api.registries.armors.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.PackManager;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;
import net.minecraft.class_3259;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_6861;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArmorRegistryTest {
    @Test
    void theShippedSteveSuitIsRegisteredAndLoadedFromItsJson() {
        TestGame.game();
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        assertNotNull(steve);
        // The armor returned by name is the very object the registry holds under thematic:steve.
        assertSame(steve, class_7923.field_41178.method_10223(new class_2960("thematic", "steve")));
        assertNotNull(ArmorRegistry.getCodec(new class_2960("thematic", "steve")));
        // The passive ability is bound to key.thematic.passive.
        assertSame(steve.getAbility("yearn_for_the_mines"), steve.getKeys().get("key.thematic.passive"));
        // Each of the four stats has base 10 and maximum 20.
        for (Stat stat : List.of(Stats.ATTACK, Stats.DEFENSE, Stats.SPEED, Stats.UTILITY)) {
            assertEquals(10, steve.getStats().get(stat), stat.toString());
            assertEquals(20, steve.getMaxStats().get(stat), stat.toString());
        }
        assertEquals(List.of(ThematicArmor.FIGHTING_TYPE.BRAWLER), steve.fightingTypes);
        assertEquals(1, steve.getTier());
        assertEquals(new class_2960("thematic", "steve"), steve.getRecipe());
        assertFalse(steve.isWip());
        // Its folder names its collection, whose metadata comes from collections/starters.json.
        assertEquals("Starters", steve.getCollectionType().getMetadata().name());
        assertTrue(steve.getCollectionType().getIncludedArmors().contains(steve));
    }

    @Test
    void aDisabledCollectionHidesItsSuits() throws Exception {
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        try {
            PackManager.toggleCollection("starters", false);
            assertFalse(ArmorRegistry.getArmors().contains(steve));
            // The choice is saved for the next start, which reads it back in PackManager.init.
            assertEquals("[\"starters\"]", Files.readString(FabricLoader.getInstance().getGameDir()
                    .resolve("thematic/config/disabled_collections.json")).replaceAll("\\s", ""));
            assertTrue(steve.getCollectionType().getIncludedArmors().isEmpty());
        } finally {
            PackManager.toggleCollection("starters", true);
        }
        // Checked after the finally block, so the re-enable itself is tested.
        assertTrue(ArmorRegistry.getArmors().contains(steve));
    }

    @Test
    void theCodecDropsBadValuesToTheirDefaultsAndRejectsANonObject() {
        // The tier is not a number, flight_type names no known value and the only stat has a
        // minimum but no maximum. The parse still succeeds, giving tier 1, NO_HANDS and no stats,
        // and wip is true even though there is no wip key.
        ArmorCodec codec = ArmorCodec.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("""
                {"tier": "high", "flight_type": "rocket", "fighting_type": ["BRAWLER"],
                 "stats": [{"identifier": "thematic:base_defense", "minimum": 1}]}""")).result().orElseThrow();
        assertEquals(1, codec.tier());
        assertEquals(ArmorCodec.ArmorFlight.NO_HANDS, codec.flightType());
        assertTrue(codec.stats().isEmpty());
        assertEquals(List.of("BRAWLER"), codec.fighting_types());
        assertTrue(codec.isWip());
        // A top-level array gives no result rather than a codec filled with defaults.
        assertTrue(ArmorCodec.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("[\"steve\"]")).result().isEmpty());
    }

    @Test
    void aReloadMergesTheParentSuitAndSkipsABadFile(@TempDir Path dir) throws Exception {
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        Path armors = dir.resolve("data/thematic/armors");
        Files.createDirectories(armors.resolve("starters"));
        Files.createDirectories(armors.resolve("bases"));
        Files.writeString(armors.resolve("bases/t_suits_base.json"), """
                {"abilities": [{"identifier": "yearn_for_the_mines", "keybind": "key.thematic.ability_1"}],
                 "stats": [{"identifier": "thematic:base_defense", "minimum": 50, "maximum": 60},
                           {"identifier": "thematic:base_generic_attack", "minimum": 5, "maximum": 6}],
                 "fighting_type": ["DUELIST"], "suit-recipe": "thematic:t_suits_recipe", "tier": 2, "wip": false}""");
        // The child names the base as its parent and sets only tier and attack.
        Files.writeString(armors.resolve("starters/steve.json"), """
                {"parent": "thematic:t_suits_base", "tier": 3,
                 "stats": [{"identifier": "thematic:base_generic_attack", "minimum": 30, "maximum": 40}]}""");
        try {
            ArmorRegistry.reload(manager(dir));
            assertEquals(3, steve.getTier());
            // In the merge, the child's tier 3 beats the base's 2 and its attack 30 replaces the
            // base's 5. Defense 50 and the fighting type, recipe, wip flag and ability_1 binding,
            // set only in the base, come through. Map.copyOf makes the comparison independent of
            // the map type getStats returns.
            assertEquals(Map.of(Stats.DEFENSE, 50, Stats.ATTACK, 30), Map.copyOf(steve.getStats()));
            assertEquals(40, steve.getMaxStats().get(Stats.ATTACK));
            assertEquals(List.of(ThematicArmor.FIGHTING_TYPE.DUELIST), steve.fightingTypes);
            assertEquals(new class_2960("thematic", "t_suits_recipe"), steve.getRecipe());
            assertFalse(steve.isWip());
            assertNotNull(steve.getKeys().get("key.thematic.ability_1"));

            // A file that fails to decode is skipped: the suit keeps what it had and has no codec.
            Files.writeString(armors.resolve("starters/steve.json"), "[\"steve\"]");
            Files.writeString(armors.resolve("bases/t_suits_base.json"), "{\"tier\": 3,");
            ArmorRegistry.reload(manager(dir));
            assertNull(ArmorRegistry.getCodec(new class_2960("thematic", "steve")));
            // Tier 3 from the previous reload remains because the broken file changed nothing.
            assertEquals(3, steve.getTier());
        } finally {
            ArmorRegistry.reload(TestGame.game().data());
        }
        // These prove that the reload in the finally block put back the shipped values.
        assertEquals(1, steve.getTier());
        assertEquals(10, steve.getStats().get(Stats.DEFENSE));
    }

    /** The game's data packs with the test's folder as the last pack. */
    private static class_6861 manager(Path dir) {
        List<class_3262> packs = new ArrayList<>();
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            mod.findPath("").ifPresent(root -> packs.add(new class_3259(mod.getMetadata().getId(), root, true)));
        }
        packs.add(new class_3259("t_suits", dir, false));
        return new class_6861(class_3264.field_14190, packs);
    }
}
