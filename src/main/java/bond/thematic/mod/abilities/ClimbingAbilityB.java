/*
 * Inherits climbing behaviour unchanged, except that it counts as blocked whenever the entity's
 * toggle_climbing ability is inactive.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;

public class ClimbingAbilityB extends ClimbingAbility {
    public ClimbingAbilityB(String abilityId) {
        super(abilityId);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        return !AbilityUtils.isActive(livingEntity, "toggle_climbing");
    }
}
