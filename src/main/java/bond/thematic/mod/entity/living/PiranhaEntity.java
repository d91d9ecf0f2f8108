/*
 * A short-lived attacker steered by hand on each step. After the base step it checks its age and
 * counts down a bite cooldown. Then, if it has a live target, it faces it and either sets a
 * velocity straight at it or bites when close. The cooldown field is the only state carried
 * between steps.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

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
 * A summoned piranha: it darts at the target it was given at 0.35 blocks per tick and bites for its
 * attack damage at most once every 10 ticks when within 1.5 blocks. It swims off after 400 ticks.
 */
public class PiranhaEntity extends class_1314 implements GeoEntity {
    /**
     * Compared with the distance from method_5739. Farther than this it chases, and at or within
     * it, it may bite.
     */
    private static final double REACH = 1.5;
    /**
     * The length of the chase velocity. The direction is normalised first, so this speed holds at
     * any distance.
     */
    private static final double SPEED = 0.35;
    /**
     * The age check runs before anything else, so a fish that has timed out neither moves nor
     * bites.
     */
    private static final int LIFETIME = 400;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Steps left until the next bite. It is set to 10 on each bite and lowered by one per step.
     */
    private int biteCooldown = 0;

    public PiranhaEntity(class_1937 world) {
        super(ThematicEntities.TROPICAL_FISH, world);
    }

    /**
     * The 0.5 given for field_23719 is not read by the chase, which uses SPEED instead.
     */
    public static class_5132.class_5133 createFishAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 6.0)
                .method_26868(class_5134.field_23719, 0.5)
                .method_26868(class_5134.field_23721, 3.0);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        if (this.field_6012 > LIFETIME) {
            this.method_31472();
            return;
        }
        // The countdown runs before the target check, so the cooldown expires even while there is
        // no target.
        if (biteCooldown > 0)
            biteCooldown--;

        class_1309 target = this.method_5968();
        // With no target or a dead one, no new velocity is set and the fish keeps whatever
        // velocity it had.
        if (target == null || !target.method_5805())
            return;
        this.method_5951(target, 30.0F, 30.0F);
        // At a distance of 5 it gets velocity 0.35 toward the target. At 1.2 no velocity is set,
        // and it bites if the cooldown is 0.
        if (this.method_5739(target) > REACH) {
            class_243 toward = target.method_19538().method_1020(this.method_19538()).method_1029().method_1021(SPEED);
            this.method_18799(toward);
        } else if (biteCooldown == 0) {
            // The cooldown is set before the attack, so the wait starts even if the attack does
            // nothing.
            biteCooldown = 10;
            this.method_6121(target);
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
