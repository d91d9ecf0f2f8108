// Stand-in for SmartBrainLib's AnimatableRangedAttack.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import net.minecraft.class_1309;
import net.minecraft.class_1603;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

// Starts when the attack target is within the attack radius and in sight, and fires at it (class_1603's method_7105)
// once the animation delay has passed.
public class AnimatableRangedAttack<E extends class_1309 & class_1603> extends DelayedBehaviour<E> {
    protected float attackRadius = 16;

    public AnimatableRangedAttack(int delayTicks) {
        super(delayTicks);
        this.cooldownProvider = entity -> 20;
    }

    public AnimatableRangedAttack<E> attackRadius(float radius) {
        this.attackRadius = radius;
        return this;
    }

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        return target != null && target.method_5805()
                && entity.method_5858(target) <= (double) attackRadius * attackRadius && entity.method_6057(target);
    }

    @Override
    protected void doDelayedAction(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null || !target.method_5805())
            return;
        entity.method_7105(target, 1f);
    }
}
