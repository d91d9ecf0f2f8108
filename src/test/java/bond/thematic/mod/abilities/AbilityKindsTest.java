/*
 * Exercises one ability of each kind by wearing a suit that carries it, pressing it through the
 * key packet, ticking the game and checking what changed in the world: damage, entities spawned or
 * removed, items handed out, scale, velocity and dimension. Suit supplies the wearer, spawned mobs
 * at offsets from its fixed X, Y, Z position, the entities around it and the ability objects whose
 * range, damage, duration, amplifier and cooldown the assertions compare against. Tests that build
 * blocks or move inventory slots undo those changes themselves, and Suit.takeOff after each test
 * removes the suit so its actives and cooldowns do not reach the next test. The stacks helper
 * scans the whole inventory for a mod item by registry name.
 */
package bond.thematic.mod.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.data.player.SpeedForceDimensionManager;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.dimension.ThematicDimensions;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.CanaryBikeEntityAbstract;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1321;
import net.minecraft.class_1588;
import net.minecraft.class_1686;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import virtuoel.pehkui.api.ScaleTypes;

/** One ability of each kind, pressed through the key packet with the suit worn. */
class AbilityKindsTest {
    @AfterEach
    void takeOff() {
        // Runs after every test, passed or failed, so no ability state is left on the shared
        // player.
        Suit.takeOff();
    }

    @Test
    void aPressDamagesWhatIsInRangeAndStartsTheCooldown() {
        class_3222 player = Suit.wear("stick_slam");
        ThematicAbility slam = Suit.ability("stick_slam");
        class_1588 near = Suit.spawn(class_1299.field_6051, 2, 0);
        // One zombie stands inside the slam's range and one 4 blocks beyond it, so the press must
        // pick targets by distance.
        class_1588 far = Suit.spawn(class_1299.field_6051, slam.range(player) + 4, 0);

        Suit.press("stick_slam");
        // A zombie starts at 20 health, so the near one is left with 20 minus the slam's damage;
        // the far one and the wearer keep all 20.
        assertEquals(20 - slam.damage(player), near.method_6032(), 0.001);
        assertEquals(20, far.method_6032());
        assertEquals(20, player.method_6032());
        assertTrue(slam.cooldown(player) > 0);
        // The full cooldown is set right at the press, with no tick run.
        assertEquals(slam.cooldown(player), slam.getCooldown(player));
    }

    @Test
    void aTrainRunsThroughAWallAndOverTheMobBehindIt() {
        Suit.wear("willpower_train");
        class_2338 wall = class_2338.method_49637(Suit.X, Suit.Y, Suit.Z + 3);
        // Stone blocks at Z+3, Z+4 and Z+5 form a wall across the train's path.
        for (int i = 0; i < 3; i++) Suit.world().method_8501(wall.method_10069(0, 0, i), class_2246.field_10340.method_9564());
        // The zombie stands at Z+8, behind the wall, so hurting it shows the train passed through.
        class_1588 zombie = Suit.spawn(class_1299.field_6051, 0, 8);
        try {
            Suit.press("willpower_train");
            Suit.tick(10);
            assertTrue(zombie.method_6032() < 20);
            // The train is found among the entities around Suit's position by its type;
            // orElseThrow fails the test if none was spawned.
            class_1297 train = Suit.around().stream().filter(e -> e.method_5864() == ThematicEntities.TRAIN_ENTITY_TYPE).findFirst().orElseThrow();
            // Being past Z+10 after 10 ticks means the wall did not stop the train.
            assertTrue(train.method_23321() > Suit.Z + 10);
        } finally {
            // The wall is set back to air in the finally block so later tests do not start behind
            // it.
            for (int i = 0; i < 3; i++) Suit.world().method_8501(wall.method_10069(0, 0, i), class_2246.field_10124.method_9564());
        }
    }

    @Test
    void aToggleStaysOnUntilPressedAgain() {
        class_3222 player = Suit.wear("toggle_claw");
        Suit.press("toggle_claw");
        assertTrue(AbilityUtils.isActive(player, "toggle_claw"));
        // While the claws are out the wearer reaches further.
        Suit.tick(3);
        assertTrue(AbilityUtils.isActive(player, "toggle_claw"));
        // While the claws are out, the reach scale's target is 1.125 instead of 1.0.
        assertEquals(1.125f, ScaleTypes.REACH.getScaleData(player).getTargetScale());

        Suit.press("toggle_claw");
        assertFalse(AbilityUtils.isActive(player, "toggle_claw"));
        // Switching the toggle off is what starts its full cooldown.
        assertEquals(Suit.ability("toggle_claw").cooldown(player), AbilityUtils.getCooldown(player, "toggle_claw"));
        Suit.tick(1);
        // One tick after switching off, the reach target is back to 1.0.
        assertEquals(1.0f, ScaleTypes.REACH.getScaleData(player).getTargetScale());
    }

