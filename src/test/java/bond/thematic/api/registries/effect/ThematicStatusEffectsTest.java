/*
 * Checks the mod's status effects by applying them to the shared player or to zombies made by
 * zombie, then ticking the game a set number of times. The zombies record every damage source they
 * take in hits and are kept in spawned so cleanUp can remove them after each test. Tests that give
 * the steve suit a temporary ability add it with addAbility. Their finally block adds it again
 * with a trailing true, clears effects and gear, and ticks once.
 */
package bond.thematic.api.registries.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.entity.damage.ThematicDamageSource;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.AbilityRegistry;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ThematicStatusEffectsTest {
    private final class_3222 player = TestGame.player();
    private final class_3218 world = player.method_51469();
    /**
     * Damage sources in arrival order across every zombie, so a test reads it only while one
     * zombie is being hurt.
     */
    private final List<class_1282> hits = new ArrayList<>();
    private final List<class_1588> spawned = new ArrayList<>();

    /** A zombie at (x, 64, 4030) that notes every hit it takes. */
    private class_1588 zombie(double x) {
        // The subclass records each source before passing the hit on, so the normal damage still
        // applies.
        class_1588 zombie = new class_1588(class_1299.field_6051, world) {
            @Override
            public boolean method_5643(class_1282 source, float amount) {
                hits.add(source);
                return super.method_5643(source, amount);
            }
        };
        zombie.method_5814(x, 64, 4030);
        world.method_8649(zombie);
        spawned.add(zombie);
        return zombie;
    }

    private static void tick(int n) {
        for (int i = 0; i < n; i++) TestGame.game().tick();
    }

    @AfterEach
    void cleanUp() {
        spawned.forEach(class_1588::method_31472);
    }

    @Test
    void stunShockProneAndDisableKeepTheWearerFromPressingAbilities() {
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        // Binds effect_filter to a key on the steve suit so press can trigger it through a client
        // packet.
        steve.addAbility(new AbilityCodec("effect_filter", "key.thematic.ability_0", new AbilityOptions(), null));
        player.method_5673(class_1304.field_6174, new class_1799(steve));
        try {
            tick(1);
            for (class_1291 effect : List.of(ThematicStatusEffects.STUN, ThematicStatusEffects.SHOCK, ThematicStatusEffects.PRONE)) {
                player.method_6092(new class_1293(effect, 100, 0));
                press();
                // Had the press run, the filter would have cleared the effect and started a
                // cooldown. The effect still being present and a cooldown of 0 both show the press
                // was refused.
                assertTrue(player.method_6059(effect), "the filter did not run under " + effect);
                assertEquals(0, AbilityUtils.getCooldown(player, "effect_filter"));
                player.method_6016(effect);
            }
            // Disable holds every ability on a short cooldown while it lasts, so a press does nothing either.
            player.method_6092(new class_1293(ThematicStatusEffects.DISABLE, 100, 0));
            // An ordinary effect is added alongside Disable so its survival shows whether the
            // filter ran.
            player.method_6092(new class_1293(class_1294.field_5899, 100, 0));
            tick(1);
            // One tick under Disable sets the cooldown to 2.
            assertEquals(2, AbilityUtils.getCooldown(player, "effect_filter"));
            press();
            assertTrue(player.method_6059(class_1294.field_5899));
            player.method_6016(ThematicStatusEffects.DISABLE);
            // Removing Disable leaves the short cooldown it set, so the cooldown is zeroed by hand
            // before the free press.
            AbilityUtils.setCooldown(player, 0, "effect_filter");
            // Free again, the press filters the harmful effect away.
            press();
            assertFalse(player.method_6059(class_1294.field_5899));
        } finally {
            player.method_6012();
            AbilityUtils.setCooldown(player, 0, "effect_filter");
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
            steve.addAbility(new AbilityCodec("effect_filter", "key.thematic.ability_0", new AbilityOptions(), null, true));
            tick(1);
        }
    }

    @Test
    void disableSwitchesAToggledAbilityOff() {
        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        steve.addAbility(new AbilityCodec("glow", "key.thematic.ability_1", new AbilityOptions(), null));
        player.method_5673(class_1304.field_6174, new class_1799(steve));
        try {
            // Sends the same client packet a key press sends; glow is on at once, before any tick.
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("glow")));
            assertTrue(AbilityUtils.isActive(player, "glow"));
            player.method_6092(new class_1293(ThematicStatusEffects.DISABLE, 100, 0));
            tick(1);
            // One tick under Disable is enough to switch the toggle off.
            assertFalse(AbilityUtils.isActive(player, "glow"));
        } finally {
            player.method_6012();
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
            steve.addAbility(new AbilityCodec("glow", "key.thematic.ability_1", new AbilityOptions(), null, true));
            tick(1);
        }
    }

    private static void press() {
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of("effect_filter")));
    }

    @Test
    void bleedAndSuffocateHurtAsTheWorldTicks() {
        class_1588 attacker = zombie(4031);
        class_1588 bleeding = zombie(4032);
        bleeding.method_6015(attacker);
        bleeding.method_6092(new class_1293(ThematicStatusEffects.BLEED, 3, 1));
        tick(3);
        assertEquals(17.0f, bleeding.method_6032());
        // Three ticks of Bleed give three hits and take the zombie from 20 to 17, so at amplifier
        // 1 each hit costs 1.
        assertEquals(3, hits.size());
        assertTrue(hits.get(0).method_49708(ThematicDamageSource.BLEED));
        // The hit's cause is the attacker set on the bleeding zombie, not the effect itself.
        assertSame(attacker, hits.get(0).method_5529());
        assertFalse(bleeding.method_6059(ThematicStatusEffects.BLEED));

        // Suffocation chokes once a second, for 1 + amplifier.
        class_1588 choking = zombie(4033);
        // Amplifier 1 makes each choke cost 2. The first lands on the first tick (20 to 18) and
        // the next only 20 ticks later (18 to 16), with none in between.
        choking.method_6092(new class_1293(ThematicStatusEffects.SUFFOCATE, 40, 1));
        tick(1);
        assertEquals(18.0f, choking.method_6032());
        tick(19);
        assertEquals(18.0f, choking.method_6032());
        tick(1);
        assertEquals(16.0f, choking.method_6032());
    }

    @Test
    void lifeStealDrainsTheTargetIntoTheBearerOnceASecond() {
        class_1588 bearer = zombie(4034);
        class_1588 target = zombie(4035);
        bearer.method_6033(10.0f);
        bearer.method_6114(target);
        // Amplifier 2 drains 3 a second. On the first tick the target drops from 20 to 17 and the
        // bearer, set to 10, rises to 13. After 20 more ticks a second drain gives 14 and 16.
        bearer.method_6092(new class_1293(ThematicStatusEffects.LIFE_STEAL, 40, 2));
        tick(1);
        assertEquals(17.0f, target.method_6032());
        assertEquals(13.0f, bearer.method_6032());
        tick(19);
        assertEquals(17.0f, target.method_6032());
        tick(1);
        assertEquals(14.0f, target.method_6032());
        assertEquals(16.0f, bearer.method_6032());
    }

    @Test
    void groundedPullsAnAirborneEntityDownUntilALaunchOverridesIt() {
        class_1588 zombie = zombie(4036);
        zombie.method_24830(false);
        zombie.method_18800(0.0, 0.5, 0.0);
        zombie.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, 200, 1));
        tick(1);
        // The upward 0.5 is replaced after a single tick by a fixed downward -0.16.
        assertEquals(-0.16, zombie.method_18798().field_1351, 1e-9);

        // A high-impact launch clears the effect and keeps a fresh one from pulling for a while.
        AbilityUtils.applyLaunch(AbilityRegistry.getAbility("sonic_strikes"), player, zombie, new class_243(0.0, 1.0, 0.0));
        assertFalse(zombie.method_6059(ThematicStatusEffects.GROUNDED));
        zombie.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, 200, 1));
        tick(1);
        // The fresh Grounded does not pull yet, so the launch's 1.0 remains. Only after 30 more
        // ticks is the motion back to -0.16.
        assertEquals(1.0, zombie.method_18798().field_1351, 1e-9);
        tick(30);
        assertEquals(-0.16, zombie.method_18798().field_1351, 1e-9);
    }

    @Test
    void attributeEffectsChangeTheAttributeWhileTheyLast() {
        class_1588 zombie = zombie(4037);
        double speed = zombie.method_26825(class_5134.field_23719);
        double attack = zombie.method_26825(class_5134.field_23721);
        zombie.method_6092(new class_1293(ThematicStatusEffects.FROZEN, 5, 0));
        zombie.method_6092(new class_1293(ThematicStatusEffects.DEADLY, 5, 1));
        tick(1);
        // Frozen at level 0 halves movement speed, and Deadly at amplifier 1 adds 4 to attack.
        assertEquals(speed * 0.5, zombie.method_26825(class_5134.field_23719), 1e-9);
        assertEquals(20, zombie.method_32312());
        assertEquals(attack + 4.0, zombie.method_26825(class_5134.field_23721), 1e-9);
        // A stronger cripple replaces a weaker one and slows more.
        zombie.method_6016(ThematicStatusEffects.FROZEN);
        zombie.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, 5, 0));
        zombie.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, 5, 1));
        // The speed is read without ticking, so adding the stronger Cripple changes the attribute
        // at once.
        assertEquals(speed * 0.6, zombie.method_26825(class_5134.field_23719), 1e-9);
        // Five ticks outlast every effect given a duration of 5, so both attributes return to
        // their starting values.
        tick(5);
        assertEquals(speed, zombie.method_26825(class_5134.field_23719), 1e-9);
        assertEquals(attack, zombie.method_26825(class_5134.field_23721), 1e-9);
    }

    @Test
    void frozenWeakensAsItRunsDown() {
        class_1588 zombie = zombie(4039);
        double speed = zombie.method_26825(class_5134.field_23719);
        // 101 ticks at amplifier 1. After 3 ticks fewer than 100 remain, so the level has dropped
        // to 0 and speed is halved, as Frozen at level 0 does in the test above.
        zombie.method_6092(new class_1293(ThematicStatusEffects.FROZEN, 101, 1));
        tick(3);
        // Below 100 ticks left it drops to the lowest level, and slows like it.
        assertEquals(0, zombie.method_6112(ThematicStatusEffects.FROZEN).method_5578());
        assertEquals(speed * 0.5, zombie.method_26825(class_5134.field_23719), 1e-9);
    }
}
