/*
 * Puts the PRONE status effect on a target hit directly, on the server only, with the attacker
 * recorded as the source.
 */
package bond.thematic.api.registries.armors.effect;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class ProneEffect implements AbilityEffect {
    public ProneEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "prone");
    }

    @Override
    public void effect(class_1309 target, class_1309 shooter) {
        if (target.method_37908().field_9236) return;

        // 4 * 10 gives 40 ticks at amplifier 0.
        target.method_37222(new class_1293(ThematicStatusEffects.PRONE, 4 * 10, 0), shooter);
    }
}
