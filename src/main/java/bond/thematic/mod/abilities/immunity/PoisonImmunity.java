/*
 * Applies the removal pattern of AllStatusEffectImmunity to the single effect
 * class_1294.field_5899, with no activation. After that effect is applied to an entity that has
 * this ability, the callback removes it again.
 */
package bond.thematic.mod.abilities.immunity;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.StatusEffectAppliedCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1294;

/**
 * Poison does not stay on the wearer: it is removed as soon as it is applied.
 */
public class PoisonImmunity extends ThematicAbility {
    public PoisonImmunity(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        StatusEffectAppliedCallback.APPLIED_AFTER.register((living, instance, source) -> {
            // Any other effect, or an entity without the ability, returns false and the effect
            // stays.
            if (instance.method_5579() != class_1294.field_5899 || !AbilityUtils.hasAbility(living, getId())) return false;
            // Removes by effect type, so the instance just applied is cleared whatever its
            // duration or level.
            living.method_6016(class_1294.field_5899);
            return true;
        });
    }
}
