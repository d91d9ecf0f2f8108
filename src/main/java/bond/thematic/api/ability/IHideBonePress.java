/*
 * Lets abilities name bones to hide while their cooldown is positive.
 */
package bond.thematic.api.ability;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;

public interface IHideBonePress extends IAbilityLike{
    String[] getHiddenBones();
    default boolean shouldHideBone(class_1309 entity) {
        // A cooldown of zero or below leaves the bones shown.
        return AbilityUtils.getCooldown(entity, getId()) > 0.0;
    }
}
