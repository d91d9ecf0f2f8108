/*
 * On activation it removes every effect not marked beneficial and then applies a timed effect at
 * the ability's duration and amplifier. stunImmunity returns true while the ability is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import java.util.ArrayList;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Nothing keeps the wearer down: pressing shakes off every harmful effect, and for the duration
 * it resists damage and cannot be stunned.
 */
public class IndomitableAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public IndomitableAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Iterates over a copy because removing effects while looping over the live collection
        // would throw a concurrent modification error.
        for (class_1293 effect : new ArrayList<>(player.method_6026())) {
            // Only effects whose type is marked beneficial are kept; all others are removed.
            if (!effect.method_5579().method_5573()) player.method_6016(effect.method_5579());
        }
        // Applied after the purge, so this effect is not removed by the loop.
        player.method_6092(new class_1293(class_1294.field_5907, (int) duration(player), (int) amplifier(player)));
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        // Immunity lasts only while this ability id is marked active, not for as long as the
        // effect runs.
        return AbilityUtils.isActive(livingEntity, getId());
    }
}
