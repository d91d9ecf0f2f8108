/*
 * Checks that the flight tilt the server keeps for a player follows that player's motion. The test
 * writes a temporary data pack whose steve suit has a flight ability, reloads the armor registry
 * from every mod's root plus that pack, and puts the suit on both the server and the client
 * player. It then changes the client player's ground state and velocity, ticks the game once per
 * step and reads the target pitch and roll from the server player's flight component. The finally
 * block undoes each change and reloads the registry from the game's own data.
 */
package bond.thematic.api.flight;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.flight.FlightComponent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3259;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_6861;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlightPoseTrackerTest {
    @Test
    void aFlyingPlayersMotionTiltsItsBodyOnTheServer(@TempDir Path pack) throws Exception {
        TestGame.game();
        Path armors = pack.resolve("data/thematic/armors/starters");
        Files.createDirectories(armors);
        Files.writeString(armors.resolve("steve.json"), "{\"abilities\": [{\"identifier\": \"flight\", \"keybind\": \"key.thematic.ability_0\"}], \"tier\": 1, \"wip\": false}");
        List<class_3262> packs = new ArrayList<>();
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            mod.findPath("").ifPresent(root -> packs.add(new class_3259(mod.getMetadata().getId(), root, true)));
        }
        // The test folder goes after every mod root, so it is the last pack in the list.
        packs.add(new class_3259("t_client", pack, false));
        class_746 player = TestGame.client().field_1724;
        FlightComponent server = EntityComponents.FLIGHT.get(TestGame.player());
        try {
            ArmorRegistry.reload(new class_6861(class_3264.field_14190, packs));
            // The same suit stack goes on the server player and on the client player, so each side
            // has it equipped.
            for (class_1309 entity : List.of(TestGame.player(), player)) entity.method_5673(class_1304.field_6174, new class_1799(ArmorRegistry.getArmor("steve")));
            player.method_36456(90f);
            player.method_18799(new class_243(-0.4, 0, 0.2));

            // On the ground it is not flying: nothing tilts.
            player.method_24830(true);
            // This flag stays set for the whole test; the phases below differ only in ground state
            // and velocity.
            player.method_31549().field_7479 = true;
            TestGame.game().tick();
            assertEquals(0f, server.getTargetPitch());

            // In the air, facing -x: 0.4 blocks a tick forward pitches 9 degrees, 0.2 to the left rolls -4.5; faster is capped at 18.
            player.method_24830(false);
            TestGame.game().tick();
            assertEquals(9f, server.getTargetPitch(), 1e-4f);
            assertEquals(-4.5f, server.getTargetRoll(), 1e-4f);
            // A velocity of -2 along x is five times 0.4, which at the same rate would give 45
            // degrees; the expected 18 is the cap.
            player.method_18799(new class_243(-2, 0, 0));
            TestGame.game().tick();
            assertEquals(18f, server.getTargetPitch(), 1e-4f);

            // Landing sets the tilt back.
            player.method_24830(true);
            TestGame.game().tick();
            assertEquals(0f, server.getTargetPitch());
        } finally {
            player.method_31549().field_7479 = false;
            player.method_24830(false);
            player.method_18799(class_243.field_1353);
            player.method_36456(0f);
            for (class_1309 entity : List.of(TestGame.player(), player)) entity.method_5673(class_1304.field_6174, class_1799.field_8037);
            TestGame.game().tick();
            ArmorRegistry.reload(TestGame.game().data());
        }
    }
}
