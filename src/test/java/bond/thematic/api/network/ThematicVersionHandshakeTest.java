/*
 * Checks the version exchange done in the login phase: the server knows the test player's version
 * by UUID, the client knows the server's, the two match, and the versions command prints a header
 * with the server version and then a line for the player, with § formatting codes.
 */
package bond.thematic.api.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import bond.thematic.TestGame;
import java.util.List;
import java.util.Optional;
import org.junit.jupiter.api.Test;

class ThematicVersionHandshakeTest {
    @Test
    void theJoiningClientToldItsVersionAndTheVersionsCommandShowsIt() throws Exception {
        TestGame.game();
        // Asked and answered in the login phase of the player's connection.
        assertEquals(Optional.of("1.0.0"), ThematicVersionHandshake.getKnownVersion(TestGame.player().method_5667()));
        assertEquals(Optional.of("1.0.0"), ThematicVersionHandshake.getRemoteVersion());
        assertFalse(ThematicVersionHandshake.isMismatched());
        assertEquals(List.of("§6--- Thematic Versions (server: 1.0.0) ---", "§7- Player: §a1.0.0"), TestGame.run("thematic versions"));
    }
}
