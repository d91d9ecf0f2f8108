package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

/**
 * Switches the helmet's heads-up visor: the active bones are hidden and the disabled bones shown
 * while it is on.
 */
public class HUDAbility extends ToggleBoneAbility {
    /**
     * Bone lists go to ToggleBoneAbility unchanged.
     */
    public HUDAbility(String abilityId, IAbilityLike.AbilityType type, String[] activeBones, String[] disabledBones) {
        super(abilityId, type, activeBones, disabledBones);
    }
}
