/*
 * Laser-blast variant that triggers the concussive_blast animation before handing the press to the
 * parent, and fires exactly one blast whenever the parent asks for blasts.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class ConcussiveBlastAbility extends LaserBlastAbility {
    public ConcussiveBlastAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, class_1799 armorStack) {
        // Play firing animation
        AbilityUtils.triggerAnimation(player, "concussive_blast");
        super.onPress(player, armorStack);
    }

    @Override
    protected void fireBlasts(class_1657 player) {
        // Fire single blast
        createBlast(player);
    }
}
