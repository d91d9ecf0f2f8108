/*
 * This timed ability adds nothing to its active tick beyond the ITemporarilyActiveAbility default.
 * It is blocked unless the item in equipment slot class_1304.field_6173 is a ThorHammer.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.item.weapons.ThorHammer;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class HammerAuraAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public HammerAuraAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armor) {
        // Calls the interface default explicitly, because this class also extends ThematicAbility;
        // the override adds no behaviour of its own.
        ITemporarilyActiveAbility.super.onActiveTick(player, armor);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        if(!(livingEntity.method_6118(class_1304.field_6173).method_7909() instanceof ThorHammer))
            return true;
        return super.isBlocked(livingEntity);
    }
}
