/*
 * Criminal that lobs an impact-exploding grenade at a target it can see that is closer than 20
 * units, leading the target by its current velocity. Each tick method_5958 counts throwCooldown
 * down. Once the cooldown is zero, field_6012 exceeds 60 and method_6057 passes, throwGrenade
 * spawns the grenade, plays a sound and resets the cooldown to 80 ticks.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.mod.entity.living.GrenadeAbstractEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class GrenadeCriminalEntity extends AbstractCriminalEntity {

    /**
     * Starts at 60, so a new entity waits 60 ticks before its first throw; it never drops below 0.
     */
    private int throwCooldown = 60;

    public GrenadeCriminalEntity(class_1299<? extends GrenadeCriminalEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5958() {
        super.method_5958();

        if (throwCooldown > 0) {
            throwCooldown--;
        }

        if (throwCooldown == 0 && this.field_6012 > 60) {
            class_1309 target = this.method_5968();
            if (target != null && this.method_6057(target)) {
                double dist = this.method_5739(target);
                if (dist < 20.0) {
                    throwGrenade(target);
                }
            }
        }
    }

    private void throwGrenade(class_1309 target) {
        if (throwCooldown > 0) return;

        class_243 origin = this.method_33571();
        class_243 targetPos = target.method_33571();
        class_243 velocity = target.method_18798();

        // Velocity is scaled by 1.5 × 10 = 15, so a target moving 0.2 per tick along x is aimed at
        // 3 units ahead of its position.
        double time = 1.5;

        class_243 predictedPos = targetPos.method_1031(
                velocity.field_1352 * time * 10.0,
                velocity.field_1351 * time * 10.0,
                velocity.field_1350 * time * 10.0
        );

        class_243 direction = predictedPos.method_1020(origin).method_1029();

        GrenadeAbstractEntity grenade = new GrenadeAbstractEntity(this.method_37908(), this);

        grenade.method_7438(4.0);
        grenade.setExplodeOnImpact(true);

        grenade.method_5814(origin.field_1352, origin.field_1351 - 0.1, origin.field_1350);

        float speed = 1.5f;

        // The extra 0.4 on the vertical component lifts the throw above the straight line to the
        // predicted point.
        grenade.method_18800(
                direction.field_1352 * speed,
                direction.field_1351 * speed + 0.4,
                direction.field_1350 * speed
        );

        this.method_37908().method_8649(grenade);

        this.method_37908().method_8396(
                null,
                this.method_24515(),
                class_3417.field_14970,
                class_3419.field_15251,
                0.6f,
                0.9f
        );

        throwCooldown = 80;
    }
}
