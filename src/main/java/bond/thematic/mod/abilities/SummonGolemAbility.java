/*
 * Fixes the type to PRESS and returns a constant vanilla type from entityType, so the inherited
 * press handler never reads the "entity" option.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

import net.minecraft.class_1299;
import net.minecraft.class_1657;

/**
 * Summons an iron golem in front of the wearer.
 */
public class SummonGolemAbility extends SummonEntityAbility {
    public SummonGolemAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    protected class_1299<?> entityType(class_1657 player) {
        return class_1299.field_6147;
    }
}
