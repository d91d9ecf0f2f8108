/*
 * Gives a light horizontal shove away from the attacker when a direct hit lands. The projectile
 * overload does nothing.
 */
package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2960;

public class PhysicalEffect implements AbilityEffect {
    public PhysicalEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "physical");
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {

    }

    @Override
    public void effect(class_1309 target, class_1309 shooter) {
        // Unlike most effects here, this has no client-side check, so it runs wherever it is
        // called.
        if (!target.thematic$canHit(shooter)) return;

        class_243 direction = target.method_19538().method_1020(shooter.method_19538()).method_1029();
        class_243 pushVelocity = direction.method_1021(0.375);
        // Only the horizontal part of the push is used, and y gets a small fixed downward nudge.
        // For example, with the shooter at (0,64,0) and the target at (3,64,4), the direction is
        // (0.6,0,0.8), which adds (0.225,-0.01,0.3) to the velocity.
        target.method_18799(target.method_18798().method_1031(pushVelocity.field_1352, -0.01F, pushVelocity.field_1350));
    }
}
