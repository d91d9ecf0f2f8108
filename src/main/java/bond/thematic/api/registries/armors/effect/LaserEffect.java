package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

/**
 * Energy damage: the target takes the hit's damage as indirect magic from the beam, credited to
 * the shooter.
 */
public class LaserEffect implements AbilityEffect {
    public LaserEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "laser");
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        if (target.method_37908().field_9236) return;
        if (!shooter.thematic$canHit(target)) return;

        // The projectile is the direct cause and the shooter gets the credit; damageModifier is
        // the amount dealt.
        target.method_5643(target.method_48923().method_48800(projectile, shooter), damageModifier);
    }
}
