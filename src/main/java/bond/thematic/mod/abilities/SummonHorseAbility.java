/*
 * Returns ThematicEntities.OWNED_HORSE_ENTITY from entityType, so the inherited onPress spawns
 * that type instead of reading the "entity" option, and starts the cooldown only if one is
 * created.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1657;

/**
 * Summons the wearer's own horse (OwnedHorseEntity) in front of it.
 */
public class SummonHorseAbility extends SummonEntityAbility {
    public SummonHorseAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1299<?> entityType(class_1657 player) {
        return ThematicEntities.OWNED_HORSE_ENTITY;
    }
}
