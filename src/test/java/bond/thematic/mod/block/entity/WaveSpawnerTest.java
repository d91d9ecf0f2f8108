/*
 * Drives the beginner wave spawner through its whole cycle in a live test world, one spawner pass
 * at a time. Setup puts a stone block under a fixed spot and uses the arena item on it, which
 * leaves the spawner block entity at POS. Each test then moves the player near or far and calls
 * passes() to step the spawner's logic. It checks activation, mob spawning, looting and reset,
 * through the spawner's state and the chat replies that use() and last() read back. tearDown
 * undoes every change to the shared player and world, so the tests can run in any order.
 */
package bond.thematic.mod.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.data.EntityComponents;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1838;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The beginner arena that `/thematic wave give beginner` hands out, placed and fought through as the world ticks. */
class WaveSpawnerTest {
    /**
     * Fixed far-off coordinates so the arena does not overlap what other tests build in the same
     * world.
     */
    private static final class_2338 GROUND = new class_2338(3060, 63, 3000);
    private static final class_2338 POS = GROUND.method_10084();
    /**
     * The box that waveMobs() counts in and tearDown clears, reaching 40 blocks around the spawner
     * so it holds every spawned mob.
     */
    private static final class_238 AREA = new class_238(POS).method_1014(40);

    private class_3222 player;
    private class_3218 world;
    private class_243 start;
    private float yaw, pitch;
    private class_1934 mode;
    private BlockEntityWaveSpawner spawner;

    @BeforeEach
    void placeTheArena() {
        TestGame.game();
        player = TestGame.player();
        // Position, rotation and game mode are saved so that tearDown can hand the shared player
        // back unchanged.
        start = player.method_19538();
        yaw = player.method_36454();
        pitch = player.method_36455();
        mode = player.field_13974.method_14257();
        world = player.method_51469();
        // Half a block puts the player in the middle of a block, four blocks along z from the
        // spawner, which is close enough to activate it.
        player.method_5814(3060.5, 64, 3004.5);
        world.method_8501(GROUND, class_2246.field_10340.method_9564());
        player.method_6122(class_1268.field_5808, WaveSpawnerBuilder.createBeginnerArena());
        player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808,
                new class_3965(class_243.method_24953(GROUND).method_1031(0, 0.5, 0), class_2350.field_11036, GROUND, false)));
        spawner = (BlockEntityWaveSpawner) world.method_8321(POS);
    }

    @AfterEach
    void tearDown() {
        player.method_5808(start.field_1352, start.field_1351, start.field_1350, yaw, pitch);
        world.method_8501(POS, class_2246.field_10124.method_9564());
        world.method_8501(GROUND, class_2246.field_10124.method_9564());
        for (class_1297 e : world.method_8335(player, AREA)) e.method_31472();
        // Reading an empty tag wipes the player's wave adventure record, so a loot marked by one
        // test does not carry over into the next test.
        EntityComponents.WAVE_SPAWNER_ADVENTURE.get(player).readFromNbt(new class_2487());
        player.method_7336(mode);
        player.method_31548().method_5448();
    }

    @Test
    void aPlayerNearbyStartsTheWaveAndBeatingItLootsTheSpawner() {
        // The first pass activates the spawner and the second one spawns the wave. The wave stays
        // open until its mobs die, and only the pass after that closes it.
        assertEquals(1, spawner.getTotalWaves(), "the placed item carries its waves");
        passes(1);
        assertTrue(spawner.isActivated());
        passes(1);
        assertTrue(spawner.isWaveInProgress());
        List<class_1308> mobs = waveMobs();
        assertEquals(2, mobs.size(), "a zombie and a skeleton for the one player");
        assertTrue(EntityComponents.WAVE_SPAWNER_ENTITY.get(mobs.get(0)).belongsToSpawner(POS));

        passes(1);
        assertTrue(spawner.isWaveInProgress(), "the wave waits for its mobs");
        mobs.forEach(class_1297::method_5768);
        passes(1);
        assertFalse(spawner.isActivated());
        assertEquals(1, spawner.getCurrentWave());
        assertTrue(spawner.getLogic().isPermanentlyLooted(player.method_5667()));

        use();
        assertEquals("You've already looted this spawner!", last());
    }

    @Test
    void theSpawnerWaitsForPlayersAndAnActiveOneResetsOnADoubleClick() {
        // About 100 blocks away along z, so the spawner has nobody in range for two passes.
        player.method_5814(3060.5, 64, 3100.5);
        passes(2);
        assertFalse(spawner.isActivated(), "nobody within its range");

        player.method_5814(3060.5, 64, 3004.5);
        passes(2);
        assertEquals(2, waveMobs().size());
        // A single use only asks for confirmation. The second use, made right after it, resets the
        // spawner and removes its living mobs.
        use();
        assertEquals("Right-click again quickly to reset the wave spawner", last());
        use();
        assertEquals("Wave spawner has been reset.", last());
        assertFalse(spawner.isActivated() || spawner.isWaveInProgress());
        assertEquals(List.of(), waveMobs());
    }

    @Test
    void anActiveSpawnerWhosePlayersLeftResetsFifteenSecondsAfterItsWarning() {
        passes(1);
        assertTrue(spawner.isActivated());
        player.method_5814(3060.5, 64, 3200.5);
        // At 100 ticks a pass, each pass is five seconds at 20 ticks per second. The first of
        // these three passes gives the warning, so three passes leave the spawner ten seconds past
        // it and one more pass makes fifteen.
        passes(3);
        assertTrue(spawner.isActivated(), "ten seconds after the warning it still counts down");
        passes(1);
        assertFalse(spawner.isActivated(), "fifteen seconds after the warning it has reset");
    }

    /** Ticks the world until the spawner's logic has run the given number of times (once every 100 ticks). */
    private void passes(int count) {
        for (int i = 0; i < count; i++) {
            // The do-while ticks at least once, so a call made on a multiple of 100 still moves on
            // a full cycle. For example, from time 250 one pass ticks 50 times to reach 300, and
            // the next pass ticks 100 times to reach 400.
            do TestGame.game().tick(); while (world.method_8510() % 100 != 0);
        }
    }

    private List<class_1308> waveMobs() {
        // The alive filter drops mobs that were killed or removed, which is why the list comes
        // back empty after a reset.
        return world.method_8390(class_1308.class, AREA, e -> e.method_5805());
    }

    private void use() {
        // Calls the block's use handler directly, with a hit at the spawner's centre, so the
        // spawner answers as it would to a right-click.
        class_2680 state = world.method_8320(POS);
        state.method_26204().method_9534(state, world, POS, player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false));
    }

    private String last() {
        // Throws IndexOutOfBoundsException when the player has received no message yet.
        return player.receivedMessages.get(player.receivedMessages.size() - 1);
    }
}
