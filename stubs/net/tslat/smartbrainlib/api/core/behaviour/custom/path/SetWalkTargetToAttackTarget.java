// Stand-in for SmartBrainLib's SetWalkTargetToAttackTarget.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import java.util.function.BiFunction;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.SmartBrain;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.util.BrainUtils;

// Makes the owner walk toward its attack target, at the speed its speed function gives, or stop walking once the
// target is within melee reach and in sight.
public class SetWalkTargetToAttackTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    protected BiFunction<E, class_1309, Float> speedMod = (entity, target) -> 1f;

    public SetWalkTargetToAttackTarget<E> speedMod(BiFunction<E, class_1309, Float> speedModifier) {
        this.speedMod = speedModifier;
        return this;
    }

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        return BrainUtils.getTargetOfEntity(entity) != null;
    }

    @Override
    protected void start(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null)
            return;
        if (AnimatableMeleeAttack.inMeleeReach(entity, target) && entity.method_6057(target)) {
            BrainUtils.setWalkTarget(entity, null);
        } else {
            BrainUtils.setWalkTarget(entity, new SmartBrain.WalkTarget(target, target.method_19538(), speedMod.apply(entity, target), 0));
        }
    }
}
