/*
 * Overrides entityType with a fixed vanilla type, so the inherited onPress spawns that type
 * instead of reading the "entity" option.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

import net.minecraft.class_1299;
import net.minecraft.class_1657;

/**
 * Summons a dolphin in front of the wearer.
 */
public class SummonDolphinAbility extends SummonEntityAbility {
    public SummonDolphinAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1299<?> entityType(class_1657 player) {
        return class_1299.field_6087;
    }
}
