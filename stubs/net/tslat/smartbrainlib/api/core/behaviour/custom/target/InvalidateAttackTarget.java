// Stand-in for SmartBrainLib's InvalidateAttackTarget.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import java.util.function.BiPredicate;

import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

// Forgets the attack target once it is dead, a creative or spectator player, or matches the invalidation predicate.
public class InvalidateAttackTarget<E extends class_1309> extends ExtendedBehaviour<E> {
    protected BiPredicate<E, class_1309> customPredicate = (entity, target) -> false;

    public InvalidateAttackTarget<E> invalidateIf(BiPredicate<E, class_1309> predicate) {
        this.customPredicate = predicate;
        return this;
    }

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        return BrainUtils.hasMemory(entity, net.minecraft.class_4140.field_22355);
    }

    @Override
    protected void start(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null || !BrainUtils.isAttackable(target) || customPredicate.test(entity, target))
            BrainUtils.setTargetOfEntity(entity, null);
    }
}
