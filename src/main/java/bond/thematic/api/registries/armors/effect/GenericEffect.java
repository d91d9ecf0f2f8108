/*
 * Server-side effect that damages the target by damageModifier once the shooter's thematic$canHit
 * check passes; the constructor registers each new instance with AbilityEffectRegistry.
 */
package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

/**
 * Plain damage: the target takes the hit's damage as an attack by the shooter.
 */
public class GenericEffect implements AbilityEffect {
    public GenericEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "generic");
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        if (target.method_37908().field_9236) return;
        if (!shooter.thematic$canHit(target)) return;

        // Players and other living shooters need different damage-source builders; in both the
        // shooter is the attacker, and the projectile plays no part in the source.
        if (shooter instanceof class_1657 player) {
            target.method_5643(target.method_48923().method_48802(player), damageModifier);
        } else {
            target.method_5643(target.method_48923().method_48812(shooter), damageModifier);
        }
    }
}
