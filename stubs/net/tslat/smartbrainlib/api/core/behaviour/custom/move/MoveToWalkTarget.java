// Stand-in for SmartBrainLib's MoveToWalkTarget.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import net.minecraft.class_1308;
import net.minecraft.class_243;
import net.tslat.smartbrainlib.api.core.SmartBrain;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

import org.jetbrains.annotations.Nullable;

// Paths the owner to its walk target, following a target entity as it moves. The walk target is cleared once it is
// reached, once a followed entity is gone, or, for a fixed spot, when 200 ticks pass without reaching it.
public class MoveToWalkTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    @Nullable
    private class_243 pathedTo = null;

    public MoveToWalkTarget() {
        this.runtimeProvider = entity -> 200;
    }

    private static boolean gone(SmartBrain.WalkTarget target) {
        return target.entity() != null && !target.entity().method_5805();
    }

    private static boolean reached(class_1308 entity, SmartBrain.WalkTarget target) {
        class_243 pos = target.position();
        double reach = Math.max(1, target.closeEnough());
        return entity.method_19538().method_1025(pos) <= reach * reach;
    }

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        SmartBrain.WalkTarget target = BrainUtils.getWalkTarget(entity);
        if (target == null)
            return false;
        if (gone(target) || reached(entity, target)) {
            BrainUtils.setWalkTarget(entity, null);
            return false;
        }
        return true;
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        SmartBrain.WalkTarget target = BrainUtils.getWalkTarget(entity);
        return target != null && !gone(target) && !reached(entity, target);
    }

    @Override
    protected void start(E entity) {
        pathedTo = null;
        tick(entity);
    }

    /** A new path is asked for when the target has moved more than a block, or the last path has ended. */
    @Override
    protected void tick(E entity) {
        SmartBrain.WalkTarget target = BrainUtils.getWalkTarget(entity);
        if (target == null)
            return;
        class_243 pos = target.position();
        if (pathedTo == null || pathedTo.method_1025(pos) > 1 || entity.method_5942().method_6357()) {
            entity.method_5942().method_6337(pos.field_1352, pos.field_1351, pos.field_1350, target.speed());
            pathedTo = pos;
        }
    }

    @Override
    protected void stop(E entity) {
        SmartBrain.WalkTarget target = BrainUtils.getWalkTarget(entity);
        if (target != null && (target.entity() == null || gone(target) || reached(entity, target)))
            BrainUtils.setWalkTarget(entity, null);
        pathedTo = null;
    }
}
