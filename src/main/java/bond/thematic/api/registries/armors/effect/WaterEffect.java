package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

/**
 * A jet of water: puts out a burning target and pushes it back a little; lava it hits sets into
 * obsidian.
 */
public class WaterEffect implements AbilityEffect {
    public WaterEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "water");
    }

    @Override
    public void effect(class_3965 blockHitResult, class_1297 projectile) {
        class_1937 world = projectile.method_37908();
        if (world.field_9236) return;
        class_2338 pos = blockHitResult.method_17777();
        // Only the lava block itself turns to obsidian; any other block hit is left as it is.
        if (world.method_8320(pos).method_26204().equals(class_2246.field_10164)) {
            world.method_8501(pos, class_2246.field_10540.method_9564());
        }
    }

    @Override
    public void effect(class_1309 target, class_1309 shooter) {
        // Unlike the other effects, this checks canHit on the target against the shooter, and
        // nothing here returns early on the client.
        if (!target.thematic$canHit(shooter)) return;
        target.method_5646();

        // Same shove as PushEffect, at a third of its strength.
        class_243 push = target.method_19538().method_1020(shooter.method_19538()).method_1029().method_1021(0.5);
        // Vertical speed changes by a fixed -0.01, a slight downward nudge; the push's own y part
        // is not used.
        target.method_18799(target.method_18798().method_1031(push.field_1352, -0.01F, push.field_1350));
    }
}
