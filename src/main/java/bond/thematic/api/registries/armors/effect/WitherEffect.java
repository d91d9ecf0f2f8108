/*
 * Server-side effect that, once the shooter's thematic$canHit check passes, adds a status effect
 * to the target with the shooter given as its source; the constructor registers each new instance
 * with AbilityEffectRegistry.
 */
package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

/**
 * Withers the target for 100 ticks at level II, credited to the shooter.
 */
public class WitherEffect implements AbilityEffect {
    public WitherEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "wither");
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        if (target.method_37908().field_9236) return;
        if (!shooter.thematic$canHit(target)) return;
        // Amplifiers count from 0, so the 1 here is level II.
        target.method_37222(new class_1293(class_1294.field_5920, 100, 1), shooter);
    }
}
