/*
 * Server-side effect that, once the shooter's thematic$canHit check passes, deals a fixed 1.0
 * damage through a ThematicDamageSource built with the KRYPTONITE type, the projectile and the
 * shooter; the constructor registers each new instance with AbilityEffectRegistry.
 */
package bond.thematic.api.registries.armors.effect;

import bond.thematic.api.registries.entity.damage.ThematicDamageSource;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

/**
 * Kryptonite radiation: one point of kryptonite damage, which is what the kryptonite weakness and
 * immunity abilities react to.
 */
public class KryptoniteEffect implements AbilityEffect {
    public KryptoniteEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "kryptonite");
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        if (target.method_37908().field_9236) return;
        if (!shooter.thematic$canHit(target)) return;
        target.method_5643(ThematicDamageSource.of(target.method_37908(), ThematicDamageSource.KRYPTONITE, projectile, shooter), 1.0F);
    }
}
