/*
 * Exercises the bat, bow, grapple gun and cigarette items in the shared TestGame world, one use at
 * a time, and checks damage, projectiles, cooldowns and worn effects. setUp remembers the player's
 * position and facing, then puts it at a fixed spot facing +z with the zero vector as velocity.
 * tearDown puts the player back, discards the other entities in the test box, empties the
 * inventory, ticks until the bat and arrow cooldowns end and refills health. The hooks, arrows and
 * spawn helpers all work inside that same box (x 3030–3050, y 54–74, z 2990–3060), so whatever one
 * test leaves there is gone before the next test.
 */
package bond.thematic.mod.item.weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.arrows.ThematicArrows;
import bond.thematic.mod.entity.living.GrappleHookEntity;
import bond.thematic.mod.item.ThematicMiscItems;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    private class_3222 player;
    private class_3218 world;
    /**
     * Position, yaw and pitch from before setUp moved the player; tearDown restores them so the
     * shared player leaves this class where it came in.
     */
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
        // Facing south (+z), standing on nothing in the test area.
        player.method_5808(3040.5, 64, 3000.5, 0f, 0f);
        player.method_18799(class_243.field_1353);
    }

    @AfterEach
    void tearDown() {
        player.method_5808(start.field_1352, start.field_1351, start.field_1350, yaw, pitch);
        // The box surrounds the spot set in setUp and covers the mobs spawned 2 to 8 blocks ahead,
        // plus any arrows or hooks; the player is passed as the entity to leave out.
        for (class_1297 e : world.method_8335(player, new class_238(3030, 54, 2990, 3050, 74, 3060))) e.method_31472();
        player.method_31548().method_5448();
        class_1792 bat = ItemRegistry.getItem(new class_2960("thematic", "harley_bat"));
        // Waits out both the bat and the arrow cooldowns so the next test can use them at once;
        // the 200-tick bound stops the loop if a cooldown never ends.
        for (int i = 0; i < 200 && (player.method_7357().method_7904(bat) || player.method_7357().method_7904(ThematicArrows.ARROW.getItem())); i++) {
            TestGame.game().tick();
        }
        // Sets the player's health back to its maximum, the same pattern the tests use on mobs.
        player.method_6033(player.method_6063());
    }

    @Test
    void theHarleyBatSwingHitsEveryoneCloseByAndThenCoolsDown() {
        class_1792 bat = ItemRegistry.getItem(new class_2960("thematic", "harley_bat"));
        // The player stands at z 3000.5 facing +z, so near is 2 blocks ahead and far is 8; the
        // assertions below place the bat's reach between the two.
        class_1309 near = spawn(3040.5, 3002.5);
        class_1309 far = spawn(3040.5, 3008.5);
        player.method_6122(class_1268.field_5808, new class_1799(bat));

        bat.method_7836(world, player, class_1268.field_5808);
        // Health must drop from full by exactly 15, within a tolerance of 0.001.
        assertEquals(near.method_6063() - 15f, near.method_6032(), 0.001f, "the swing deals 15");
        assertEquals(far.method_6063(), far.method_6032(), "out of reach");
        assertTrue(player.method_7357().method_7904(bat));

        // A second swing while cooling down does nothing.
        near.method_6033(near.method_6063());
        bat.method_7836(world, player, class_1268.field_5808);
        assertEquals(near.method_6063(), near.method_6032());
    }

    @Test
    void aLongerDrawShootsTheBowsArrowFasterAndTheArrowHits() {
        class_1792 bow = ItemRegistry.getItem(new class_2960("thematic", "greenarrowbow"));
        class_1799 stack = new class_1799(bow);
        player.method_6122(class_1268.field_5808, stack);
        assertEquals(class_1269.field_5811, bow.method_7836(world, player, class_1268.field_5808).method_5467(),
                "without the quiver ability there is nothing to draw with");

        // Released after 3 ticks: a weak shot; the arrow then cools down, so a second release fires nothing.
        bow.method_7840(stack, world, player, bow.method_7881(stack) - 3);
        // The release call takes the use ticks remaining, so the maximum use time minus 3 is a
        // 3-tick draw; the arrow's speed is the length of its velocity vector.
        double weak = arrows().get(0).method_18798().method_1033();
        // Maximum minus 30 is a 30-tick draw, yet no second arrow appears because the first shot
        // started the arrow's cooldown.
        bow.method_7840(stack, world, player, bow.method_7881(stack) - 30);
        assertEquals(1, arrows().size(), "the arrow is cooling down");
        // Discards the weak arrow and then ticks with no bound until its cooldown ends, so the
        // full draw below starts with no arrows and no cooldown.
        for (class_1297 arrow : arrows()) arrow.method_31472();
        while (player.method_7357().method_7904(ThematicArrows.ARROW.getItem())) TestGame.game().tick();

        // Released after 30 ticks: a full-strength shot that reaches a target ahead.
        class_1309 target = spawn(3040.5, 3006.5);
        bow.method_7840(stack, world, player, bow.method_7881(stack) - 30);
        double strong = arrows().get(0).method_18798().method_1033();
        // The 30-tick shot must be more than three times as fast as the 3-tick one; the message
        // prints both speeds when the check fails.
        assertTrue(strong > 3 * weak, "weak " + weak + ", strong " + strong);
        // Gives the arrow up to 10 ticks to cross the 6 blocks to the target, and stops at the
        // first tick that lowers the target's health.
        for (int i = 0; i < 10 && target.method_6032() == target.method_6063(); i++) TestGame.game().tick();
        assertTrue(target.method_6032() < target.method_6063(), "the arrow hits");
    }

    @Test
    void theGrappleGunFiresAgainOnceItsHookIsGone() {
        class_1792 gun = ItemRegistry.getItem(new class_2960("thematic", "grapplegun"));
        player.method_6122(class_1268.field_5808, new class_1799(gun));
        // The first use fires exactly one hook into the box.
        gun.method_7836(world, player, class_1268.field_5808);
        assertEquals(1, hooks().size());

        // The hook is gone without being recalled: the next use clears the gun, which fires again once cooled down.
        hooks().get(0).method_31472();
        // Had this use fired, the count below would reach 2, so it only clears the gun; the loop
        // after it then ticks with no bound until the gun's cooldown ends.
        gun.method_7836(world, player, class_1268.field_5808);
        while (player.method_7357().method_7904(gun)) TestGame.game().tick();
        gun.method_7836(world, player, class_1268.field_5808);
        assertEquals(1, hooks().size(), "a new hook is fired");
    }

    @Test
    void aCigarettePutOnHandsBackTheHelmetAndPoisonsWhomTheWearerLooksAt() {
        class_1799 helmet = new class_1799(class_1802.field_8743);
        // Puts this particular helmet stack on the head before the cigarette is used.
        player.method_5673(class_1304.field_6169, helmet);
        player.method_6122(class_1268.field_5808, new class_1799(ThematicMiscItems.CIGARETTE));
        ThematicMiscItems.CIGARETTE.method_7836(world, player, class_1268.field_5808);
        assertSame(ThematicMiscItems.CIGARETTE, player.method_6118(class_1304.field_6169).method_7909());
        // assertSame checks the very same helmet stack, now in the main hand, and not an equal
        // copy.
        assertSame(helmet, player.method_6047(), "the helmet is not lost");

        class_1309 target = spawn(3040.5, 3006.5);
        // A single tick lets the worn cigarette act on the mob 6 blocks ahead in the player's
        // facing direction.
        TestGame.game().tick();
        assertTrue(target.method_6059(class_1294.field_5899), "the worn cigarette strikes the mob ahead");
    }

    private List<GrappleHookEntity> hooks() {
        // The filter leaves out hooks already marked removed, so a hook discarded during a test is
        // not counted.
        return world.method_8390(GrappleHookEntity.class, new class_238(3030, 54, 2990, 3050, 74, 3060), e -> !e.method_31481());
    }

    private List<ThematicArrowEntity> arrows() {
        // Same box and removed-entity filter as hooks, applied to the mod's arrow entities.
        return world.method_8390(ThematicArrowEntity.class, new class_238(3030, 54, 2990, 3050, 74, 3060), e -> !e.method_31481());
    }

    private class_1309 spawn(double x, double z) {
        // Places the new mob at the player's height of 64 and adds it to the world; callers choose
        // x and z in front of the player.
        class_1309 mob = class_1299.field_6105.method_5883(world);
        mob.method_5814(x, 64, z);
        world.method_8649(mob);
        return mob;
    }
}
