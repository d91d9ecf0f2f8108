/*
 * Builds up the IMMOBILE status effect on a target over repeated hits. The first hit applies it,
 * and later hits lengthen it and raise its level up to fixed caps.
 */
package bond.thematic.api.registries.armors.effect;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class StaggerEffect implements AbilityEffect {
    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "stagger");
    }

    @Override
    public void effect(class_1309 target, class_1309 shooter) {
        // This runs on both client and server, with no world check.
        class_1293 statusEffectInstance = target.method_6112(ThematicStatusEffects.IMMOBILE);

        if (statusEffectInstance != null) {
            // Each later hit adds 25 ticks, capped at 110, and one amplifier level, capped at 6.
            // For example, 20/0 becomes 45/1, then 70/2. The instance is changed in place.
            statusEffectInstance.method_5590(new class_1293(ThematicStatusEffects.IMMOBILE, Math.min(110, statusEffectInstance.method_5584() + 25), Math.min(6, statusEffectInstance.method_5578() + 1)));
        } else {
            // The first hit gives 20 ticks at amplifier 0, and shooter is recorded as the source.
            target.method_37222(new class_1293(ThematicStatusEffects.IMMOBILE, 20, 0), shooter);
        }
    }
}
