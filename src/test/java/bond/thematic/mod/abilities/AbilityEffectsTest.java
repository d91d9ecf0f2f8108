/*
 * Checks abilities that act over time or respond to what happens to the wearer: timed effects and
 * their cooldowns, a delayed counter on an attacker, stat bonuses while active, a multi-phase
 * ability, a passive effect switched by its option, a block-break trigger, and immunities and
 * weaknesses answered through the damage callbacks. Most tests wear a suit through Suit.wear with
 * the named abilities, press or tick through Suit, and read the results back from the player, the
 * ability and its status effects. Suit.takeOff runs after every test, so no ability state or
 * effect carries into the next one.
 */
package bond.thematic.mod.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SToggleOption;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.StatUtils;
import bond.thematic.api.util.ThematicHelper;
import com.google.gson.JsonPrimitive;
import java.util.Map;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Abilities that act over time or on what happens to the wearer. */
class AbilityEffectsTest {
    @AfterEach
    void takeOff() {
        // Taking the suit off after every test, whether it passed or failed, keeps actives,
        // cooldowns and effects from leaking into the next one.
        Suit.takeOff();
    }

    @Test
    void aTimedAbilityIsActiveForItsDurationThenCoolsDown() {
        // A duration of one second, set in the suit's options for the ability.
        class_3222 player = Suit.wear("hardened", new AbilityOptions(Map.of("duration", new JsonPrimitive(1))));
        ThematicAbility hardened = Suit.ability("hardened");
        Suit.press("hardened");
        assertTrue(AbilityUtils.isActive(player, "hardened"));
        // Given for the duration; the press was handled a game tick ago.
        assertEquals(hardened.duration(player) - 1, player.method_6112(ThematicStatusEffects.field_5907).method_5584());
        assertTrue(player.method_6059(ThematicStatusEffects.field_5911));

        // A one-second duration lasts 20 ticks; one tick had passed by the press, so 19 more reach
        // tick 20 with the ability still on and 2 more reach tick 22, past its end.
        Suit.tick(19);
        assertTrue(AbilityUtils.isActive(player, "hardened"));
        Suit.tick(2);
        assertFalse(AbilityUtils.isActive(player, "hardened"));
        // The cooldown read back equals the ability's full cooldown once the duration is over, so
        // a timed ability's cooldown is held back until then.
        assertEquals(hardened.cooldown(player), hardened.getCooldown(player));
        assertFalse(player.method_6059(ThematicStatusEffects.field_5907));
        assertFalse(player.method_6059(ThematicStatusEffects.field_5911));
    }

    @Test
    void aFakeOutCounterBleedsTheAttackerForTheDurationAtTheAmplifier() {
        class_3222 player = Suit.wear("fake_out");
        ThematicAbility fakeOut = Suit.ability("fake_out");
        Suit.press("fake_out");
        class_1588 zombie = Suit.spawn(class_1299.field_6051, 0, 2);
        // What the damage hook tells the suit once the zombie hits the wearer; the counter follows 600 ms later.
        PlayerDamageCallback.EVENT.invoker().interact(Suit.steve(), ThematicHelper.getArmorStack(player), player, zombie.method_48923().method_48812(zombie), 2);
        // Ticks one at a time for up to 20 ticks, enough to cover the 600 ms delay, and stops on
        // the first tick the zombie has the bleed.
        for (int i = 0; i < 20 && !zombie.method_6059(ThematicStatusEffects.BLEED); i++) Suit.tick(1);
        class_1293 bleed = zombie.method_6112(ThematicStatusEffects.BLEED);
        // duration and amplifier are cast to int to match the effect's whole-tick duration and
        // level.
        assertEquals((int) fakeOut.duration(player), bleed.method_5584());
        assertEquals((int) fakeOut.amplifier(player), bleed.method_5578());
    }

    @Test
    void anActiveAbilityAddsItsStatsToTheWearers() {
        class_3222 player = Suit.wear("demolition_expert");
        class_1799 suit = ThematicHelper.getArmorStack(player);
        // The defense before the press is the base the active bonus of 10 is added to, so the
        // assertion holds whatever level the suit itself gives.
        int defense = StatUtils.modifiedStat(Stats.DEFENSE, suit, player);
        Suit.press("demolition_expert");
        assertTrue(AbilityUtils.isActive(player, "demolition_expert"));
        assertEquals(defense + 10, StatUtils.modifiedStat(Stats.DEFENSE, suit, player));
    }

