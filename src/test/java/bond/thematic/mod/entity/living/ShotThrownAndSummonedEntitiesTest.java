/*
 * Spawns thrown and shot projectiles, a grenade, a rising cloud, a skateboard and owned bats into
 * the test world beside the test player, then advances the whole game by ticks and checks health,
 * status effects, positions and removal. Entities made through spawn, and those a test adds to
 * spawned by hand, are discarded by cleanUp after every test. cleanUp then takes the player off
 * any mount, clears its effects, heals it to full, zeroes its forward input and velocity, and
 * returns it to its starting spot. Each test places its player and mobs at its own coordinates,
 * thousands of blocks out.
 */
package bond.thematic.mod.entity.living;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.entity.damage.ThematicDamageSource;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ShotThrownAndSummonedEntitiesTest {
    private final class_3222 player = TestGame.player();
    private final class_3218 world = player.method_51469();
    /**
     * JUnit makes a new instance of this class for each test method, so these fields are read
     * again before each test; start is therefore where the player stood as that test began, and
     * cleanUp returns it there.
     */
    private final class_243 start = player.method_19538();
    /**
     * Holds every entity a test put into the world, so cleanUp can discard it even when an assert
     * failed midway.
     */
    private final List<class_1297> spawned = new ArrayList<>();

    /**
     * Places the entity at x, y, z with yaw and pitch 0, adds it to the world and records it for
     * cleanUp. The generic return lets a caller keep the concrete type, as with spawn(new
     * AngryBatEntity(...)).
     */
    private <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.method_5808(x, y, z, 0, 0);
        world.method_8649(entity);
        spawned.add(entity);
        return entity;
    }

    /**
     * Advances the whole test game, not only this world. The tests count these ticks against
     * fuses, lifetimes and speeds given in blocks per tick.
     */
    private static void tick(int n) {
        for (int i = 0; i < n; i++) TestGame.game().tick();
    }

    @AfterEach
    void cleanUp() {
        spawned.forEach(class_1297::method_31472);
        player.method_5848();
        player.method_6012();
        player.method_6033(player.method_6063());
        // Cleared because the skateboard test sets this forward input to 1.
        player.field_6250 = 0;
        player.method_18800(0, 0, 0);
        player.method_33574(start);
    }

    @Test
    void aThrownKnifeFliesPastItsThrowerAndCutsTheFirstMobInItsWay() {
        // Yaw 0 faces +z, so the zombie six blocks further along z is straight ahead. Its box
        // spans y 64 to about 66, and the eyes sit near 65.6.
        player.method_5808(4070.5, 64, 4070.5, 0, 0);
        class_1588 zombie = spawn(class_1299.field_6051.method_5883(world), 4070.5, 64, 4076.5);
        // As the throwing knife ability throws it: from the eyes, where the thrower looks.
        ThrowingKnifeEntity knife = new ThrowingKnifeEntity(world, player, 6.0f);
        knife.method_33574(player.method_33571());
        // At 2.5 blocks a tick the knife covers six blocks in about three of the five ticks. It
        // starts inside the thrower's own box, so the full-health assert checks that the thrower
        // is not hit.
        knife.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 2.5f, 1.0f);
        world.method_8649(knife);
        spawned.add(knife);
        tick(5);
        assertEquals(player.method_6063(), player.method_6032());
        // 14 is the zombie's 20 less the knife's 6.0, taken once.
        assertEquals(14.0f, zombie.method_6032());
        assertTrue(zombie.method_6059(ThematicStatusEffects.BLEED));
        assertTrue(knife.method_31481());

        // One that hits nothing is gone after five seconds.
        ThrowingKnifeEntity lost = spawn(new ThrowingKnifeEntity(world, player, 6.0f), 4070.5, 200, 4070.5);
        // Spawned at y 200 with no velocity and no mob near. The two asserts bracket its removal
        // between tick 100 and tick 102, that is five seconds at 20 ticks a second.
        tick(100);
        assertFalse(lost.method_31481());
        tick(2);
        assertTrue(lost.method_31481());
    }

    @Test
    void aBurstDealsItsOwnDamageToTheMobItHits() {
        player.method_5808(4120.5, 64, 4120.5, 0, 0);
        class_1588 zombie = spawn(class_1299.field_6051.method_5883(world), 4120.5, 64, 4124.5);
        BurstEntity burst = new BurstEntity(world, player);
        // Sent along +z at speed 1 toward the zombie four blocks away; ten ticks leave room for it
        // to arrive.
        burst.method_7485(0, 0, 1, 1.0f, 0);
        world.method_8649(burst);
        spawned.add(burst);
        tick(10);
        // The expectation reads burst.damage instead of a fixed number, so it holds for whatever
        // that field is set to, as long as the zombie takes it once from full health.
        assertEquals(20.0f - burst.damage, zombie.method_6032());
        assertTrue(burst.method_31481());
    }

    @Test
    void aHammerBeamStrikesAMobOnceAndSparesTheShootersOwnBat() {
        player.method_5808(4130.5, 64, 4130.5, 0, 0);
        class_1588 zombie = spawn(class_1299.field_6051.method_5883(world), 4130.5, 64, 4132.5);
        // The bat sits two blocks along -x at y 65.3. The beams start at the eyes less 0.1, about
        // y 65.5, which is inside the bat's height, so the -x beam passes through it.
        AngryBatEntity bat = spawn(new AngryBatEntity(world, player), 4128.5, 65.3, 4130.5);
        float batHealth = bat.method_6032();
        HammerBeamEntity atZombie = spawn(new HammerBeamEntity(world, player, 4.0f, 1, 1, 1), player.method_23317(), player.method_23320() - 0.1, player.method_23321());
        atZombie.method_7485(0, 0, 1, 1.0f, 0);
        HammerBeamEntity atBat = spawn(new HammerBeamEntity(world, player, 4.0f, 1, 1, 1), player.method_23317(), player.method_23320() - 0.1, player.method_23321());
        atBat.method_7485(-1, 0, 0, 1.0f, 0);
        tick(3);
        // 16 is 20 less the beam's 4.0 once. Three ticks give the beam room to hit again if it did
        // not stop.
        assertEquals(16.0f, zombie.method_6032());
        assertEquals(batHealth, bat.method_6032());
        assertTrue(atZombie.method_31481() && atBat.method_31481());
    }

    @Test
    void aBeamCarriesItsEffectsToTheMobItHitsAndFadesFarFromItsShooter() {
        player.method_5808(4075.5, 64, 4050.5, 0, 0);
        List<class_1282> hits = new ArrayList<>();
        // An anonymous mob of the zombie entity type that records each damage source in order
        // before normal damage runs, so the test can check which hit came second.
        class_1588 zombie = spawn(new class_1588(class_1299.field_6051, world) {
            @Override
            public boolean method_5643(class_1282 source, float amount) {
                hits.add(source);
                return super.method_5643(source, amount);
            }
        }, 4075.5, 64, 4060.5);
        // As the ice vision ability fires it: from the eyes, along the look, at 25 blocks a tick.
        List<AbilityEffect> effects = List.of(AbilityEffects.LASER_EFFECT, AbilityEffects.FROZEN_EFFECT, AbilityEffects.KRYPTONITE_EFFECT);
        BeamEntity beam = new BeamEntity(world, player, 4.0f, effects);
        beam.method_33574(player.method_33571());
        beam.method_24919(player, player.method_36455(), player.method_36454(), 0, 25, 0);
        world.method_8649(beam);
        spawned.add(beam);
        // One tick is enough: at 25 blocks a tick, the beam passes the mob ten blocks ahead on its
        // first move.
        tick(1);
        assertTrue(beam.method_31481());
        // The drop from 20 to 15 is everything the hits dealt together. hits.get(1) checks that
        // the second recorded source is of the kryptonite type and credited to the player.
        assertEquals(15.0f, zombie.method_6032());
        assertTrue(zombie.method_6059(ThematicStatusEffects.FROZEN));
        assertTrue(hits.get(1).method_49708(ThematicDamageSource.KRYPTONITE));
        assertSame(player, hits.get(1).method_5529());

        // Aimed at nothing, it is gone once 32 blocks from its shooter.
        BeamEntity miss = new BeamEntity(world, player, 4.0f, effects);
        miss.method_33574(player.method_33571());
        // Pitch -90 aims straight up at 5 blocks a tick. That puts the beam about 15 blocks out
        // after three ticks and about 50 after ten, which brackets the 32-block limit.
        miss.method_24919(player, -90, 0, 0, 5, 0);
        world.method_8649(miss);
        spawned.add(miss);
        tick(3);
        assertFalse(miss.method_31481());
        tick(7);
        assertTrue(miss.method_31481());
    }

    @Test
    void aGrenadeLyingOnTheGroundBlowsUpAfterItsFuseAndSparesItsThrower() {
        class_2338 floor = new class_2338(4060, 63, 4060);
        // Stone under the grenade's spot gives it ground to lie on. The finally block sets the
        // spot back to air so the block does not outlast the test.
        world.method_8501(floor, class_2246.field_10340.method_9564());
        try {
            player.method_5808(4061.5, 64, 4060.5, 0, 0);
            // This zombie is two blocks from the grenade and the player is one block from it, both
            // within reach. The second zombie is twenty blocks off.
            class_1588 zombie = spawn(class_1299.field_6051.method_5883(world), 4058.5, 64, 4060.5);
            class_1588 far = spawn(class_1299.field_6051.method_5883(world), 4080.5, 64, 4060.5);
            GrenadeAbstractEntity grenade = spawn(new GrenadeAbstractEntity(world, player), 4060.5, 64.5, 4060.5);
            grenade.method_7438(5.0);
            // Ticks 79 and 80 bracket the fuse. After 79 the grenade is still there and nothing is
            // hurt; after 80 it is gone, so the blast falls on the 80th tick after the spawn.
            tick(79);
            assertFalse(grenade.method_31481());
            assertEquals(20.0f, zombie.method_6032());
            tick(1);
            assertTrue(grenade.method_31481());
            // 15 is 20 less the 5.0 damage set on the grenade.
            assertEquals(15.0f, zombie.method_6032());
            assertEquals(20.0f, far.method_6032());
            assertEquals(player.method_6063(), player.method_6032());
        } finally {
            world.method_8501(floor, class_2246.field_10124.method_9564());
        }
    }

    @Test
    void anAtomicBombCloudRisesStraightUpFromWhereTheBombWentOff() {
        AtomicBombEffectEntity cloud = spawn(new AtomicBombEffectEntity(ThematicEntities.ATOMIC_BOMB_EFFECT, world), 4100.5, 65, 4100.5);
        tick(10);
        // x and z are compared exactly, so any sideways drift at all fails the test, while y only
        // has to rise above the spawn height of 65.
        assertEquals(4100.5, cloud.method_23317());
        assertEquals(4100.5, cloud.method_23321());
        assertTrue(cloud.method_23318() > 65, "the cloud is at y " + cloud.method_23318());
    }

    @Test
    void aSkateboardTakesItsRiderAlongAndEjectsItOnTheKey() {
        player.method_5808(4080.5, 64, 4080.5, 0, 0);
        SkateboardEntityAbstract board = spawn(new SkateboardEntityAbstract(world), 4081.5, 64, 4080.5);
        // Interacting with the main hand mounts the player on the board; the next assert confirms
        // this through the player's vehicle.
        board.method_5992(player, class_1268.field_5808);
        assertSame(board, player.method_5854());
        player.field_6250 = 1.0f;
        tick(10);
        // The board started at z 4080.5, so it must roll more than half a block along +z in ten
        // ticks.
        assertTrue(board.method_23321() > 4081.0, "the board rolled to z " + board.method_23321());
        assertTrue(board.getFuel() < 100.0f);
        // The rider's first ability key presses the board's eject.
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("eject")));
        assertFalse(player.method_5765());
        assertTrue(player.method_18798().field_1351 >= 1.0);
        assertFalse(board.method_5782());
    }

    @Test
    void aSwarmBatLeavesOnceItsOwnersSwarmIsOver() {
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        // Gives the steve armor a bat_swarm ability on the first ability key and wears that armor
        // in the chest slot, so the player has a swarm that the owned bat belongs to.
        steve.addAbility(new AbilityCodec("bat_swarm", "key.thematic.ability_0", new AbilityOptions(), null));
        player.method_5673(class_1304.field_6174, new class_1799(steve));
        AngryBatEntity bat = spawn(new AngryBatEntity(world, player), 4090.5, 70, 4090.5);
        // A bat built without an owner, to show that ending the swarm removes only the owner's
        // bat.
        AngryBatEntity wild = spawn(new AngryBatEntity(world), 4091.5, 70, 4090.5);
        try {
            // The swarm is switched on with 40 and checked at 20 ticks, then switched off. 20
            // ticks after that, the owned bat must be gone.
            AbilityUtils.setActive(player, "bat_swarm", 40, true);
            tick(20);
            assertFalse(bat.method_31481());
            AbilityUtils.setActive(player, "bat_swarm", 0, false);
            tick(20);
            assertTrue(bat.method_31481());
            assertFalse(wild.method_31481());
        } finally {
            // Undoes the active state, the cooldown and the chest slot even if an assert failed.
            // It then calls addAbility again with a fifth argument of true and runs one more tick
            // before the next test.
            AbilityUtils.setActive(player, "bat_swarm", 0, false);
            AbilityUtils.setCooldown(player, 0, "bat_swarm");
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
            steve.addAbility(new AbilityCodec("bat_swarm", "key.thematic.ability_0", new AbilityOptions(), null, true));
            tick(1);
        }
    }
}
