package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;

/**
 * Toggles parts of the suit model: while active, the active bones are hidden and the disabled
 * bones are shown (BoneVisibilityRenderLayer reads both sets).
 */
public class ToggleBoneAbility extends ThematicAbility {
    protected final String[] activeBones;
    protected final String[] disabledBones;

    public ToggleBoneAbility(String abilityId, IAbilityLike.AbilityType type, String[] activeBones, String[] disabledBones) {
        super(abilityId, type);
        this.activeBones = activeBones;
        this.disabledBones = disabledBones;
    }

    /**
     * The arrays are returned as stored, without a copy, so writes through either getter change
     * what is hidden or shown.
     */
    public String[] getActiveBones() {
        return activeBones;
    }

    public String[] getDisabledBones() {
        return disabledBones;
    }
}
