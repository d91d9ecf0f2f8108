/*
 * A hovering gunner driven entirely by its own mob tick: each tick it checks its age, steers by
 * setting its velocity toward the current target and, on a fixed beat, spawns a bullet whose
 * damage is read from the attack-damage attribute.
 */
package bond.thematic.mod.entity.living;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A combat drone: it hovers without gravity, closes in on its target to 6 blocks at 0.4 blocks per
 * tick and fires a bullet (for its attack damage) at it every 20 ticks. It powers down after 600
 * ticks.
 */
public class DroneEntity extends class_1314 implements GeoEntity {
    private static final double HOLD_DISTANCE = 6.0;
    private static final double SPEED = 0.4;
    private static final int FIRE_INTERVAL = 20;
    private static final int LIFETIME = 600;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public DroneEntity(class_1299<? extends DroneEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }

    /**
     * Base mob attributes plus max health 10, movement speed 0.4, attack damage 2 (the bullet
     * damage) and follow range 32.
     */
    public static class_5132.class_5133 createDroneAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23719, 0.4)
                .method_26868(class_5134.field_23721, 2.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // The check is strictly greater, so the drone is discarded on the first tick its age
        // passes 600.
        if (this.field_6012 > LIFETIME) {
            this.method_31472();
            return;
        }

        class_1309 target = this.method_5968();
        // With no live target the velocity is zeroed, so the drone hangs in place instead of
        // drifting.
        if (target == null || !target.method_5805()) {
            this.method_18799(class_243.field_1353);
            return;
        }
        this.method_5951(target, 30.0F, 30.0F);
        // The vector runs from the drone's feet to the target's eyes. Beyond 6 blocks it is
        // normalized and scaled to 0.4, so a target 10 blocks due east gives velocity (0.4, 0, 0);
        // any closer and the drone stops.
        class_243 toTarget = target.method_33571().method_1020(this.method_19538());
        this.method_18799(toTarget.method_1033() > HOLD_DISTANCE ? toTarget.method_1029().method_1021(SPEED) : class_243.field_1353);

        // It fires on every age that is a multiple of 20, whatever the distance; the bullet spawns
        // at mid-body and is aimed from there at the target's eyes.
        if (this.field_6012 % FIRE_INTERVAL == 0) {
            BulletEntity bullet = new BulletEntity(this.method_37908(), this, (float) this.method_26825(class_5134.field_23721));
            bullet.method_5814(this.method_23317(), this.method_23323(0.5), this.method_23321());
            class_243 aim = target.method_33571().method_1020(bullet.method_19538());
            bullet.method_7485(aim.field_1352, aim.field_1351, aim.field_1350, 2.0F, 1.0F);
            this.method_37908().method_8649(bullet);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
