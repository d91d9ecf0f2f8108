// Stand-in for SmartBrainLib's StrafeTarget.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

// Circles the attack target while it is within the strafe distance, backing off when too close and switching sides
// every 20 ticks.
public class StrafeTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    protected float strafeDistance = 16;
    protected float speedMod = 0.5f;
    private boolean strafeRight = true;
    private int ticksOnSide = 0;

    private boolean inRange(E entity, class_1309 target) {
        return target != null && target.method_5805()
                && entity.method_5858(target) <= (double) strafeDistance * strafeDistance && entity.method_6057(target);
    }

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        return inRange(entity, BrainUtils.getTargetOfEntity(entity));
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return inRange(entity, BrainUtils.getTargetOfEntity(entity));
    }

    @Override
    protected void start(E entity) {
        ticksOnSide = 0;
        tick(entity);
    }

    @Override
    protected void tick(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null)
            return;
        // The side always flips every 20 ticks here; SmartBrainLib flips it only by random chance.
        if (++ticksOnSide >= 20) {
            ticksOnSide = 0;
            strafeRight = !strafeRight;
        }
        boolean tooClose = entity.method_5858(target) < strafeDistance * strafeDistance * 0.25;
        entity.method_5962().method_6243(tooClose ? -speedMod : speedMod, strafeRight ? speedMod : -speedMod);
        entity.method_5988().method_6226(target, 30f, 30f);
    }

    @Override
    protected void stop(E entity) {
        entity.method_5962().method_6243(0, 0);
    }
}
