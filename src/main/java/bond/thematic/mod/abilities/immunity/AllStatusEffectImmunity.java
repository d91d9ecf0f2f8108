/*
 * Clears and blocks non-beneficial effects in two steps. Activation strips the ones the player
 * already has. A server callback then removes each new non-beneficial effect right after it is
 * applied, but only while AbilityUtils reports the ability active for that entity. Beneficial
 * effects pass untouched in both steps.
 */
package bond.thematic.mod.abilities.immunity;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.StatusEffectAppliedCallback;
import bond.thematic.api.util.AbilityUtils;

import java.util.ArrayList;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Press to shake off every harmful effect; for the duration, harmful effects are removed as soon
 * as they are applied.
 */
public class AllStatusEffectImmunity extends ThematicAbility implements ITemporarilyActiveAbility {
    public AllStatusEffectImmunity(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Loops over a copy, because removing effects from the player's own collection while
        // iterating it would break the loop.
        for (class_1293 effect : new ArrayList<>(player.method_6026())) {
            if (!effect.method_5579().method_5573()) player.method_6016(effect.method_5579());
        }
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        StatusEffectAppliedCallback.APPLIED_AFTER.register((living, instance, source) -> {
            // Beneficial effects, and entities without the ability active, return false and keep
            // the effect. Otherwise the effect is removed and true is returned.
            if (instance.method_5579().method_5573() || !AbilityUtils.isActive(living, getId())) return false;
            living.method_6016(instance.method_5579());
            return true;
        });
    }
}