    @Test
    void incineratingIceRunsItsPhasesForEightyTicksThenCoolsDown() {
        class_3222 player = Suit.wear("incinerating_ice");
        ThematicAbility ice = Suit.ability("incinerating_ice");
        Suit.press("incinerating_ice");
        assertTrue(AbilityUtils.isActive(player, "incinerating_ice"));
        // The freeze phase takes 20 ticks; the rise phase after it lifts the wearer.
        Suit.tick(25);
        // Upward velocity 25 ticks in means the rise phase has started after the 20-tick freeze.
        assertTrue(player.method_18798().field_1351 > 0);

        // With the press tick and the 25 above, 56 more make 82 ticks, just past the 80-tick run,
        // by which point the ability has ended and the full cooldown applies.
        Suit.tick(56);
        assertFalse(AbilityUtils.isActive(player, "incinerating_ice"));
        assertEquals(ice.cooldown(player), ice.getCooldown(player));
    }

    @Test
    void aPassiveAbilityKeepsItsEffectOnWhileItsToggleIsOn() {
        class_3222 player = Suit.wear("night_vision");
        // One tick lets the passive apply its effect, since wearing the suit alone does not.
        Suit.tick(1);
        assertTrue(player.method_6059(class_1294.field_5925));

        // The ability wheel switches the ability's option off.
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SToggleOption("night_vision", "night_vision"));
        // The toggle packet is handled by the time of this tick, after which the effect is no
        // longer renewed or kept.
        Suit.tick(1);
        assertFalse(player.method_6059(class_1294.field_5925));
    }

    @Test
    void breakingStoneGivesTheSteveWearerHaste() {
        class_3222 player = TestGame.player();
        // Equips a plain steve stack directly instead of through Suit.wear, so only the suit's own
        // ability, not a chosen one, is in play.
        player.method_5673(class_1304.field_6174, new class_1799(Suit.steve()));
        // The block just under Suit's X, Y, Z position.
        class_2338 pos = new class_2338((int) Suit.X, (int) Suit.Y - 1, (int) Suit.Z);
        Suit.world().method_8501(pos, class_2246.field_10445.method_9564());
        // Breaking through the player's interaction manager goes the way a player's mining does,
        // so the suit's block-break trigger fires; the block becomes air.
        assertTrue(player.field_13974.method_14266(pos));
        assertTrue(Suit.world().method_8320(pos).method_26215());
        ThematicAbility mines = Suit.ability("yearn_for_the_mines");
        class_1293 haste = player.method_6112(class_1294.field_5917);
        // Haste is given with the ability's own duration and amplifier, cast to int to compare
        // with the effect's values.
        assertEquals((int) mines.duration(player), haste.method_5584());
        assertEquals((int) mines.amplifier(player), haste.method_5578());
    }

    @Test
    void anImmunityCancelsItsKindOfDamage() {
        class_3222 player = Suit.wear("immunity_fire", "immunity_explosion");
        class_1282 fire = player.method_48923().method_48813();
        // What the damage hook asks once the wearer is hit.
        assertTrue(HitEntityCallback.EVENT.invoker().interact(null, player, fire, 4));
        assertTrue(HitEntityCallback.EVENT.invoker().interact(null, player, player.method_48923().method_48819(null, null), 4));
        // A kind of damage neither immunity covers goes through.
        assertFalse(HitEntityCallback.EVENT.invoker().interact(null, player, player.method_48923().method_48830(), 4));
        Suit.takeOff();
        // Once the suit is off, the same fire source is no longer cancelled, so the immunity comes
        // only from the worn suit.
        assertFalse(HitEntityCallback.EVENT.invoker().interact(null, player, fire, 4));
    }

    @Test
    void aWeaknessAfflictsTheWearerHitByItsKindOfDamage() {
        class_3222 player = Suit.wear("weakness_fire");
        // A kind of damage the weakness does not cover leaves the wearer without its effect.
        assertFalse(HitEntityCallback.EVENT.invoker().interact(null, player, player.method_48923().method_48830(), 4));
        assertFalse(player.method_6059(ThematicStatusEffects.field_5911));
        // The fire hit itself is not cancelled; the weakness instead adds two effects to the
        // wearer.
        assertFalse(HitEntityCallback.EVENT.invoker().interact(null, player, player.method_48923().method_48813(), 4));
        assertTrue(player.method_6059(ThematicStatusEffects.field_5911));
        assertTrue(player.method_6059(ThematicStatusEffects.field_5916));
    }
}
