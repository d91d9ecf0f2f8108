/*
 * Drives abilities through Suit. Each test puts the steve suit on the test player with the
 * abilities it needs, presses keys as the client would and ticks the game. It then checks health,
 * active state or linked entities. The tests cover the cooldown, sparing the wearer, its owned bat
 * and teammates, an ability that needs a held mace, and a vehicle ability freed once its vehicle
 * dies. Suit.takeOff after each test clears abilities, toggles, inventory and nearby entities, so
 * no test sees another's leftovers.
 */
package bond.thematic.mod.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.AngryBatEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_270;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rules abilities rest on: cooldowns, who an ability may hit, and what frees an ability again. */
class AbilityRulesTest {
    @AfterEach
    void takeOff() {
        // Runs after every test, failed ones included.
        Suit.takeOff();
    }

    @Test
    void theCooldownBlocksPressesUntilItHasRunOut() {
        class_3222 player = Suit.wear("stick_slam");
        ThematicAbility slam = Suit.ability("stick_slam");
        class_1588 zombie = Suit.spawn(class_1299.field_6051, 2, 0);
        // Read before any press, this is what one slam should take off. It is cast to float to
        // compare with health.
        float damage = (float) slam.damage(player);

        Suit.press("stick_slam");
        // The second press falls inside the cooldown the first one started. Health therefore drops
        // by one hit only, from the 20 the test takes as full.
        Suit.press("stick_slam");
        assertEquals(20 - damage, zombie.method_6032(), 0.001);

        // The cooldown goes down a tick at a time and holds the ability until it is over.
        double cooldown = slam.getCooldown(player);
        Suit.tick(1);
        // Exactly one less after a single tick.
        assertEquals(cooldown - 1, slam.getCooldown(player));
        // Ticks until one tick of cooldown is left, capped at 2000 ticks so a cooldown that never
        // falls cannot hang the test.
        for (int i = 0; i < 2000 && slam.getCooldown(player) > 1; i++) Suit.tick(1);
        Suit.press("stick_slam");
        // With one tick of cooldown left, the press is still blocked and health is unchanged.
        assertEquals(20 - damage, zombie.method_6032(), 0.001);
        Suit.tick(1);
        Suit.press("stick_slam");
        // After that last tick the press goes through, so health is 20 − 2 × damage.
        assertEquals(20 - 2 * damage, zombie.method_6032(), 0.001);
    }

    @Test
    void anAbilitySparesItsWearerAndWhatTheWearerOwns() {
        class_3222 player = Suit.wear("stick_slam");
        // The bat is created with the player as its owner and placed one block on the player's
        // other side. The zombie is at offset (1, 1).
        AngryBatEntity bat = new AngryBatEntity(Suit.world(), player);
        bat.method_5808(Suit.X - 1, Suit.Y, Suit.Z, 0, 0);
        Suit.world().method_8649(bat);
        class_1588 zombie = Suit.spawn(class_1299.field_6051, 1, 1);

        Suit.press("stick_slam");
        assertTrue(zombie.method_6032() < zombie.method_6063());
        // The wearer and the bat both stay at full health, so the slam's area passed them over.
        assertEquals(player.method_6063(), player.method_6032(), "the wearer");
        assertEquals(bat.method_6063(), bat.method_6032(), "its bat");
    }

    @Test
    void anAbilityThatNeedsItsMaceIsNotPressedWithoutIt() {
        class_3222 player = Suit.wear("mace_twirl");
        Suit.press("mace_twirl");
        // Without the item in hand, the press leaves the ability inactive.
        assertFalse(AbilityUtils.isActive(player, "mace_twirl"));

        // Puts thematic:nthmace in the main hand; the same press then turns the ability on.
        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(new class_2960("thematic", "nthmace"))));
        Suit.press("mace_twirl");
        assertTrue(AbilityUtils.isActive(player, "mace_twirl"));
    }

    @Test
    void aDestroyedVehicleFreesItsAbilityToCallANewOne() {
        class_3222 player = Suit.wear("canarybike");
        Suit.press("canarybike");
        // The called vehicle is read back through the "linkedEntity" key and cast to a living
        // entity so its health can be set.
        class_1309 bike = (class_1309) AbilityUtils.getEntity(player, "linkedEntity", player.method_37908());
        // Health 0 kills the vehicle, and one tick lets the ability notice and go inactive.
        bike.method_6033(0);
        Suit.tick(1);
        assertFalse(AbilityUtils.isActive(player, "canarybike"));

        // Once the cooldown has run out, the key calls a new vehicle.
        for (int i = 0; i < 100 && Suit.ability("canarybike").getCooldown(player) > 0; i++) Suit.tick(1);
        Suit.press("canarybike");
        class_1297 next = AbilityUtils.getEntity(player, "linkedEntity", player.method_37908());
        // A different, living entity must now be linked, not the dead one.
        assertTrue(next != null && next != bike && next.method_5805());
    }

    @Test
    void teammatesAreSparedUnlessTheirTeamAllowsFriendlyFire() {
        class_270 friendly = new class_270("friendly");
        // careful overrides method_1205 to return false, while friendly keeps the default. The
        // asserts below show that careful spares its own members and friendly lets them be hit.
        class_270 careful = new class_270("careful") {
            @Override
            public boolean method_1205() {
                return false;
            }
        };
        // Members of different teams may hit each other.
        assertTrue(AbilityUtils.canHit(member(careful, 1), member(new class_270("other"), 2)));
        assertFalse(AbilityUtils.canHit(member(careful, 1), member(careful, 2)));
        assertTrue(AbilityUtils.canHit(member(friendly, 1), member(friendly, 2)));
    }

    /**
     * Builds a zombie whose team is fixed by overriding method_5781. It is placed dx along X and 5
     * along Z from Suit's point, away from the player, and spawned.
     */
    private static class_1588 member(class_270 team, double dx) {
        class_1588 zombie = new class_1588(class_1299.field_6051, Suit.world()) {
            @Override
            public class_270 method_5781() {
                return team;
            }
        };
        zombie.method_5808(Suit.X + dx, Suit.Y, Suit.Z + 5, 0, 0);
        Suit.world().method_8649(zombie);
        return zombie;
    }
}
