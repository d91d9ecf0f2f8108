/*
 * Tests a criminal mob in the test world. One test runs its targeting for 40-tick stretches: first
 * against a zombie, then against a player in creative and in survival mode. The other switches its
 * flight ability off mid-flight and checks that gravity returns. Each test discards its criminal,
 * and the first also restores the player's mode, health and position, in finally blocks.
 */
package bond.thematic.mod.entity.living.criminal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1934;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class CriminalEntityTest {
    @Test
    void aCriminalsBrainFindsANearbyMobAndBeatsItAndSparesOnlyCreativePlayers() {
        class_3222 player = TestGame.player();
        class_3218 world = player.method_51469();
        class_243 start = player.method_19538();
        CriminalEntity criminal = new CriminalEntity(world);
        criminal.method_5808(4040.5, 64, 4040.5, 0, 0);
        class_1588 zombie = class_1299.field_6051.method_5883(world);
        zombie.method_5808(4041.5, 64, 4040.5, 0, 0);
        world.method_8649(criminal);
        world.method_8649(zombie);
        try {
            // Forty ticks, two seconds, for the brain to pick the zombie one block east as its
            // target and land at least one blow.
            for (int i = 0; i < 40; i++) TestGame.game().tick();
            assertSame(zombie, criminal.method_5968());
            assertTrue(zombie.method_6032() < zombie.method_6063(), "the zombie was not hit");

            // With the zombie gone, a creative player standing by is no target.
            zombie.method_31472();
            player.method_7336(class_1934.field_9220);
            player.method_5808(4039.5, 64, 4040.5, 0, 0);
            for (int i = 0; i < 40; i++) TestGame.game().tick();
            assertNull(criminal.method_5968());
            // In survival the same player is fair game.
            player.method_7336(class_1934.field_9215);
            // Only the game mode changed since the last forty ticks, so the switch from no target
            // to the player depends on it.
            for (int i = 0; i < 40; i++) TestGame.game().tick();
            assertSame(player, criminal.method_5968());
        } finally {
            criminal.method_31472();
            zombie.method_31472();
            player.method_7336(class_1934.field_9215);
            player.method_6033(player.method_6063());
            player.method_33574(start);
        }
    }

    @Test
    void aCriminalWhoseFlightIsTakenAwayMidFlightFallsAgain() {
        class_3218 world = TestGame.player().method_51469();
        CriminalEntity criminal = new CriminalEntity(world);
        criminal.method_5808(4140.5, 80, 4140.5, 0, 0);
        world.method_8649(criminal);
        try {
            // Both flags go on and a tick runs; then only the ability is taken back, leaving the
            // flying flag as set. The second assert needs that revoke alone to restore gravity by
            // the next tick.
            criminal.setCanFly(true);
            criminal.setFlying(true);
            TestGame.game().tick();
            assertTrue(criminal.method_5740(), "a flying criminal has no gravity");
            criminal.setCanFly(false);
            TestGame.game().tick();
            assertFalse(criminal.method_5740(), "gravity stayed off after flight was revoked");
        } finally {
            criminal.method_31472();
        }
    }
}
