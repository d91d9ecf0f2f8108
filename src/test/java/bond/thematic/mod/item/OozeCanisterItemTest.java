/*
 * Checks both ways of using the ooze canister on a real server player and world: pouring and then
 * scooping back. The player stands on a stone block and looks straight down, so a filled canister
 * pours into the block the player occupies. One world tick then applies the ooze's effects to the
 * player standing in it. An empty canister takes the ooze back, and a third use with nothing there
 * leaves the canister empty. The finally block removes the blocks and restores the player, even
 * when an assertion fails.
 */
package bond.thematic.mod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.registries.block.ThematicFluids;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class OozeCanisterItemTest {
    @Test
    void aFilledCanisterPoursOozeThatSlowsAndBlindsWhoeverStandsInItAndAnEmptyOneTakesItBack() {
        class_3222 player = TestGame.player();
        class_3218 world = player.method_51469();
        class_2338 ground = new class_2338(3095, 64, 3000);
        class_2338 ooze = ground.method_10084();
        class_243 start = player.method_19538();
        float yaw = player.method_36454(), pitch = player.method_36455();
        world.method_8501(ground, class_2246.field_10340.method_9564());
        // Standing on the ground, looking straight down.
        player.method_5808(3095.5, 65, 3000.5, 0f, 90f);
        try {
            // The filled canister's own use method is called directly. The stack that comes back
            // in the result is the one checked, not the player's hand.
            var result = SuitItems.FILLED_OOZE_CANISTER.method_7836(world, player, class_1268.field_5808);
            assertSame(BlockRegistry.OOZE_BLOCK, world.method_8320(ooze).method_26204());
            assertSame(ThematicFluids.STILL, world.method_8320(ooze).method_26227().method_15772());
            assertSame(SuitItems.OOZE_CANISTER, result.method_5466().method_7909(), "the canister is empty now");

            // A single tick is enough for the ooze's slowness and blindness to be applied.
            TestGame.game().tick();
            assertTrue(player.method_6059(class_1294.field_5909), "slowed");
            assertTrue(player.method_6059(class_1294.field_5919), "blinded");

            // The hand is loaded with an empty canister, because the earlier result was never put
            // back into the player's hand.
            player.method_6122(class_1268.field_5808, new class_1799(SuitItems.OOZE_CANISTER));
            result = SuitItems.OOZE_CANISTER.method_7836(world, player, class_1268.field_5808);
            assertTrue(world.method_8320(ooze).method_26215(), "the ooze is taken back");
            assertSame(SuitItems.FILLED_OOZE_CANISTER, result.method_5466().method_7909());

            // Nothing to take back: the empty canister stays empty.
            result = SuitItems.OOZE_CANISTER.method_7836(world, player, class_1268.field_5808);
            assertEquals(SuitItems.OOZE_CANISTER, result.method_5466().method_7909());
        } finally {
            world.method_8501(ooze, class_2246.field_10124.method_9564());
            world.method_8501(ground, class_2246.field_10124.method_9564());
            player.method_6012();
            player.method_31548().method_5448();
            player.method_5808(start.field_1352, start.field_1351, start.field_1350, yaw, pitch);
        }
    }
}
