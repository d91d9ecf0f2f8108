/*
 * Reads the mod's world content off the running TestGame. It checks the default values of the
 * mod's game rules on the server world and one on the client world, the regeneration
 * ThematicHelper gives the player, the spawn entries recorded in BiomeModifications.SPAWNS, and
 * the registry key of the speed force dimension. The weight helper picks out one entity type's
 * spawn weight from the filtered entries.
 */
package bond.thematic.mod.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.dimension.ThematicDimensions;
import bond.thematic.mod.entity.ThematicEntities;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class WorldContentTest {
    @Test
    void theWorldsCarryTheModsGameRulesSpawnsAndDimensionKey() {
        TestGame.game();
        class_1928 rules = TestGame.player().method_37908().method_8450();
        assertFalse(rules.method_8355(ThematicGameRules.DISABLE_COOLDOWNS));
        assertEquals(40, rules.method_8356(ThematicGameRules.CYCLE_TIME));
        assertEquals(0.03, rules.method_20746(ThematicGameRules.SHINY_CHANCE).get());
        // This rule is read from the client's world rather than the server's.
        assertEquals(16.0, TestGame.client().field_1687.method_8450().method_20746(ThematicGameRules.NAME_TAG_DISTANCE).get());
        assertEquals(0.008, ThematicHelper.getRegen(TestGame.player()));

        // Criminals spawn as monsters, the melee ones most often and the heavy weapons least.
        List<BiomeModifications.Spawn> spawns = BiomeModifications.SPAWNS.stream()
                .filter(spawn -> spawn.type().method_5882().startsWith("entity.thematic.")).toList();
        assertEquals(14, spawns.size());
        // A minimum group size of at least 1 rules out entries that would spawn nothing.
        assertTrue(spawns.stream().allMatch(spawn -> spawn.group() == class_1311.field_6302 && spawn.minGroupSize() >= 1));
        assertTrue(weight(spawns, ThematicEntities.CRIMINAL_ENTITY_TYPE) > weight(spawns, ThematicEntities.PISTOL_CRIMINAL_ENTITY_TYPE));
        assertTrue(weight(spawns, ThematicEntities.PISTOL_CRIMINAL_ENTITY_TYPE) > weight(spawns, ThematicEntities.SNIPER_CRIMINAL_ENTITY_TYPE));

        // World keys are compared with ==, so the dimension's key is the one any lookup of its id gives.
        assertSame(ThematicDimensions.SPEED_FORCE, class_5321.method_29179(class_7924.field_41223, new class_2960("thematic", "speed_force")));
    }

    private static int weight(List<BiomeModifications.Spawn> spawns, class_1299<?> type) {
        // Takes the first entry for the type; a type with no entry makes orElseThrow fail the
        // test.
        return spawns.stream().filter(spawn -> spawn.type() == type).findFirst().orElseThrow().weight();
    }
}