    @Test
    void aHeldUnleashCoolsDownTickByTickOnceReleased() {
        String id = "willpower_unleash_hold";
        // A duration of one second, shorter than the cooldown.
        class_3222 player = Suit.wear(id, new AbilityOptions(Map.of("duration", new JsonPrimitive(1))));
        player.method_5673(class_1304.field_6173, class_1799.field_8037);
        ThematicAbility unleash = Suit.ability(id);
        Suit.press(id);
        assertTrue(AbilityUtils.isHeldDown(player, id));
        // Held past its duration, the ability is due its whole cooldown.
        Suit.tick((int) unleash.duration(player) + 2);
        // The false flag marks a release of the listed ability.
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(false, List.of(id)));
        // Waits up to five seconds for the common pool to go quiet, so work the release sends
        // there is done before the next tick.
        ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
        Suit.tick(1);
        assertFalse(AbilityUtils.isHeldDown(player, id));
        double cooldown = unleash.getCooldown(player);
        // The remaining cooldown exceeds the one-second duration, so it is the ability's own
        // cooldown, not the time left in a hold.
        assertTrue(cooldown > unleash.duration(player));

        // Ticking one past the remaining cooldown brings it to 0, and a new press holds the
        // ability again.
        Suit.tick((int) cooldown + 1);
        assertEquals(0, unleash.getCooldown(player));
        Suit.press(id);
        assertTrue(AbilityUtils.isHeldDown(player, id));
    }

    @Test
    void anEquipAbilityHandsOutItsItemsUntilPressedAgain() {
        class_3222 player = Suit.wear("equip_broadsword");
        Suit.press("equip_broadsword");
        assertTrue(AbilityUtils.isActive(player, "equip_broadsword"));
        List<class_1799> swords = stacks(player, "knight_sword");
        assertEquals(1, swords.size());
        // The sword carries the ability's id under ThematicComponentType, which ties the item to
        // the ability that gave it.
        assertEquals("equip_broadsword", swords.get(0).method_7969().method_10558("ThematicComponentType"));

        Suit.press("equip_broadsword");
        assertFalse(AbilityUtils.isActive(player, "equip_broadsword"));
        // Pressing again takes every sword back, not just the one in hand.
        assertEquals(List.of(), stacks(player, "knight_sword"));
        assertEquals(Suit.ability("equip_broadsword").cooldown(player), AbilityUtils.getCooldown(player, "equip_broadsword"));
    }

    private static List<class_1799> stacks(class_3222 player, String item) {
        // Looks the item up in the item registry under the "thematic" namespace.
        class_1792 wanted = class_7923.field_41178.method_10223(new class_2960("thematic", item));
        List<class_1799> found = new ArrayList<>();
        // Walks every inventory slot by index up to the inventory's size.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            // Matches by item identity, ignoring count and NBT, and keeps the inventory's own
            // stacks, so callers can compare them with assertSame or equals; with no match the
            // list is empty.
            if (player.method_31548().method_5438(i).method_7909() == wanted) found.add(player.method_31548().method_5438(i));
        }
        return found;
    }

    @Test
    void aGiveItemAbilityHandsItsItemsForGood() {
        class_3222 player = Suit.wear("equip_kinetic_cards");
        Suit.press("equip_kinetic_cards");
        class_1799 cards = player.method_6079();
        // The handed stack is the only kinetic card stack in the whole inventory.
        assertEquals(List.of(cards), stacks(player, "kinetic_card"));
        assertEquals(52, cards.method_7947());
        // ThematicComponentTypePerm, not the ThematicComponentType the broadsword gets, marks the
        // cards as kept for good.
        assertEquals("equip_kinetic_cards", cards.method_7969().method_10558("ThematicComponentTypePerm"));
        assertTrue(AbilityUtils.isActive(player, "equip_kinetic_cards"));
    }

    @Test
    void aSummonAbilitySpawnsACompanionTamedToTheWearer() {
        class_3222 player = Suit.wear("summon_wolf");
        Suit.press("summon_wolf");
        List<class_1297> summoned = Suit.around();
        // Only the summoned wolf is around Suit's position.
        assertEquals(1, summoned.size());
        class_1321 wolf = assertInstanceOf(class_1321.class, summoned.get(0));
        assertSame(class_1299.field_6055, wolf.method_5864());
        assertEquals(player.method_5667(), wolf.method_6139());
        // The wolf is placed 2 blocks along z from Suit's position.
        assertEquals(Suit.Z + 2, wolf.method_23321(), 0.001);
        assertTrue(AbilityUtils.getCooldown(player, "summon_wolf") > 0);
    }

    @Test
    void aThrowPotionAbilityThrowsASplashOfItsEffects() {
        class_3222 player = Suit.wear("vile_concoction");
        Suit.press("vile_concoction");
        // The thrown potion is the first entity around, and its owner is the wearer.
        class_1686 potion = assertInstanceOf(class_1686.class, Suit.around().get(0));
        assertSame(player, potion.method_24921());
        List<class_1293> effects = class_1844.method_8067(potion.method_7495());
        // The potion carries exactly these two effects, in this order.
        assertEquals(List.of(ThematicStatusEffects.field_5909, ThematicStatusEffects.field_5911), effects.stream().map(class_1293::method_5579).toList());
        assertTrue(AbilityUtils.getCooldown(player, "vile_concoction") > 0);
    }

    @Test
    void aForceRunAbilityRunsAtItsTargetAndStrikesIt() {
        class_3222 player = Suit.wear("nomad_dash");
        ThematicAbility dash = Suit.ability("nomad_dash");
        // Without a locked target there is nothing to run at.
        Suit.press("nomad_dash");
        assertFalse(AbilityUtils.isActive(player, "nomad_dash"));

        class_1588 target = Suit.spawn(class_1299.field_6051, 0, 6);
        // Locking the target first gives the second press something to run at.
        dash.setTarget(player, target);
        Suit.press("nomad_dash");
        assertTrue(ThematicHelper.instanceActive(player, ForceRunAbility.class));
        Suit.tick(1);
        // One tick after the press the wearer moves along z at 1.8 toward the target.
        assertEquals(1.8, player.method_18798().field_1350, 0.001);

        // Moving the target one block ahead puts it in the runner's path for the next tick.
        target.method_5814(Suit.X, Suit.Y, Suit.Z + 1);
        Suit.tick(1);
        assertEquals(20 - dash.damage(player), target.method_6032(), 0.001);
        assertTrue(target.method_6059(ThematicStatusEffects.CONFUSION));
        // The run stops 15 ticks after the hit and the cooldown starts.
        Suit.tick(16);
        assertFalse(AbilityUtils.isActive(player, "nomad_dash"));
        // The cooldown is compared within 2 ticks, since it may already be counting down by the
        // time it is read.
        assertEquals(dash.cooldown(player), dash.getCooldown(player), 2);
    }

    @Test
    void aCorpsAbilitySummonsItsCorpsMobsOnTheTarget() {
        String id = "willpower_spawn_entity_cave_spider";
        class_3222 player = Suit.wear(id);
        class_1588 target = Suit.spawn(class_1299.field_6051, 0, 6);
        Suit.ability(id).setTarget(player, target);
        Suit.press(id);

        // Only cave spiders count, so the target zombie and any other entity around are left out.
        List<class_1297> spawned = Suit.around().stream().filter(e -> e.method_5864() == class_1299.field_6084).toList();
        // The ability's amplifier sets how many spiders are spawned.
        assertEquals((int) Suit.ability(id).amplifier(player), spawned.size());
        class_1588 spider = (class_1588) spawned.get(0);
        PersistentDataComponent data = EntityComponents.PERSISTENT_DATA_COMPONENT.get(spider);
        assertEquals("willpower", data.get("prefix").method_10714());
        // Each spider records the ability's prefix and the wearer's UUID in its persistent data,
        // and it targets the locked target.
        assertEquals(player.method_5845(), data.get("ownerUUID").method_10714());
        assertSame(target, spider.method_5968());
        assertTrue(Suit.ability(id).getCooldown(player) > 0);
    }

    @Test
    void aConstructGrabLeavesATargetWearingAHelmetAlone() {
        class_3222 player = Suit.wear("grab_construct");
        class_1588 zombie = Suit.spawn(class_1299.field_6051, 0, 2);
        class_1799 helmet = new class_1799(class_1802.field_8743);
        zombie.method_5673(class_1304.field_6169, helmet);
        Suit.ability("grab_construct").setTarget(player, zombie);
        Suit.press("grab_construct");
        // The zombie still wears the same helmet stack, and the grab did not start.
        assertSame(helmet, zombie.method_6118(class_1304.field_6169));
        assertFalse(AbilityUtils.isActive(player, "grab_construct"));
    }

    @Test
    void theAtomicBombTakesBackOnlyItsLauncherThoughTheWearerPickedAnotherSlot() {
        class_3222 player = Suit.wear("atomic_bomb");
        class_1799 diamonds = new class_1799(class_1802.field_8477, 3);
        // Diamonds in slot 1 stand for an unrelated item the wearer could switch to.
        player.method_31548().field_7547.set(1, diamonds);
        Suit.press("atomic_bomb");
        // The press puts the launcher in the hand.
        assertFalse(player.method_6047().method_7960());

        // The selected slot is switched to 1 for the 20 ticks in which the bomb takes its launcher
        // back, then set back to 0 for the checks.
        player.method_31548().field_7545 = 1;
        Suit.tick(20);
        player.method_31548().field_7545 = 0;
        assertSame(diamonds, player.method_31548().method_5438(1));
        assertEquals(3, diamonds.method_7947());
        // Slot 0, where the launcher was given, ends up empty while the diamonds in slot 1 are
        // untouched.
        assertTrue(player.method_31548().method_5438(0).method_7960());
    }

    @Test
    void aCartwheelHitsATargetAgainOnTheNextCartwheelThoughItEndedFarAway() {
        class_3222 player = Suit.wear("cartwheel");
        ThematicAbility cartwheel = Suit.ability("cartwheel");
        class_1588 zombie = Suit.spawn(class_1299.field_6051, 0, 1);
        Suit.press("cartwheel");
        Suit.tick(2);
        // A zombie 1 block away takes one hit's damage within two ticks of the press.
        assertEquals(20 - cartwheel.damage(player), zombie.method_6032(), 0.001);

        // Out of reach of the cartwheel's end, even four times its range away.
        zombie.method_5814(Suit.X + 4 * cartwheel.range(player) + 4, Suit.Y, Suit.Z);
        // Ticks up to 1000 times until the cartwheel has ended and its cooldown is back to 0.
        for (int i = 0; i < 1000 && (AbilityUtils.isActive(player, "cartwheel") || cartwheel.getCooldown(player) > 0); i++) Suit.tick(1);
        zombie.method_5814(Suit.X, Suit.Y, Suit.Z + 1);
        Suit.press("cartwheel");
        Suit.tick(2);
        // Back beside the wearer, the zombie is hit again, for two hits' damage in all, so the
        // first cartwheel's hit does not block a hit by the next one.
        assertEquals(20 - 2 * cartwheel.damage(player), zombie.method_6032(), 0.001);
    }

    @Test
    void aVehicleAbilityCallsItsVehicleAndSendsItAwayOnTheNextPress() {
        class_3222 player = Suit.wear("canarybike");
        Suit.press("canarybike");
        // The summoned bike is stored on the player under "linkedEntity" and read back from the
        // player's world.
        class_1297 bike = AbilityUtils.getEntity(player, "linkedEntity", player.method_37908());
        assertInstanceOf(CanaryBikeEntityAbstract.class, bike);
        assertTrue(bike.method_5805());
        assertTrue(Suit.around().contains(bike));

        // Riding it, the keys reach the vehicle's own abilities.
        assertTrue(player.method_5873(bike, true));
        // Pressed while riding, eject leaves the wearer with no vehicle and moving upward.
        Suit.press("eject");
        assertNull(player.method_5854());
        assertTrue(player.method_18798().field_1351 > 0);

        // A second press of canarybike removes the bike and clears the stored link.
        Suit.press("canarybike");
        assertFalse(bike.method_5805());
        assertNull(AbilityUtils.getEntity(player, "linkedEntity", player.method_37908()));
    }

    @Test
    void aQuantumTunnelingPressTakesTheWearerIntoTheSpeedForceUntilItsReturnTime() {
        class_3222 player = Suit.wear("quantum_tunneling");
        Suit.press("quantum_tunneling");
        // The speed force is a separate server world, looked up by its dimension key.
        class_3218 speedForce = TestGame.server().method_3847(ThematicDimensions.SPEED_FORCE);
        assertSame(speedForce, player.method_37908());
        // Whatever the wearer's coordinates, the trip lands on the centre of the manager's spawn point, on its tunnel floor.
        assertEquals(new class_243(0.5, 64.5, 0.5), player.method_19538());
        assertSame(BlockRegistry.SPEED_FORCE_FLOOR.getBlock(), speedForce.method_8320(new class_2338(0, 63, 0)).method_26204());

        // Ticking for the manager's remaining time ends the trip.
        Suit.tick((int) SpeedForceDimensionManager.get(player).getRemainingTime());
        assertSame(TestGame.server().method_30002(), player.method_37908());
        // The return lands on the default world at exactly Suit's X, Y, Z.
        assertEquals(new class_243(Suit.X, Suit.Y, Suit.Z), player.method_19538());
        assertFalse(SpeedForceDimensionManager.isInSpeedForce(player));
    }
}
