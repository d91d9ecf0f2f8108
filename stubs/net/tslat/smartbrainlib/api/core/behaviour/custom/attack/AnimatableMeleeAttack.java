// Stand-in for SmartBrainLib's AnimatableMeleeAttack.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

// Starts when the attack target is within melee reach and in sight, and hits it once the animation delay has passed.
public class AnimatableMeleeAttack<E extends class_1308> extends DelayedBehaviour<E> {
    public AnimatableMeleeAttack(int delayTicks) {
        super(delayTicks);
        this.cooldownProvider = entity -> 20;
    }

    /** Squared melee reach: twice the attacker's width, squared, plus the target's width. */
    public static double reachSquared(class_1309 attacker, class_1309 target) {
        double reach = attacker.method_17681() * 2.0;
        return reach * reach + target.method_17681();
    }

    public static boolean inMeleeReach(class_1309 attacker, class_1309 target) {
        return attacker.method_5858(target) <= reachSquared(attacker, target);
    }

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        return target != null && target.method_5805() && inMeleeReach(entity, target) && entity.method_6057(target);
    }

    @Override
    protected void start(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target != null)
            entity.method_5988().method_6226(target, 30f, 30f);
    }

    @Override
    protected void doDelayedAction(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null || !target.method_5805() || !inMeleeReach(entity, target) || !entity.method_6057(target))
            return;
        // Swings at the hit here; SmartBrainLib's version swings as the attack starts.
        entity.method_6104(class_1268.field_5808);
        entity.method_6121(target);
    }
}
