/*
 * Knocks a target straight away from the shooter along the horizontal plane. One overload uses a
 * fixed strength and another takes any strength. The projectile overload does nothing.
 */
package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2960;

public class PushEffect implements AbilityEffect {
    public PushEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "push");
    }

    @Override
    public void effect(class_1309 target, class_1309 shooter) {
        if (!target.thematic$canHit(shooter)) return;

        // The direction runs from the shooter to the target, normalized, so the push size depends
        // only on the multiplier and not on distance.
        class_243 direction = target.method_19538().method_1020(shooter.method_19538()).method_1029();

        class_243 pushVelocity = direction.method_1021(1.5);

        // The x and z parts come from the push, and y only gets -0.01 added, so vertical speed is
        // mostly kept.
        target.method_18799(target.method_18798().method_1031(pushVelocity.field_1352, -0.01F, pushVelocity.field_1350));
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {

    }

    /**
     * This works the same as the two-argument overload but scales by the caller's strength. A
     * strength of 1.5 matches it, and a negative strength pulls the target toward the shooter.
     */
    public void effect(class_1309 target, class_1309 shooter, float strength) {
        if (!target.thematic$canHit(shooter)) return;

        class_243 direction = target.method_19538().method_1020(shooter.method_19538()).method_1029();

        class_243 pushVelocity = direction.method_1021(strength);

        target.method_18799(target.method_18798().method_1031(pushVelocity.field_1352, -0.01F, pushVelocity.field_1350));
    }
}
