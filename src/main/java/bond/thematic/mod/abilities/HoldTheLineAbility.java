/*
 * onActivate applies a timed effect at the ability's duration and amplifier. While the ability's
 * active state lasts, blockMovement and stunImmunity both return true. Both checks read the same
 * active flag, so movement lock and stun immunity end together with the active window.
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
 * Holds the line for the duration: the wearer stands its ground (cannot move or be stunned) and
 * resists damage.
 */
public class HoldTheLineAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public HoldTheLineAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // The effect's duration and amplifier are truncated to int.
        player.method_6092(new class_1293(class_1294.field_5907, (int) duration(player), (int) amplifier(player)));
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity) {
        // True while this ability id is marked active on the entity, which holds it in place.
        return AbilityUtils.isActive(livingEntity, getId());
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        // Same active check as blockMovement, so the stun immunity lasts exactly as long as the
        // movement lock.
        return AbilityUtils.isActive(livingEntity, getId());
    }
}
