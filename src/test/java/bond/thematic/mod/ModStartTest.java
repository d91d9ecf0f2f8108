/*
 * Checks that starting the test game registers the mod's content: the suit bench block and its
 * item, the mirage entity type, over 400 abilities and the "thematic" command root. It also checks
 * that the versions command answers. The client test checks that the cosmetic key binding is among
 * the options' key list and that a mirage has a renderer. It then checks that using a placed suit
 * bench on the server opens the bench screen on the client.
 */
package bond.thematic.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.screen.SuitBenchScreen;
import java.util.Arrays;
import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void theStartRegistersTheModsContentAndCommands() {
        // Touches the shared test game first, so the registries read below are filled before any
        // lookup.
        TestGame.game();
        assertEquals(BlockRegistry.SUIT_BENCH, class_7923.field_41175.method_10223(new class_2960("thematic", "suit_bench")));
        assertEquals(ThematicBlockItems.SUIT_BENCH, class_7923.field_41178.method_10223(new class_2960("thematic", "suit_bench")));
        assertEquals(ThematicEntities.MIRAGE, class_7923.field_41177.method_10223(class_7923.field_41177.method_10221(ThematicEntities.MIRAGE)));
        // This is a lower bound rather than an exact count, so adding abilities does not break it.
        // On failure the message shows the real count.
        assertTrue(AbilityRegistry.ABILITY_MAP.size() > 400, "abilities registered: " + AbilityRegistry.ABILITY_MAP.size());
        assertNotNull(TestGame.server().method_3734().method_9235().getRoot().getChild("thematic"));
    }

    @Test
    void theVersionsCommandAnswers() throws Exception {
        // Runs the command on the server and checks only the first line of output. The expected
        // text includes the server version, so it must change when that version changes.
        assertTrue(TestGame.run("thematic versions").get(0).contains("Thematic Versions (server: 1.0.0)"));
    }

    @Test
    void theClientStartRegistersItsScreensKeyBindingsAndRenderers() {
        class_310 client = TestGame.client();
        assertTrue(Arrays.asList(client.field_1690.field_1839).contains(ThematicKeybinds.getCosmeticAbility().getKeyBinding()));
        // The renderer is looked up for a newly created mirage that was never spawned, so only its
        // type decides the result.
        assertNotNull(client.method_1561().method_3953(ThematicEntities.MIRAGE.method_5883(client.field_1687)));

        // Using a suit bench opens its screen on the client.
        class_3222 player = TestGame.player();
        class_3218 world = player.method_51469();
        class_2338 pos = new class_2338(3, 64, 3);
        // The bench is set at (3, 64, 3), and its state is read back so the use goes through the
        // block the world actually holds.
        world.method_8501(pos, BlockRegistry.SUIT_BENCH.method_9564());
        class_2680 state = world.method_8320(pos);
        // Calls the block's use handler directly with the main hand, hitting the centre of the
        // block's top face. No tick runs before the screen check, so the screen must be open on
        // the client by the time this call returns.
        state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        assertInstanceOf(SuitBenchScreen.class, client.field_1755);
    }
}
