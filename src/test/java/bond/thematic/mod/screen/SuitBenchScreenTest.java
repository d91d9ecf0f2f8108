/*
 * Drives the suit bench screen through a real block use: a bench is placed at 5003,64,5003 and
 * used by the player, and the client's current screen must then be a SuitBenchScreen. The test
 * types into the search, renders, clicks where the first row sits, and reads the player's
 * SuitBenchComponent to see what the server selected. The finally block resets the selection on
 * both the server and client players, closes the screen, gives the player back its field_7498
 * handler and clears the block, so later tests start from the same state even after a failed
 * assertion.
 */
package bond.thematic.mod.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.SuitBenchComponent;
import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class SuitBenchScreenTest {
    /**
     * The first row after the search is erased must select this id, because the rows are ordered
     * by name.
     */
    private static final class_2960 ALEX = new class_2960("thematic", "alex");

    @Test
    void clickingARowOfTheBenchSelectsItsSuitOnTheServerAndTheSearchFiltersTheRows() {
        class_310 client = TestGame.client();
        class_3222 player = TestGame.player();
        class_3218 world = player.method_51469();
        class_2338 pos = new class_2338(5003, 64, 5003);
        SuitBenchComponent selection = EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(player);
        // Starts from a known selection; the finally block restores the same id.
        selection.setSelectedSuit(new class_2960("thematic", "superman"));
        world.method_8501(pos, BlockRegistry.SUIT_BENCH.method_9564());
        try {
            class_2680 state = world.method_8320(pos);
            // Uses the bench as a main-hand click on its top face at the block's centre, which
            // must leave the bench screen open on the client.
            state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
            SuitBenchScreen screen = assertInstanceOf(SuitBenchScreen.class, client.field_1755);
            class_332 frame = new class_332(client, client.method_22940().method_23000());
            // The 343 by 166 panel is centred, and the first row starts 10 in and 25 down. For
            // example, a screen 427 wide gives (427 - 343) / 2 + 10 = 52 for rowX.
            int rowX = (screen.field_22789 - 343) / 2 + 10;
            int rowY = (screen.field_22790 - 166) / 2 + 25;

            // A search no suit matches leaves no row to click.
            for (char c : "zzz".toCharArray()) assertTrue(screen.method_25400(c, 0));
            // Renders a frame with the filter applied before clicking, and does the same again
            // after the search is erased.
            screen.method_25394(frame, 0, 0, 0f);
            screen.method_25402(rowX, rowY, 0);
            assertFalse(selection.getSelectedRecipe().isPresent());

            // Erased again, the rows of the shipped suits show (by name: Alex first), and clicking one selects its suit on the server.
            for (int i = 0; i < 3; i++) screen.method_25404(GLFW.GLFW_KEY_BACKSPACE, 0, 0);
            screen.method_25394(frame, 0, 0, 0f);
            screen.method_25402(rowX, rowY, 0);
            // orElseThrow fails the test if the click selected nothing.
            assertEquals(ALEX, selection.getSelectedRecipe().orElseThrow().method_8114());

            // Escape closes the screen.
            screen.method_25404(GLFW.GLFW_KEY_ESCAPE, 0, 0);
            assertNull(client.field_1755);
        } finally {
            selection.setSelectedSuit(new class_2960("thematic", "superman"));
            // Resets the client player's component as well as the server player's.
            EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(client.field_1724).setSelectedSuit(new class_2960("thematic", "superman"));
            client.method_1507(null);
            player.field_7512 = player.field_7498;
            world.method_8501(pos, class_2246.field_10124.method_9564());
        }
    }
}
