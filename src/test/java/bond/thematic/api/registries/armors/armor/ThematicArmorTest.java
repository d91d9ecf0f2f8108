/*
 * Checks the "steve" suit against a running test game: wearing it grants its ability and stat
 * modifiers at levels set by its rarity, taking it off strips them, a fresh stack keeps data
 * separate from another stack, and its cape simulation trails the wearer. Each test equips a
 * stack, ticks the game so the change is picked up, then in a finally block empties the slot and
 * ticks again, so the next test starts with a bare player even after a failed assertion.
 */
package bond.thematic.api.registries.armors.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.registries.data.cape.simulation.Simulation;
import bond.thematic.api.util.AbilityUtils;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.util.List;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

class ThematicArmorTest {
    /**
     * Looked up only when TestGame.game() returns a game, so the registry is read with the game
     * already started; otherwise the field is null.
     */
    private final ThematicArmor steve = TestGame.game() != null ? ArmorRegistry.getArmor("steve") : null;

    @Test
    void wearingTheSuitGivesItsAbilitiesAndStatsAtItsRarityUntilItIsTakenOff() {
        class_3222 player = TestGame.player();
        class_1799 starter = new class_1799(steve);
        // Initialising the starter stack's data is what rolls the IV that the first assertion
        // reads as 0; the legendary stack skips this and has its IV set directly instead.
        steve.getArmorNBT(player.method_37908(), starter);
        class_1799 legendary = new class_1799(steve);
        steve.setIV(legendary, CraftingCodec.RarityLevel.LEGENDARY.getValue());
        try {
            // A starter suit rolls IV 0 and gives its base levels (10), as the world ticks past the change.
            player.method_5673(class_1304.field_6174, starter);
            // The tick lets the game notice the slot change and apply the suit, so the assertions
            // below run after that.
            TestGame.game().tick();
            assertEquals(0, steve.getIV(starter));
            assertTrue(AbilityUtils.hasAbility(player, "yearn_for_the_mines"));
            // The modifier for level 10 is compared as a double, with 1e-6 allowing for
            // floating-point rounding in the attribute's total.
            assertEquals(Stats.ATTACK.getModifier(10), player.method_26825(Stats.ATTACK.value().getEntityAttribute()), 1e-6);
            assertEquals(Stats.DEFENSE.getModifier(10), player.method_26825(Stats.DEFENSE.value().getEntityAttribute()), 1e-6);

            // A legendary one gives the suit's cap (20).
            player.method_5673(class_1304.field_6174, legendary);
            TestGame.game().tick();
            assertEquals(Stats.ATTACK.getModifier(20), player.method_26825(Stats.ATTACK.value().getEntityAttribute()), 1e-6);
        } finally {
            // Putting the empty stack back and ticking runs whether or not the assertions above
            // passed, which the checks after the try depend on.
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
            TestGame.game().tick();
        }
        assertFalse(AbilityUtils.hasAbility(player, "yearn_for_the_mines"));
        // Looking a modifier up by the stat's UUID yields null once the suit is off, so removal is
        // checked per stat rather than by comparing totals.
        assertNull(player.method_5996(Stats.ATTACK.value().getEntityAttribute()).method_6199(Stats.ATTACK.getUUID()));
        assertNull(player.method_5996(Stats.DEFENSE.value().getEntityAttribute()).method_6199(Stats.DEFENSE.getUUID()));
    }

    @Test
    void resettingTheCooldownsOfAFreshStackGivesItNoOtherSuitsData() {
        class_3222 player = TestGame.player();
        class_1799 first = new class_1799(steve);
        steve.getArmorNBT(player.method_37908(), first);
        // A second call on an initialised stack gives it its ArmorUUID and abilities, so first
        // holds a complete set of another suit's data for the fresh stack to be compared with.
        steve.getArmorNBT(player.method_37908(), first);
        class_1799 fresh = new class_1799(steve);
        // resetCooldowns on a stack that was never initialised must give it a tag of its own, not
        // first's compound, which assertNotSame checks by identity.
        steve.resetCooldowns(fresh);
        assertNotSame(first.method_7969(), fresh.method_7969());
        // The fresh stack is initialised as its own suit, with its own ArmorUUID.
        steve.getArmorNBT(player.method_37908(), fresh);
        assertNotEquals(first.method_7969().method_25926("ArmorUUID"), fresh.method_7969().method_25926("ArmorUUID"));
        assertTrue(fresh.method_7969().method_10545("yearn_for_the_mines"));
    }

    @Test
    void theSuitsCapeTrailsBehindTheWearerAsItMoves() {
        class_746 player = TestGame.client().field_1724;
        Simulation cape = EntityComponents.SIMULATION.get(player).capeSimulation();
        // The cape is built from JSON with five parts; orElseThrow fails the test at once if the
        // codec rejects it.
        steve.setCape(Cape.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"partCount\": 5}")).result().orElseThrow());
        player.method_5673(class_1304.field_6174, new class_1799(steve));
        class_243 start = player.method_19538();
        // Body yaw 0 is the facing the comment at the assertion calls +z, so the +z motion below
        // is forward.
        player.field_6283 = 0.0f;
        try {
            for (int i = 0; i < 10; i++) {
                // Each tick moves the player 0.3 blocks along z: 0, 0.3, ... 2.7 over ten ticks,
                // so the simulation has steady forward motion to trail from.
                player.method_5814(4050, 64, 4050 + 0.3 * i);
                TestGame.game().tick();
            }
            assertEquals(5, cape.getPoints().size());
            // Walking toward +z (the body's facing) leaves the free end behind the locked top one.
            assertTrue(cape.getPoints().get(4).position.x < -0.1f, "end of the cape at " + cape.getPoints().get(4).position.x);
            // The top point stays at x and y 0, as its lock keeps it.
            assertEquals(List.of(0.0f, 0.0f), List.of(cape.getPoints().get(0).position.x, cape.getPoints().get(0).position.y));
        } finally {
            // The cape is cleared on the shared suit so later tests see it without one, and the
            // player is moved back to where it started.
            steve.setCape(null);
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
            player.method_33574(start);
            TestGame.game().tick();
        }
        // With the suit off and a tick run, the simulation holds no points.
        assertTrue(cape.getPoints().isEmpty());
    }
}
