/*
 * Activation gives three effects, each lasting duration(player): strength scaled by the amplifier,
 * and speed and resistance each fixed at amplifier 1. Stun immunity is reported only while
 * AbilityUtils counts the ability as active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Goes on a rampage for the duration: strength, speed and resistance, and nothing stuns the
 * wearer.
 */
public class RampageAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public RampageAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        player.method_6092(new class_1293(class_1294.field_5910, (int) duration(player), (int) amplifier(player)));
        player.method_6092(new class_1293(class_1294.field_5904, (int) duration(player), 1));
        player.method_6092(new class_1293(class_1294.field_5907, (int) duration(player), 1));
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        // Immunity is checked against the ability's active state, not the effects. Clearing the
        // effects therefore does not end the immunity, and the immunity can end while the effects
        // are still running.
        return AbilityUtils.isActive(livingEntity, getId());
    }
}
