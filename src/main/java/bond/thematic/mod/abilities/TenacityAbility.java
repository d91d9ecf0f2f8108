/*
 * Always reports stun immunity for any entity, active or not, unlike UnstoppableAbility, which
 * grants it only while it is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1309;

/**
 * Nothing stuns the wearer.
 */
public class TenacityAbility extends ThematicAbility {
    public TenacityAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }
}
