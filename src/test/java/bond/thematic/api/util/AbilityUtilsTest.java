/*
 * Tests the AbilityUtils and ThematicHelper lookups on the test server player wearing the steve
 * suit. It covers which suit and which ability copies are found, how a passive ability reads as
 * active, and how cooldowns and timed abilities run down as the player ticks. tickPlayer stands in
 * for the mod's player tick. After every test the player's ability data is reset and the chest
 * slot is emptied.
 */
package bond.thematic.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.callbacks.PlayerTickCallback;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.StatusEffectFilterAbility;
import bond.thematic.mod.abilities.YearnForTheMinesAbility;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AbilityUtilsTest {
    /**
     * The player comes from the shared test game, so anything left on it carries into later tests;
     * takeSteveOff clears it after each test.
     */
    private final class_3222 player = TestGame.player();
    private final ThematicArmor steve = ArmorRegistry.getArmor("steve");

    private class_1799 wearSteve() {
        // effect_filter is added with a keybind before the stack is made, so the suit that is worn
        // has that ability.
        steve.addAbility(new AbilityCodec("effect_filter", "key.thematic.ability_0", new AbilityOptions(), null));
        class_1799 suit = new class_1799(steve);
        player.method_5673(class_1304.field_6174, suit);
        return suit;
    }

    /** What the player's tick does for the mod (PlayerEntityMixin.thematic$tick; mixins are not applied here). */
    private void tickPlayer() {
        EventBus.firePlayerTickEvent(player);
        ThematicArmor armor = ThematicHelper.getArmor(player);
        class_1799 armorStack = ThematicHelper.getArmorStack(player);
        if (armor != null && armorStack != null) PlayerTickCallback.EVENT.invoker().interact(armor, armorStack, player);
    }

    @AfterEach
    void takeSteveOff() {
        // Resetting the ability data clears the cooldowns and active flags that the tests set.
        EntityComponents.ABILITY_DATA.get(player).reset();
        player.method_5673(class_1304.field_6174, class_1799.field_8037);
        // addAbility changes the shared steve armor, so it is called again here with the keybind
        // left null.
        steve.addAbility(new AbilityCodec("effect_filter", null, new AbilityOptions(), null, true));
    }

    @Test
    void theSuitLooksUpItsOwnCopiesOfItsAbilities() {
        assertNull(ThematicHelper.getArmor(player));
        assertFalse(AbilityUtils.hasAbility(player, "yearn_for_the_mines"));
        assertFalse(AbilityUtils.isActive(player, "yearn_for_the_mines"), "a passive ability is off without its suit");
        // Only a Thematic suit in the chest slot counts.
        player.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8695));
        assertTrue(ThematicHelper.getArmorStack(player).method_7960());
        class_1799 suit = wearSteve();
        assertSame(suit, ThematicHelper.getArmorStack(player));
        assertSame(steve, ThematicHelper.getArmor(player));
        assertTrue(AbilityUtils.hasAbility(player, "effect_filter"));
        assertFalse(AbilityUtils.hasAbility(player, "confuse"));
        assertTrue(AbilityUtils.isActive(player, "yearn_for_the_mines"), "a passive ability is on while its suit is worn");
        assertFalse(AbilityUtils.isActive(player, "effect_filter"));
        // The suit's copy is found, not the registry's shared instance.
        assertNotSame(AbilityRegistry.getAbility("effect_filter"), ThematicHelper.getAbility(player, "effect_filter"));
        // getInstanceOf finds the same suit copy by its class.
        assertSame(ThematicHelper.getAbility(player, "effect_filter"), ThematicHelper.getInstanceOf(player, StatusEffectFilterAbility.class));
        assertTrue(ThematicHelper.getInstanceOf(player, YearnForTheMinesAbility.class) instanceof YearnForTheMinesAbility);
    }

    @Test
    void cooldownsTickDownWithThePlayerAndLockTheSuitMeanwhile() {
        class_1799 suit = wearSteve();
        // Starting at 5, one tick leaves 4 and four more leave 0, at which point isOnCooldown
        // turns false.
        AbilityUtils.setCooldown(player, 5, "effect_filter");
        assertTrue(AbilityUtils.isOnCooldown(player, "effect_filter"));
        tickPlayer();
        assertEquals(4, AbilityUtils.getCooldown(player, "effect_filter"));
        // method_8225 gives the enchantment's level on the suit; any level above zero means the
        // suit carries the lock while cooling down.
        assertTrue(class_1890.method_8225(class_1893.field_9113, suit) > 0, "a suit whose ability cools down cannot be taken off");
        tickPlayer();
        tickPlayer();
        tickPlayer();
        tickPlayer();
        assertEquals(0, AbilityUtils.getCooldown(player, "effect_filter"));
        assertFalse(AbilityUtils.isOnCooldown(player, "effect_filter"));
        // One more tick after the cooldown reaches 0 lets the suit's tick see that it is over and
        // remove the enchantment.
        tickPlayer();
        assertEquals(0, class_1890.method_8225(class_1893.field_9113, suit), "the curse goes once the cooldown is over");

        // An active timed ability ends when its time (held as its cooldown) runs out, and its cooldown starts.
        AbilityUtils.setActive(player, "effect_filter", 2, true);
        assertTrue(AbilityUtils.isActive(player, "effect_filter"));
        tickPlayer();
        tickPlayer();
        assertTrue(AbilityUtils.isActive(player, "effect_filter"));
        tickPlayer();
        assertFalse(AbilityUtils.isActive(player, "effect_filter"));
        assertTrue(AbilityUtils.getCooldown(player, "effect_filter") > 0);
    }
}
