/*
 * On activation, applies two effects to the player, each lasting duration(player) ticks. One uses
 * amplifier(player); the other uses a fixed amplifier of 1, which is level II. Nothing here
 * removes them early, so they run out on their own timers.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Supercharges the wearer for the duration: much faster, and hitting harder.
 */
public class SuperchargedAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public SuperchargedAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        player.method_6092(new class_1293(class_1294.field_5904, (int) duration(player), (int) amplifier(player)));
        player.method_6092(new class_1293(class_1294.field_5910, (int) duration(player), 1));
    }
}
