/*
 * Drives crates, radios, chairs, the power dampener and hanging signs the way a player does, by
 * placing each block at POS and calling its use handler or its screen handler with the test
 * player. setUp records the player's position and rotation and puts it 2.5 blocks from POS;
 * tearDown restores them, dismounts, closes any open handler and screen, empties the inventory,
 * sets POS back to air and discards entities within 3 blocks of POS. The block-entity checks also
 * save a block entity to NBT and read it into a new one built at POS, to show what survives
 * saving.
 */
package bond.thematic.mod.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.network.ServerNetwork;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.block.entity.BlockEntityCrate;
import bond.thematic.mod.block.entity.BlockEntityPowerDampener;
import bond.thematic.mod.block.entity.BlockEntityRadio;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.block.entity.screen.CrateScreenHandler;
import bond.thematic.mod.entity.living.ChairEntity;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1813;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7717;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Crates, radios, seats and the power dampener used the way a player uses them. */
class FurnitureBlocksTest {
    /**
     * Every test places its block at this one position, which tearDown clears.
     */
    private static final class_2338 POS = new class_2338(3010, 64, 3000);

    private class_3222 player;
    private class_3218 world;
    private class_243 start;
    private float yaw, pitch;

    @BeforeEach
    void setUp() {
        TestGame.game();
        player = TestGame.player();
        start = player.method_19538();
        yaw = player.method_36454();
        pitch = player.method_36455();
        world = player.method_51469();
        // The block centre 3010.5, 3002.5 is two blocks along z from POS, close enough to use it.
        player.method_5814(3010.5, 64, 3002.5);
    }

    @AfterEach
    void tearDown() {
        player.method_5808(start.field_1352, start.field_1351, start.field_1350, yaw, pitch);
        player.method_5848();
        // Closes whatever handler use() opened and sets the player's own default handler back,
        // then clears the client screen.
        if (player.field_7512 != null) player.field_7512.method_7595(player);
        player.field_7512 = player.field_7498;
        TestGame.client().method_1507(null);
        player.method_31548().method_5448();
        world.method_8501(POS, class_2246.field_10124.method_9564());
        // Discards drops, seats and anything else within 3 blocks of POS other than the player.
        for (class_1297 e : world.method_8335(player, new class_238(POS).method_1014(3))) e.method_31472();
    }

    @Test
    void aCrateStoresWhatIsShiftClickedIntoItKeepsItThroughSavingAndDropsItWhenBroken() {
        BlockEntityCrate crate = (BlockEntityCrate) place(BlockRegistry.OAK_CRATE);
        use();
        CrateScreenHandler handler = assertInstanceOf(CrateScreenHandler.class, player.field_7512);
        player.method_31548().field_7547.set(0, new class_1799(class_1802.field_8620, 40));
        player.method_31548().field_7547.set(1, new class_1799(class_1802.field_8477, 3));
        // In this handler, past the crate's 27 slots and the 27 slots after them, index 54 holds
        // inventory slot 0 (the iron) and 55 holds slot 1 (the diamonds).
        handler.method_7601(player, 27 + 27);
        handler.method_7601(player, 27 + 28);
        // A stack's toString is its count followed by its item's path, which these checks compare
        // against.
        assertEquals("40 iron_ingot", crate.method_5438(0).toString());
        assertEquals("3 diamond", crate.method_5438(1).toString());
        // And back again.
        handler.method_7601(player, 1);
        assertTrue(crate.method_5438(1).method_7960());
        assertEquals(3, player.method_31548().method_18861(class_1802.field_8477));

        // The chunk saves the crate and loads it again.
        BlockEntityCrate loaded = new BlockEntityCrate(POS, world.method_8320(POS));
        // Reading the saved NBT into a new block entity at the same position restores only what
        // the crate held at the time: the iron.
        loaded.method_11014(crate.method_38244());
        assertEquals("40 iron_ingot", loaded.method_5438(0).toString());
        assertTrue(loaded.method_5438(1).method_7960());

        // Breaking the crate drops what it held.
        world.method_22352(POS, true);
        List<class_1542> drops = world.method_8390(class_1542.class, new class_238(POS).method_1014(1), e -> true);
        // Only the iron is on the ground, since the diamonds were taken back before the crate was
        // broken.
        assertEquals(1, drops.size());
        assertEquals("40 iron_ingot", drops.get(0).method_6983().toString());
    }

