/*
 * Laser blast that knocks targets prone. onPress runs the parent press logic first and then
 * triggers the "optic_prone" animation. Firing is reduced to a single createBlast call.
 * buildEffects copies the parent's effect list and appends PRONE_EFFECT only if it is missing, so
 * the parent's list is never modified.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class OpticProneAbility extends LaserBlastAbility {

    public OpticProneAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, class_1799 armorStack) {
        super.onPress(player, armorStack);
        AnimationManager.triggerAnimation(player, "optic_prone");
    }

    @Override
    protected void fireBlasts(class_1657 player) {
        createBlast(player);
    }

    @Override
    protected List<AbilityEffect> buildEffects(class_1657 player) {
        List<AbilityEffect> effects = new ArrayList<>(super.buildEffects(player));
        if (!effects.contains(AbilityEffects.PRONE_EFFECT)) {
            effects.add(AbilityEffects.PRONE_EFFECT);
        }
        return effects;
    }
}
