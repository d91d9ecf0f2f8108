/*
 * Checks that the mod's per-player components survive a save and load, the respawn copy event, and
 * syncing to the client. play fills many components with values that are easy to recognise, and
 * assertPlayed checks those values on another player object. reset, run after each test, writes
 * defaults back onto the one shared player. A further test checks that breaking a block and
 * killing a mob while wearing the steve suit each add one to the server-wide analytics.
 */
package bond.thematic.api.registries.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.data.analytics.PlayerAnalyticsData;
import bond.thematic.api.registries.data.construct.ConstructHistoryComponent;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.util.AbilityUtils;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EntityComponentsTest {
    private final class_3222 player = TestGame.player();

    /** The player as its next session or its respawn makes it: a new entity with the same profile. */
    private class_3222 samePlayerAgain() {
        return new class_3222(TestGame.server(), player.method_51469(), player.method_7334());
    }

    /** Puts state into the player's components the way the mod's jobs do. */
    private void play() {
        EntityComponents.SPEED.get(player).modify(100);
        ConstructHistoryComponent.get(player).recordConstructUse("t_suits_wall");
        InventoryComponent inventories = EntityComponents.INVENTORIES.get(player);
        inventories.getInventory("gadgets").method_5447(2, new class_1799(class_1802.field_8713, 5));
        // Moves the gadget inventory's selection away from the -1 that reset leaves, so
        // assertPlayed can require a selected slot of at least zero that matches the original.
        inventories.switchSlot("gadgets", false, 9, true);
        EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(player).setSelectedSuit(new class_2960("thematic", "steve"));
        // Two abilities get different cooldowns so the check can tell that each value is stored
        // under its own id.
        AbilityUtils.setCooldown(player, 40, "t_suits_a");
        AbilityUtils.setCooldown(player, 20, "t_suits_b");
        EntityComponents.SHAPE_SHIFT.get(player).createCapture(new class_1799(ArmorRegistry.getArmor("steve")), 200);
        // The mode set here is the one setAdventureMode records as the original, and assertPlayed
        // later reads it back as "adventure" under OriginalGameMode.
        player.method_7336(class_1934.field_9216);
        EntityComponents.WAVE_SPAWNER_ADVENTURE.get(player).setAdventureMode(new class_2338(4000, 64, 4000));
    }

    /** Checks that the other player holds what play() put in. */
    private void assertPlayed(class_3222 other) {
        assertEquals(100, EntityComponents.SPEED.get(other).getModifier());
        // Compares against the original player's multiplier rather than a fixed number. The next
        // check only requires it to be below 1, so the test holds whatever discount one recorded
        // use gives.
        assertEquals(ConstructHistoryComponent.get(player).getCostMultiplier("t_suits_wall"),
                ConstructHistoryComponent.get(other).getCostMultiplier("t_suits_wall"));
        assertTrue(ConstructHistoryComponent.get(other).getCostMultiplier("t_suits_wall") < 1.0f);
        NBTInventory gadgets = EntityComponents.INVENTORIES.get(other).getInventory("gadgets");
        assertEquals(5, gadgets.method_5438(2).method_7947());
        assertSame(class_1802.field_8713, gadgets.method_5438(2).method_7909());
        assertEquals(EntityComponents.INVENTORIES.get(player).getInventory("gadgets").selectedSlot, gadgets.selectedSlot);
        assertTrue(gadgets.selectedSlot >= 0);
        assertEquals(new class_2960("thematic", "steve"),
                EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(other).getSelectedRecipe().orElseThrow().method_8114());
        assertEquals(40, AbilityUtils.getCooldown(other, "t_suits_a"));
        assertEquals(20, AbilityUtils.getCooldown(other, "t_suits_b"));
        assertTrue(EntityComponents.SHAPE_SHIFT.get(other).isCaptured());
        assertSame(ArmorRegistry.getArmor("steve"), EntityComponents.SHAPE_SHIFT.get(other).getCapturedArmor().method_7909());
        // The mode a wave spawner's area took the player out of is kept for when it lets go.
        assertTrue(EntityComponents.WAVE_SPAWNER_ADVENTURE.get(other).isInWaveSpawnerAdventure());
        // Reads the other player's raw saved NBT under cardinal_components, checking the stored
        // original mode string directly rather than through the component.
        assertEquals("adventure", other.method_5647(new class_2487()).method_10562("cardinal_components")
                .method_10562("thematic:wave_spawner_adventure").method_10558("OriginalGameMode"));
    }

    @AfterEach
    void reset() {
        EntityComponents.SPEED.get(player).setModifier(50);
        InventoryComponent inventories = EntityComponents.INVENTORIES.get(player);
        inventories.getInventory("gadgets").method_5447(2, class_1799.field_8037);
        inventories.getInventory("gadgets").selectedSlot = -1;
        EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(player).setSelectedSuit(new class_2960("thematic", "superman"));
        EntityComponents.ABILITY_DATA.get(player).reset();
        EntityComponents.SHAPE_SHIFT.get(player).clearCapture();
        // Reading an empty compound is how reset empties the wave spawner state.
        EntityComponents.WAVE_SPAWNER_ADVENTURE.get(player).readFromNbt(new class_2487());
        player.method_7336(class_1934.field_9215);
    }

    @Test
    void aPlayersComponentsAreSavedWithItAndReadBack() {
        play();
        class_2487 saved = player.method_5647(new class_2487());
        class_3222 loaded = samePlayerAgain();
        // The compound holds every component's saved data, so reading it into a fresh player
        // exercises both the write and the read side of each component play touched.
        loaded.method_5651(saved);
        assertPlayed(loaded);
    }

    @Test
    void respawnKeepsTheComponentsRegisteredToBeCopiedAndDropsTheTargetLock() {
        play();
        class_1309 zombie = class_1299.field_6051.method_5883(player.method_37908());
        zombie.method_5814(4020, 64, 4020);
        EntityComponents.TARGET.get(player).lockTarget(zombie);
        class_3222 respawned = samePlayerAgain();
        // Fires the same copy event a respawn uses, without a real death, so the components
        // registered for copying can be checked on the new object.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, respawned, false);
        assertPlayed(respawned);
        // The target lock is not carried over, so the respawned player has no target.
        assertNull(EntityComponents.TARGET.get(respawned).getTarget(player.method_37908()));
        // Clears the lock on the shared player so it does not carry into later tests.
        EntityComponents.TARGET.get(player).lockTarget(null);
    }

    @Test
    void aPlayersKillsPerSuitAndBrokenBlocksAreCountedInTheAnalytics() {
        // Analytics live on the server scoreboard and keep their counts between tests. The test
        // therefore records the starting numbers and expects each to rise by exactly one.
        PlayerAnalyticsData data = ScoreboardComponents.ANALYTICS.get(TestGame.server().method_3845()).getPlayerAnalytics(player.method_5667());
        class_2960 steve = new class_2960(ArmorRegistry.getArmor("steve").getArmorId());
        long mined = data.blocksMined, kills = data.suitKills.getOrDefault(steve, 0L);
        // Wearing steve in this slot is what makes the kill count under steve's id.
        player.method_5673(class_1304.field_6174, new class_1799(ArmorRegistry.getArmor("steve")));
        try {
            class_2338 pos = new class_2338(4030, 63, 4030);
            player.method_51469().method_8501(pos, class_2246.field_10340.method_9564());
            player.field_13974.method_14266(pos);
            class_1588 zombie = class_1299.field_6051.method_5883(player.method_37908());
            zombie.method_5814(4031, 64, 4030);
            player.method_37908().method_8649(zombie);
            // With health set to 1, the single attack kills the zombie, which the next assertion
            // confirms before the counts are read.
            zombie.method_6033(1);
            player.method_7324(zombie);
            assertTrue(zombie.method_29504());
        } finally {
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
        }
        assertEquals(mined + 1, data.blocksMined);
        assertEquals(kills + 1, data.suitKills.get(steve));
    }

    @Test
    void aShapeShiftCaptureReachesTheClientAndEndsAfterItsTicks() {
        class_746 client = TestGame.client().field_1724;
        // The capture lasts three ticks. It reaches the client at once, and after exactly three
        // game ticks both server and client report it ended.
        EntityComponents.SHAPE_SHIFT.get(player).createCapture(new class_1799(ArmorRegistry.getArmor("steve")), 3);
        assertTrue(EntityComponents.SHAPE_SHIFT.get(client).isCaptured());
        for (int i = 0; i < 3; i++) TestGame.game().tick();
        assertFalse(EntityComponents.SHAPE_SHIFT.get(player).isCaptured());
        assertFalse(EntityComponents.SHAPE_SHIFT.get(client).isCaptured());
    }
}
