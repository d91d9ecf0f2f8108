/*
 * Drives the client's key handling end to end in the test game. The steve suit is redefined from a
 * temporary data pack so that it carries a toggle, a hold and a cosmetic ability. Keys are clicked
 * or held through the client key bindings, and the result is read back on the server player. One
 * test swaps the loopback handler on the shared channel to capture ability packets instead of
 * running them. Because every test shares one game, the suit, the ability state and the armor data
 * are put back after all tests.
 */
package bond.thematic.api.registries.keybind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.lib.network.PacketSerializer;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_3259;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3675;
import net.minecraft.class_6861;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** Key presses on the client, with the steve suit given a toggle, a hold and a cosmetic ability for the test. */
class ThematicKeybindTest {
    /**
     * Both the packet capture and idOf swap handlers on this channel. Each restores the saved
     * handler in finally, so later tests still reach the server.
     */
    private static final class_2960 CHANNEL = new class_2960("thematic", "main");
    @TempDir
    static Path pack;

    @BeforeAll
    static void wearTheTestSuit() throws Exception {
        TestGame.game();
        // The path follows the data pack layout, so the reload finds steve.json as armor data
        // under the thematic namespace.
        Path armors = pack.resolve("data/thematic/armors/starters");
        Files.createDirectories(armors);
        Files.writeString(armors.resolve("steve.json"), """
                {"abilities": [{"identifier": "glow", "keybind": "key.thematic.ability_0"},
                               {"identifier": "optic_beam", "keybind": "key.thematic.ability_1"},
                               {"identifier": "hunter_vision", "keybind": "key.thematic.cosmetic"}],
                 "tier": 1, "wip": false}""");
        // Every mod's root becomes a pack, and the temporary pack is added after all of them, so
        // its steve.json is the last one seen for that path.
        List<class_3262> packs = new ArrayList<>();
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            mod.findPath("").ifPresent(root -> packs.add(new class_3259(mod.getMetadata().getId(), root, true)));
        }
        packs.add(new class_3259("t_client", pack, false));
        ArmorRegistry.reload(new class_6861(class_3264.field_14190, packs));
        // The suit goes on both players, because the key handling reads the client player and the
        // ability runs on the server player.
        for (class_1309 player : List.of(TestGame.player(), TestGame.client().field_1724)) {
            player.method_5673(class_1304.field_6174, new class_1799(ArmorRegistry.getArmor("steve")));
        }
    }

    @AfterAll
    static void takeItOff() {
        class_3222 player = TestGame.player();
        for (class_1309 entity : List.of(player, TestGame.client().field_1724)) {
            // Emptying the chest slot and calling method_6012, the same call the first test uses
            // to lift the stun, undo what the tests left on both sides.
            entity.method_5673(class_1304.field_6174, class_1799.field_8037);
            entity.method_6012();
        }
        // These are the two abilities the tests turn on. Their active flag, stored toggle and
        // cooldown are all cleared so nothing leaks into other test classes.
        for (String id : List.of("glow", "hunter_vision")) {
            AbilityUtils.setActive(player, id, 0, false);
            AbilityUtils.storeBoolean(player, id + "_toggled", false);
            AbilityUtils.setCooldown(player, 0, id);
        }
        // Reloading from the game's own data brings back the shipped steve definition in place of
        // the test one.
        ArmorRegistry.reload(TestGame.game().data());
    }

    /** A click of the key, and the next tick, when the server runs what the packet handler handed to it. */
    private static void click(int key) {
        class_304.method_1420(class_3675.class_307.field_1668.method_1447(key));
        TestGame.game().tick();
        // Without this wait the second tick could run before the handed-off task is queued, and
        // the caller would still see the ability off.
        ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
        TestGame.game().tick();
    }

    private static void hold(class_304 binding, boolean down) {
        // Sets the binding's pressed state and ticks once, so three calls with true are three
        // ticks with the key held.
        binding.method_23481(down);
        TestGame.game().tick();
    }

    @Test
    void pressingAnAbilityKeyTogglesTheAbilityOnTheServer() {
        class_3222 player = TestGame.player();
        class_746 clientPlayer = TestGame.client().field_1724;
        // A stunned player's clicks send nothing, nor do clicks while the client sees the ability cooling down.
        clientPlayer.method_6092(new class_1293(ThematicStatusEffects.STUN, 100));
        // R is the key the test expects to reach glow, the ability bound to
        // key.thematic.ability_0.
        click(GLFW.GLFW_KEY_R);
        assertFalse(AbilityUtils.isActive(player, "glow"));
        clientPlayer.method_6012();
        // The cooldown is set on the client player only. The server would accept glow, so a false
        // result shows the client held the packet back.
        AbilityUtils.setCooldown(clientPlayer, 100, "glow");
        click(GLFW.GLFW_KEY_R);
        assertFalse(AbilityUtils.isActive(player, "glow"));
        AbilityUtils.setCooldown(clientPlayer, 0, "glow");

        // With the client cooldown cleared and no stun, the same click now turns glow on.
        click(GLFW.GLFW_KEY_R);
        assertTrue(AbilityUtils.isActive(player, "glow"));
    }

    @Test
    void aHeldKeySendsOnePressAndOneReleaseAndATapOfTheCosmeticKeyTogglesItsAbility() {
        List<C2SAbility> sent = new ArrayList<>();
        // The real handler is saved both to put back in finally and to pass on every packet that
        // is not an ability packet.
        ServerPlayNetworking.PlayChannelHandler server = Loopback.SERVER_PLAY.get(CHANNEL);
        // The probe's contents do not matter; only its leading id is used to recognise ability
        // packets.
        int abilityPacket = idOf(new C2SAbility(false, List.of(), false));
        Loopback.SERVER_PLAY.put(CHANNEL, (srv, player, handler, buf, sender) -> {
            // The id is read from a copy, so the original buffer still starts at its id when it is
            // handed to the real handler.
            class_2540 copy = PacketByteBufs.copy(buf);
            // Only the hold's packets are kept from the server: the beam would fire while held.
            if (copy.method_10816() == abilityPacket) sent.add(PacketSerializer.deserialize(C2SAbility.class, copy));
            else server.receive(srv, player, handler, buf, sender);
        });
        class_304 beam = ThematicKeybinds.getKeybind("key.thematic.ability_1").getKeyBinding();
        try {
            // Three ticks held and one released must give exactly one press packet and one release
            // packet, not one per tick.
            hold(beam, true);
            hold(beam, true);
            hold(beam, true);
            hold(beam, false);
        } finally {
            // Released again in finally in case something failed mid-hold, so the key is not left
            // down for later tests.
            beam.method_23481(false);
            Loopback.SERVER_PLAY.put(CHANNEL, server);
        }
        // The two expected packets differ only in their first argument, which tells the press from
        // the release.
        assertEquals(List.of(new C2SAbility(true, List.of("optic_beam"), true), new C2SAbility(false, List.of("optic_beam"), true)), sent);

        // A short tap of the cosmetic key fires the first cosmetic ability.
        class_304 cosmetic = ThematicKeybinds.getCosmeticAbility().getKeyBinding();
        // The real handler is back in place by now, so this tap reaches the server and turns
        // hunter_vision on there.
        hold(cosmetic, true);
        hold(cosmetic, false);
        assertTrue(AbilityUtils.isActive(TestGame.player(), "hunter_vision"));
    }

    @Test
    void aTapOfTheCosmeticKeyDoesNotTurnOnAnAbilityTheServerHasCoolingDown() {
        class_3222 player = TestGame.player();
        // Only the server player gets the cooldown, so the refusal has to come from the server
        // side.
        AbilityUtils.setActive(player, "hunter_vision", 0, false);
        AbilityUtils.setCooldown(player, 100, "hunter_vision");
        class_304 cosmetic = ThematicKeybinds.getCosmeticAbility().getKeyBinding();
        try {
            hold(cosmetic, true);
            hold(cosmetic, false);
            assertFalse(AbilityUtils.isActive(player, "hunter_vision"));
        } finally {
            // Restored in finally because the other tests reuse the same player and ability.
            AbilityUtils.setActive(player, "hunter_vision", 0, false);
            AbilityUtils.setCooldown(player, 0, "hunter_vision");
        }
    }

    /** The id the channel gives a packet class: the first number of its encoding, seen on its way to the server. */
    private static int idOf(C2SAbility probe) {
        ServerPlayNetworking.PlayChannelHandler server = Loopback.SERVER_PLAY.get(CHANNEL);
        // A one-element array lets the lambda hand the id out, since captured locals must be
        // effectively final.
        int[] id = {-1};
        // This handler only reads the id and forwards nothing, so the probe never runs on the
        // server.
        Loopback.SERVER_PLAY.put(CHANNEL, (srv, player, handler, buf, sender) -> id[0] = buf.method_10816());
        try {
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(probe);
        } finally {
            Loopback.SERVER_PLAY.put(CHANNEL, server);
        }
        // Stays -1 if the handler did not run during send.
        return id[0];
    }
}
