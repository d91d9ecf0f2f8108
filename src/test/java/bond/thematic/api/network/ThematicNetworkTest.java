/*
 * Round-trip tests of the mod's network layer in the single test game, where the server player and
 * the client player live in one process. Client packets go out through clientHandle and server
 * packets through serverHandle(player), and assertions read the result straight from the other
 * side's state. Many tests change the shared steve suit: wearSteveWith adds an ability to it and
 * puts it on both players, and takeSteveOff, called from finally, takes it off again. Work the
 * server hands off is flushed by waiting on the common pool and then ticking the game.
 */
package bond.thematic.api.network;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.network.packet.C2SConstructPacket;
import bond.thematic.api.network.packet.C2SStarterSelect;
import bond.thematic.api.network.packet.C2SToggleOption;
import bond.thematic.api.network.packet.S2CArmors;
import bond.thematic.api.network.packet.S2CPlayerAttribute;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.construct.ConstructHistoryComponent;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.registries.network.ResourceByteBuf;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.PowerChargeAbility;
import bond.thematic.mod.item.ConstructItems;
import bond.thematic.mod.screen.WelcomeScreen;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class ThematicNetworkTest {
    @Test
    void aClientPacketReachesTheServerHandler() {
        TestGame.game();
        class_3222 player = TestGame.player();
        // The ability wheel sends this when an option is clicked; the server flips the option.
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SToggleOption("yearn_for_the_mines", "t_api_glow"));
        // A default of true means only a stored false can pass, so the first send must have
        // written a value.
        assertFalse(EntityComponents.TOGGLES.get(player).isEnabled("yearn_for_the_mines.t_api_glow", true));
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SToggleOption("yearn_for_the_mines", "t_api_glow"));
        // The default is now false, so only a stored true passes: the second send toggled the
        // option back.
        assertTrue(EntityComponents.TOGGLES.get(player).isEnabled("yearn_for_the_mines.t_api_glow", false));
    }

    @Test
    void aServerPacketReachesTheClientHandlerAndAPickedStarterCardEquipsItsSuit() throws Exception {
        class_3222 player = TestGame.player();
        class_310 client = TestGame.client();
        // Saved so finally can put the speed modifier back on both players, whatever the picks did
        // to it.
        int speed = EntityComponents.SPEED.get(player).getModifier();
        try {
            // Alex, then (as a new player would) Herobrine, who comes with his sword ability.
            pickStarter(1, "alex");
            // Clearing the selection and the suit lets the second pick run as a new player's
            // would.
            EntityComponents.STARTERS.get(player).setSelectedStarter(-1);
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
            ThematicArmor herobrine = pickStarter(3, "herobrine");
            assertTrue(AbilityUtils.hasAbility(herobrine, "equip_herobrine_sword"));

            // A player who has picked cannot pick again.
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SStarterSelect(0));
            assertEquals("You've already selected a starter!", player.receivedMessages.get(player.receivedMessages.size() - 1));
            assertEquals(herobrine, player.method_6118(class_1304.field_6174).method_7909());
        } finally {
            // Closes any screen the client has open, such as a welcome screen left by a failed
            // pick.
            client.method_1507(null);
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
            EntityComponents.STARTERS.get(player).setSelectedStarter(-1);
            // The client player keeps its own components, so each reset is done on both sides.
            EntityComponents.STARTERS.get(client.field_1724).setSelectedStarter(-1);
            EntityComponents.SPEED.get(player).setModifier(speed);
            EntityComponents.SPEED.get(client.field_1724).setModifier(speed);
        }
    }

    /**
     * "/thematic starter" run by the player sends S2CChooseStarter and the client opens the welcome screen; the player
     * clicks a card and Confirm, and the server puts the card's suit on and tells everyone.
     */
    private static ThematicArmor pickStarter(int card, String suitId) throws Exception {
        class_3222 player = TestGame.player();
        // Permission level 0 with the player as entity, so the command runs with an ordinary
        // player's rights.
        class_2168 source = new class_2168(TestGame.server(), player.method_51469(), player, 0, "Player");
        TestGame.server().method_3734().method_9235().execute("thematic starter", source);
        // The welcome screen must be open straight after the command, so the server's packet has
        // already been handled on the client.
        WelcomeScreen screen = assertInstanceOf(WelcomeScreen.class, TestGame.client().field_1755);
        int w = screen.field_22789, h = screen.field_22790;
        // Cards sit in a row 345 wide centred on the screen, 90 apart; with w = 400 and card 1 the
        // click lands at 27 + 90 + 37 = 154, since (400 − 345) / 2 is 27 in integer division.
        screen.method_25402((w - 345) / 2 + card * 90 + 37, h / 2, 0);
        // The Confirm button; with w = 400 and h = 300 the click is at (250, 240).
        screen.method_25402(w / 2 + 50, h / 2 + 90, 0);
        ThematicArmor suit = ArmorRegistry.getArmor(suitId);
        // The suit is on the server player as soon as Confirm is clicked, with no tick in between.
        assertEquals(suit, player.method_6118(class_1304.field_6174).method_7909());
        assertEquals("Player has selected " + new class_1799(suit).method_7964().getString() + " as their starter!",
                player.receivedMessages.get(player.receivedMessages.size() - 1));
        return suit;
    }

    @Test
    void theServerSendsItsSuitDataToAJoiningClient() {
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        // A tier the suit's data does not give: the sync below reloads steve, and the shared
        // registry object shows 1 again only if that happened.
        steve.setTier(5);
        try {
            // Fired by the game when a player joins (and on a data pack reload): the suits travel as S2CArmors.
            ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(TestGame.player(), true);
            assertEquals(1, steve.getTier(), "the client loaded the suit as the server has it");
            assertTrue(AbilityUtils.hasAbility(steve, "yearn_for_the_mines"));
        } finally {
            // Restores the tier even when an assertion failed.
            steve.setTier(1);
        }
    }

    @Test
    void theIdentityTheServerGivesASuitReachesTheSuitTheClientWears() {
        class_3222 player = TestGame.player();
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        wear(player, new class_1799(steve));
        // Both players wear a steve stack, so the client has a worn stack for the packet to
        // update.
        wear(TestGame.client().field_1724, new class_1799(steve));
        try {
            // As the suit's first server tick does: it is given its identity and its holder is sent the NBT.
            class_1799 suit = player.method_6118(class_1304.field_6174);
            // Fills the stack with the suit's NBT for this world, then adds the wearer's UUID,
            // before the whole tag is sent.
            suit.method_7980(steve.getArmorNBT(player.method_37908(), suit));
            suit.method_7948().method_25927("PlayerUUID", player.method_5667());
            ThematicNetwork.THEMATIC_NETWORK.serverHandle(player).send(new S2CPlayerAttribute(suit, suit.method_7969()));
            class_1799 worn = TestGame.client().field_1724.method_6118(class_1304.field_6174);
            assertEquals(suit.method_7948().method_25926("ArmorUUID"), worn.method_7948().method_25926("ArmorUUID"));
        } finally {
            // Ability data is reset before the suits come off both players.
            EntityComponents.ABILITY_DATA.get(player).reset();
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
            TestGame.client().field_1724.method_5673(class_1304.field_6174, class_1799.field_8037);
        }
    }

    @Test
    void suitDataWithALengthPastItsBytesIsRefusedWithoutMakingTheArray() {
        class_2540 buf = PacketByteBufs.create();
        ResourceByteBuf data = new ResourceByteBuf(buf);
        // A suit entry written by hand: its id, a flag, then the varint length prefix writeCodec
        // would write, here the largest int with no bytes after it.
        data.method_10814("steve");
        data.writeBoolean(false);
        data.method_10804(Integer.MAX_VALUE);
        // readCodec refuses a length past the readable bytes before making an array; the test
        // expects sending the packet to return normally.
        assertDoesNotThrow(() -> ThematicNetwork.THEMATIC_NETWORK.serverHandle(TestGame.player()).send(new S2CArmors(buf)));
    }

    @Test
    void anAbilityKeyPressReachesTheServerAndPressesTheWornSuitsAbility() throws Exception {
        class_3222 player = TestGame.player();
        // The client key binding for the first ability slot; wearSteveWith binds effect_filter to
        // the same id.
        class_304 key = ThematicKeybinds.getKeybind("key.thematic.ability_0").getKeyBinding();
        wearSteveWith("effect_filter", "key.thematic.ability_0");
        try {
            // Two 200-tick effects at amplifier 0, one the filter removes and one it keeps.
            player.method_6092(new class_1293(class_1294.field_5899, 200, 0));
            player.method_6092(new class_1293(class_1294.field_5904, 200, 0));
            // Counts a press of the key bound to the slot, as a key event does; the tick then lets
            // the client act on it.
            class_304.method_1420(key.field_1655);
            TestGame.game().tick();
            assertFalse(player.method_6059(class_1294.field_5899), "the harmful effect is filtered out");
            assertTrue(player.method_6059(class_1294.field_5904), "the beneficial effect stays");
            // A cooldown above 0 is the sign the server ran the ability.
            assertTrue(AbilityUtils.getCooldown(player, "effect_filter") > 0, "the press starts the cooldown");

            // While it cools down, a second press (by key or by packet) does nothing.
            player.method_6092(new class_1293(class_1294.field_5899, 200, 0));
            class_304.method_1420(key.field_1655);
            TestGame.game().tick();
            // The packet route is tried too, so both routes are shown refused while the cooldown
            // lasts.
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("effect_filter")));
            assertTrue(player.method_6059(class_1294.field_5899));

            // Once it is ready again, an id the suit lacks presses nothing, and a disabled ability refuses.
            AbilityUtils.setCooldown(player, 0, "effect_filter");
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("confuse", "no_such_ability")));
            TestGame.run("thematic ability disable thematic:effect_filter");
            // While disabled, the press removes nothing and starts no cooldown.
            press("effect_filter");
            assertTrue(player.method_6059(class_1294.field_5899));
            assertEquals(0, AbilityUtils.getCooldown(player, "effect_filter"));
            TestGame.run("thematic ability enable thematic:effect_filter");
            // Re-enabled, the same press filters the harmful effect out again.
            press("effect_filter");
            assertFalse(player.method_6059(class_1294.field_5899));
        } finally {
            // Clears every status effect the test gave the player.
            player.method_6012();
            takeSteveOff("effect_filter");
        }
    }

    @Test
    void toggleAbilitiesSwitchWithEachPressAndHoldAbilitiesLastWhileTheKeyIsDown() throws Exception {
        class_3222 player = TestGame.player();
        // Two abilities added to the same suit on separate keys; wearSteveWith puts the suit on
        // again after each.
        wearSteveWith("toggle_wings", "key.thematic.ability_1");
        wearSteveWith("royal_protection", "key.thematic.ability_2");
        class_304 hold = ThematicKeybinds.getKeybind("key.thematic.ability_2").getKeyBinding();
        try {
            press("toggle_wings");
            assertTrue(AbilityUtils.isActive(player, "toggle_wings"));
            // A second press switches it off and starts its cooldown, and a third during that
            // cooldown leaves it off.
            press("toggle_wings");
            assertFalse(AbilityUtils.isActive(player, "toggle_wings"));
            assertTrue(AbilityUtils.getCooldown(player, "toggle_wings") > 0, "switching off starts the cooldown");
            press("toggle_wings");
            assertFalse(AbilityUtils.isActive(player, "toggle_wings"), "no switching on while it cools down");

            // Held across two ticks, the ability reads as held down on the server.
            hold.method_23481(true);
            TestGame.game().tick();
            TestGame.game().tick();
            assertTrue(AbilityUtils.isHeldDown(player, "royal_protection"));
            hold.method_23481(false);
            TestGame.game().tick();
            // The release reaches the server through work on the common pool; waiting for the pool
            // then ticking again lets it end the hold before the check.
            ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
            TestGame.game().tick();
            assertFalse(AbilityUtils.isHeldDown(player, "royal_protection"));

            // A tap of the cosmetic key toggles the suit's first cosmetic ability.
            wearSteveWith("toggle_brood", "key.thematic.cosmetic");
            class_304 cosmetic = ThematicKeybinds.getCosmeticAbility().getKeyBinding();
            // Down for one tick and up the next: a tap.
            cosmetic.method_23481(true);
            TestGame.game().tick();
            cosmetic.method_23481(false);
            TestGame.game().tick();
            assertTrue(AbilityUtils.isActive(player, "toggle_brood"));
        } finally {
            // Releases the hold key even if an assertion failed, so no key stays down for later
            // tests.
            hold.method_23481(false);
            takeSteveOff("toggle_wings");
            takeSteveOff("royal_protection");
            takeSteveOff("toggle_brood");
        }
    }

    @Test
    void aConstructMadeWithoutARingIsGivenAndRecordedSoItsCostFalls() {
        class_3222 player = TestGame.player();
        // No keybind: these tests send construct packets themselves.
        wearSteveWith("unlimited_power", null);
        try {
            assertTrue(askForLongsword(35), "the construct is given");
            String id = ConstructItems.getName(new class_1799(ConstructItems.LONGSWORD));
            // After the one recorded use the cost multiplier for the longsword's id is 0.99.
            assertEquals(0.99f, ConstructHistoryComponent.get(player).getCostMultiplier(id), "the use is recorded");
        } finally {
            // Clears the inventory and replaces the construct history with an empty one, so later
            // construct tests start fresh.
            player.method_31548().method_5448();
            ConstructHistoryComponent.get(player).readFromNbt(new class_2487());
            takeSteveOff("unlimited_power");
        }
    }

    @Test
    void aConstructRequestForAnItemThatIsNoConstructGivesNothing() {
        class_3222 player = TestGame.player();
        wearSteveWith("unlimited_power", null);
        try {
            class_1799 diamonds = new class_1799(class_1802.field_8477, 64);
            // The same colour tag as a longsword request, so only the item differs from a real
            // construct request.
            diamonds.method_7948().method_10569("color", 0x00FF00);
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SConstructPacket(diamonds, 35));
            ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
            TestGame.game().tick();
            assertEquals(0, player.method_31548().method_18861(class_1802.field_8477), "no diamonds are made");
        } finally {
            player.method_31548().method_5448();
            ConstructHistoryComponent.get(player).readFromNbt(new class_2487());
            takeSteveOff("unlimited_power");
        }
    }

    @Test
    void anOperatorsRingSetChargesTheWornRingThatConstructsSpend() throws Exception {
        class_3222 player = TestGame.player();
        wearSteveWith("willpower_charge", null);
        PowerChargeAbility ring = (PowerChargeAbility) AbilityRegistry.getAbility("willpower_charge");
        try {
            // The command runs as the player, so it sets the charge of the ring the player wears.
            TestGame.runAsPlayer("thematic ring set 60");
            assertTrue(askForLongsword(35), "a charge of 60 pays for a construct costing 35");
            // 60 − 35 = 25 left after the construct.
            assertEquals(25, ring.getCharge(player));
            TestGame.runAsPlayer("thematic ring set 10");
            // A charge of 10 is below the cost of 35, so nothing is given and nothing is taken.
            assertFalse(askForLongsword(35), "a charge of 10 does not");
            assertEquals(10, ring.getCharge(player));
        } finally {
            player.method_31548().method_5448();
            ConstructHistoryComponent.get(player).readFromNbt(new class_2487());
            takeSteveOff("willpower_charge");
        }
    }

    @Test
    void aConstructCostsItsOwnPriceWhateverCostTheClientNames() throws Exception {
        class_3222 player = TestGame.player();
        wearSteveWith("willpower_charge", null);
        PowerChargeAbility ring = (PowerChargeAbility) AbilityRegistry.getAbility("willpower_charge");
        try {
            TestGame.runAsPlayer("thematic ring set 10");
            // The client names a cost of 0, yet the server charges the longsword's 35, so a charge
            // of 10 still cannot pay and stays 10.
            assertFalse(askForLongsword(0), "a charge of 10 does not pay for a construct costing 35");
            assertEquals(10, ring.getCharge(player));
        } finally {
            player.method_31548().method_5448();
            ConstructHistoryComponent.get(player).readFromNbt(new class_2487());
            takeSteveOff("willpower_charge");
        }
    }

    /** Asks for a green longsword as the construct screen does; true when the player is then given one. */
    private static boolean askForLongsword(int cost) {
        class_1799 sword = new class_1799(ConstructItems.LONGSWORD);
        // The server's new stack takes this item and this colour.
        sword.method_7948().method_10569("color", 0x00FF00);
        // Counting before and after shows a new stack rather than one already held.
        long before = longswords();
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SConstructPacket(sword, cost));
        // Waits for work handed to the common pool, then ticks so the server runs anything queued
        // for its thread.
        ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
        TestGame.game().tick();
        return longswords() > before;
    }

    private static long longswords() {
        // Counts stacks in the main inventory, not items, so one new longsword stack adds 1.
        return TestGame.player().method_31548().field_7547.stream().filter(s -> s.method_7909() == ConstructItems.LONGSWORD).count();
    }

    /** Sends the press a key sends, and lets the server run what it handed to its thread. */
    private static void press(String abilityId) {
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of(abilityId)));
        ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
        TestGame.game().tick();
    }

    /** Puts the starter suit on the player (both sides), with the ability bound to a key as a suit's data file binds it. */
    private static void wearSteveWith(String abilityId, String keybind) {
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        // steve is the registry's single suit object, so the added ability stays on it until
        // takeSteveOff.
        steve.addAbility(new AbilityCodec(abilityId, keybind, new AbilityOptions(), null));
        wear(TestGame.player(), new class_1799(steve));
        wear(TestGame.client().field_1724, new class_1799(steve));
    }

    private static void takeSteveOff(String abilityId) {
        class_3222 player = TestGame.player();
        // Ability data is reset and both players' chest slots emptied before the suit's ability
        // list is changed back.
        EntityComponents.ABILITY_DATA.get(player).reset();
        player.method_5673(class_1304.field_6174, class_1799.field_8037);
        TestGame.client().field_1724.method_5673(class_1304.field_6174, class_1799.field_8037);
        ArmorRegistry.getArmor("steve").addAbility(new AbilityCodec(abilityId, null, new AbilityOptions(), null, true));
    }

    /** Puts the suit on the way a player does: held in the main hand, then used. */
    static void wear(class_1657 player, class_1799 suit) {
        player.method_6122(class_1268.field_5808, suit);
        // Using the held suit is what moves it onto the player; the tests then read it from the
        // chest slot.
        suit.method_7909().method_7836(player.method_37908(), player, class_1268.field_5808);
    }
}
