/*
 * Server-side effect for ability hits that sets the target alight, but only after the shooter's
 * thematic$canHit check on that target passes; the constructor registers each new instance with
 * AbilityEffectRegistry.
 */
package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

/**
 * Sets the target burning for 100 ticks (five seconds).
 */
public class FireEffect implements AbilityEffect {
    public FireEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "fire");
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        if (target.method_37908().field_9236) return;
        if (!shooter.thematic$canHit(target)) return;
        target.method_20803(100);
    }
}
