/*
 * Tests the mod's attack and swing callbacks on the shared test player. Each test starts with the
 * player at a fixed spot, the steve suit in the chest slot and a new zombie one block east, and
 * cleanUp removes the zombie, empties both slots and returns the player to where it stood. The
 * attack helper follows the mod's attack path directly, so a test can check whether vanilla's
 * attack would be cancelled and how much health the zombie lost.
 */
package bond.thematic.api.callbacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SSwingPacket;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.item.ThematicToolMaterials;
import bond.thematic.api.util.ThematicHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CallbacksTest {
    private final class_3222 player = TestGame.player();
    private final class_3218 world = player.method_51469();
    private class_243 home;
    private class_1309 zombie;

    @BeforeEach
    void suitedPlayerBesideAZombie() {
        // The player is shared across tests, so its position is saved here and restored in
        // cleanUp.
        home = player.method_19538();
        player.method_5814(1050.5, 64, 1050.5);
        player.method_5673(class_1304.field_6174, new class_1799(ArmorRegistry.getArmor("steve")));
        zombie = (class_1309) class_1299.field_6051.method_5883(world);
        // One block along x from the player, close enough for a punch and for the nunchuck sweep.
        zombie.method_5814(1051.5, 64, 1050.5);
        world.method_8649(zombie);
    }

    @AfterEach
    void cleanUp() {
        zombie.method_31472();
        player.method_5673(class_1304.field_6174, class_1799.field_8037);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_5814(home.field_1352, home.field_1351, home.field_1350);
    }

    /** What the player's attack does for the mod first (PlayerEntityMixin.thematic$attack); true cancels vanilla's attack. */
    private boolean attack(class_1297 target) {
        // A true from the callback ends the path before the event bus runs.
        if (PlayerAttackCallback.EVENT.invoker().interact(ThematicHelper.getArmor(player), ThematicHelper.getArmorStack(player), player, target)) return true;
        return EventBus.firePlayerAttackEvent(player, target);
    }

    @Test
    void aSuitWearersPunchIsTheModsAttack() {
        float health = zombie.method_6032();
        assertTrue(attack(zombie));
        assertTrue(zombie.method_6032() < health, "the punch hurts");
        // Without a suit the mod leaves the attack to the game.
        player.method_5673(class_1304.field_6174, class_1799.field_8037);
        health = zombie.method_6032();
        assertFalse(EventBus.firePlayerAttackEvent(player, zombie));
        assertEquals(health, zombie.method_6032());
    }

    @Test
    void aDuelistsAxeHitsWithItsMaterialsDamage() {
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        // fightingTypes belongs to the registry's single steve object, so the finally block
        // removes DUELIST again for later tests.
        steve.fightingTypes.add(ThematicArmor.FIGHTING_TYPE.DUELIST);
        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(new class_2960("thematic", "steve_hatchet"))));
        try {
            float health = zombie.method_6032();
            // Read before the attack so the expected damage uses the charge at the moment of the
            // hit.
            float charge = player.method_7261(0.5f);
            assertTrue(attack(zombie));
            // The held weapon's attack damage takes the place of the suit's, scaled by the charge.
            float damage = ThematicToolMaterials.NETHERITE.method_8028() * (0.2f + charge * charge * 0.8f);
            assertEquals(health - damage, zombie.method_6032(), 1e-4);
        } finally {
            steve.fightingTypes.remove(ThematicArmor.FIGHTING_TYPE.DUELIST);
        }
    }

    @Test
    void aSwingPacketReachesTheSwingCallbacks() {
        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(new class_2960("thematic", "liu_kang_nunchucks"))));
        float health = zombie.method_6032();
        // Only a main-hand swing of nunchucks sweeps the targets around.
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSwingPacket(class_1268.field_5810));
        assertEquals(health, zombie.method_6032());
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSwingPacket(class_1268.field_5808));
        assertTrue(zombie.method_6032() < health, "the sweep hurts the zombie beside the player");
        // Holding nunchucks, the plain punch is cancelled: the sweep deals the damage.
        health = zombie.method_6032();
        assertTrue(attack(zombie));
        // Equal health shows the punch was cancelled without dealing damage of its own.
        assertEquals(health, zombie.method_6032());
    }
}
