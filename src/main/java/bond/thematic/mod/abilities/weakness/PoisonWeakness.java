/*
 * Listens after any status effect is applied. When the effect is class_1294.field_5899 and the
 * entity has this ability, two more effects are added that last exactly as long as the applied
 * one.
 */
package bond.thematic.mod.abilities.weakness;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.StatusEffectAppliedCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

/**
 * Poison hits the wearer harder: while poisoned it is also weakened and dazed.
 */
public class PoisonWeakness extends ThematicAbility {
    public PoisonWeakness(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        StatusEffectAppliedCallback.APPLIED_AFTER.register((living, instance, source) -> {
            if (instance.method_5579() == class_1294.field_5899 && AbilityUtils.hasAbility(living, getId())) {
                // The extra effects copy method_5584 of the applied instance, so a 200-tick
                // application gives both added effects 200 ticks as well.
                living.method_6092(new class_1293(ThematicStatusEffects.field_5911, instance.method_5584(), (int) amplifier(living)));
                // This effect has a fixed amplifier of 1; only the first one follows the ability's
                // amplifier.
                living.method_6092(new class_1293(ThematicStatusEffects.field_5916, instance.method_5584(), 1));
            }
            // Returns false in every case. PoisonImmunity, by contrast, returns true after it
            // removes the effect.
            return false;
        });
    }
}
