/*
 * A hostile melee mob. Vanilla goals handle idle behaviour and pick targets, while its own mob
 * tick does the chasing and hitting, counting attackCooldown down every tick and swinging only
 * when it reaches zero within reach.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1371;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A Manhunter robot: a tough monster that hunts the nearest player and anyone who hurts it, striking
 * for its attack damage at most once every 20 ticks when within 3 blocks.
 */
public class ManhunterEntity extends class_1588 implements GeoEntity {
    private static final double REACH = 3.0;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Ticks left before another swing; it is decremented on each mob tick, even when there is no
     * target.
     */
    private int attackCooldown = 0;

    public ManhunterEntity(class_1937 world) {
        super(ThematicEntities.MANHUNTER_ENTITY_TYPE, world);
    }

    /**
     * Base mob attributes plus max health 80, movement speed 0.3, attack damage 10, armor 10,
     * knockback resistance 0.8 and follow range 48.
     */
    public static class_5132.class_5133 createManhunterAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 80.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_23724, 10.0)
                .method_26868(class_5134.field_23718, 0.8)
                .method_26868(class_5134.field_23717, 48.0);
    }

    /**
     * Lower priority numbers win; the target selector puts striking back at attackers (1) ahead of
     * seeking the nearest visible player (2).
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1371(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        if (attackCooldown > 0)
            attackCooldown--;
        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805())
            return;
        this.method_5951(target, 30.0F, 30.0F);
        // Distance is the straight line between the two entities. Beyond 3 blocks the mob
        // re-issues a path to the target's position each tick at speed 1.0.
        if (this.method_5739(target) > REACH) {
            this.method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), 1.0);
        } else if (attackCooldown == 0) {
            attackCooldown = 20;
            this.method_6104(class_1268.field_5808);
            // The arm swing is only visual; tryAttack applies the damage taken from the attribute.
            this.method_6121(target);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller, blending over 5 ticks, plays the walk animation while the mob moves
        // and idle otherwise.
        controllers.add(new AnimationController<>(this, "movement", 5, state ->
                state.setAndContinue(state.isMoving() ? DefaultAnimations.WALK : DefaultAnimations.IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
