/*
 * Adds a thrown fire attack to a plain criminal. Each AI tick counts throwCooldown down, and once
 * it reaches zero the entity throws a MolotovAbstractEntity at a visible target within 16 blocks.
 * throwMolotov aims the projectile at where the target will be, plays a sound and resets the
 * cooldown to 60 ticks.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.mod.entity.living.MolotovAbstractEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Molotov Cocktail mob — throws Molotovs at its target.
 */
public class MolotovCriminalEntity extends AbstractCriminalEntity {

    /**
     * Ticks until a throw is allowed. Starting at 40 delays the first throw, and the value stays
     * at 0 until a valid target shows up.
     */
    private int throwCooldown = 40;

    public MolotovCriminalEntity(class_1299<? extends MolotovCriminalEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        if (throwCooldown > 0) throwCooldown--;
        if (throwCooldown == 0 && this.field_6012 > 40) {
            class_1309 target = this.method_5968();
            if (target != null && this.method_6057(target)) {
                double dist = this.method_5739(target);
                if (dist < 16.0) {
                    throwMolotov(target);
                }
            }
        }
    }

    private void throwMolotov(class_1309 target) {
        if (throwCooldown > 0) return;

        class_243 startPos = this.method_33571();
        class_243 targetPos = target.method_33571();
        // Lead the target by its current velocity over 8 ticks
        class_243 velocity = target.method_18798();
        // Example: a target moving 0.1 blocks per tick along x is aimed at 0.8 blocks ahead of its
        // eyes.
        class_243 predictedPos = targetPos.method_1031(velocity.field_1352 * 8.0, velocity.field_1351 * 8.0, velocity.field_1350 * 8.0);
        class_243 dir = predictedPos.method_1020(startPos).method_1029();

        MolotovAbstractEntity molotov = new MolotovAbstractEntity(this.method_37908(), this);
        molotov.method_5814(startPos.field_1352, startPos.field_1351 - 0.1, startPos.field_1350);
        float speed = 1.2F;
        // The extra 0.3 on the vertical component lobs the bottle in an arc above the straight
        // line to the predicted position.
        molotov.method_18800(dir.field_1352 * speed, dir.field_1351 * speed + 0.3, dir.field_1350 * speed);
        this.method_37908().method_8649(molotov);

        this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14970, class_3419.field_15251, 0.5F, 0.8F);
        // The countdown runs before the check in method_5958, so the next throw comes 60 ticks
        // later at the earliest.
        throwCooldown = 60;
    }
}
