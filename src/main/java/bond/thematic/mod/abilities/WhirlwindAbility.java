/*
 * While active, every tenth tick of the wearer's age applies the shared AOE damage from
 * IAOEDamageAbility with no status effects; the public constructor makes it a press ability, and
 * the protected one lets subclasses choose the type.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAOEDamageAbility;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Spins into a whirlwind for the duration, striking everything in range every half second.
 */
public class WhirlwindAbility extends ThematicAbility implements IAOEDamageAbility {
    public WhirlwindAbility(String abilityId) {
        this(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    protected WhirlwindAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // At 20 ticks a second this is twice a second; the wearer's age sets the rhythm, so the
        // first strike can come up to nine ticks after activation.
        if (player.field_6012 % 10 == 0) applyAOEDamageAndEffects(player);
    }

    @Override
    public List<class_1293> getAOEStatusEffects(class_1657 player, class_1309 target) {
        return List.of();
    }
}