    @Test
    void aRadioTakesADiscFromTheHandAndGivesItBack() {
        BlockEntityRadio radio = (BlockEntityRadio) place(BlockRegistry.VINTAGE_RADIO);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8620));
        // A non-disc item is refused and the radio stays empty.
        assertEquals(class_1269.field_5811, use(), "only a disc goes in");
        assertTrue(radio.getDisc().method_7960());

        // A disc item built just for this test; the assertions compare it by identity.
        class_1792 disc = new class_1813(1, null, new class_1792.class_1793().method_7889(1), 60);
        player.method_6122(class_1268.field_5808, new class_1799(disc));
        use();
        assertSame(disc, radio.getDisc().method_7909());
        assertTrue(player.method_6047().method_7960());

        // Using the radio again, even with an empty hand, hands the disc back.
        use();
        assertTrue(radio.getDisc().method_7960());
        // The disc comes back into the inventory as one item.
        assertEquals(1, player.method_31548().method_18861(disc));
    }

    @Test
    void aChairSeatsOnePlayerAndItsSeatGoesWhenTheyStandUp() {
        place(BlockRegistry.OAK_CHAIR);
        assertEquals(class_1269.field_5812, use());
        ChairEntity seat = assertInstanceOf(ChairEntity.class, player.method_5854());
        // The seat sits at the chair's block centre in x and z, at its y of 64.
        assertEquals(new class_243(3010.5, 64, 3000.5), seat.method_19538());
        // Taken: using it again does nothing.
        player.method_5848();
        assertEquals(class_1269.field_5811, use());

        // Two ticks give the empty seat time to remove itself.
        TestGame.game().tick();
        TestGame.game().tick();
        assertTrue(seat.method_31481(), "an empty seat goes away");
        assertNull(player.method_5854());
    }

    @Test
    void anOperatorSetsWhatThePowerDampenerBlocksAndTheClientsAreTold() {
        BlockEntityPowerDampener dampener = (BlockEntityPowerDampener) place(BlockRegistry.POWER_DAMPENER);
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new ServerNetwork.AddAbilityPacket(POS, "thematic:flight"));
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new ServerNetwork.UpdateRangePacket(POS, 24));
        // The packets from a non-operator leave the blocked list empty.
        assertEquals(List.of(), dampener.getBlockedAbilities(), "only operators may change it");

        // The player is made an operator only for these packets and removed in finally, so later
        // tests run without that permission.
        TestGame.server().method_3760().method_14582(player.method_7334());
        try {
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new ServerNetwork.AddAbilityPacket(POS, "thematic:flight"));
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new ServerNetwork.AddAbilityPacket(POS, "thematic:laser"));
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new ServerNetwork.RemoveAbilityPacket(POS, "thematic:laser"));
            // A negative range is stored as 0, as the range assertion below shows.
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new ServerNetwork.UpdateRangePacket(POS, -5));
        } finally {
            TestGame.server().method_3760().method_14593(player.method_7334());
        }
        assertEquals(List.of("thematic:flight"), dampener.getBlockedAbilities());
        assertEquals(0, dampener.getRange());
        // PowerDampenerData for POS holds the same range and list, for the clients to be told.
        assertEquals(new PowerDampenerData(0, List.of("thematic:flight")), PowerDampenerData.get(POS));

        BlockEntityPowerDampener loaded = new BlockEntityPowerDampener(POS, world.method_8320(POS));
        loaded.method_11014(dampener.method_38244());
        // Reloaded from saved NBT, the list and the range of 0 are kept.
        assertEquals(List.of("thematic:flight"), loaded.getBlockedAbilities());
        assertEquals(0, loaded.getRange());
    }

    @Test
    void aPlacedHangingSignHoldsAHangingSignEntityOfTheModsType() {
        class_2586 sign = assertInstanceOf(class_7717.class, place(BlockRegistry.CHARRED_HANGING_SIGN));
        // The sign's block entity is the hanging sign class, but with the mod's own block entity
        // type.
        assertSame(ThematicBlockEntities.THEMATIC_HANGING_SIGNS, sign.method_11017());
    }

    /**
     * Places the block's default state at POS and returns its block entity, or null if it has
     * none, for the caller to cast.
     */
    private Object place(class_2248 block) {
        world.method_8501(POS, block.method_9564());
        return world.method_8321(POS);
    }

    /**
     * Calls the block's own use handler as a right-click on the top face of POS, returning its
     * result so tests can check it was accepted or ignored.
     */
    private class_1269 use() {
        class_2680 state = world.method_8320(POS);
        return state.method_26204().method_9534(state, world, POS, player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false));
    }
}
