package bond.thematic.mod.entity.ai.move;

import bond.thematic.mod.entity.ai.brain.ThematicMemoryType;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Closes in on the attack target: walking (by path) while the target is on about the same level and
 * near, flying straight at it (without gravity, at 0.6 blocks per tick) while it is more than 4
 * blocks above or more than 24 blocks away, or while the mob is already flying. It stops within 3
 * blocks of the target and lands again when it stops.
 */
public class FlyOrWalkTowardTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    private static final double STOP_DISTANCE = 3.0;
    private static final double FLY_HEIGHT = 4.0;
    private static final double FLY_DISTANCE = 24.0;
    private static final double FLY_SPEED = 0.6;

    public FlyOrWalkTowardTarget() {
        // Runs at most 200 ticks at a time; stop then lands the mob even if it is still far from
        // the target.
        this.runtimeProvider = entity -> 200;
    }

    private static boolean farFrom(class_1308 entity, class_1309 target) {
        // A missing or dead target, or one within 3 blocks, ends the approach.
        return target != null && target.method_5805() && entity.method_5739(target) > STOP_DISTANCE;
    }

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        return farFrom(entity, BrainUtils.getTargetOfEntity(entity));
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return farFrom(entity, BrainUtils.getTargetOfEntity(entity));
    }

    @Override
    protected void start(E entity) {
        // Moves on the starting tick too, instead of waiting for the next one.
        tick(entity);
    }

    @Override
    protected void tick(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null)
            return;

        // Once flying, the mob keeps flying until the behaviour stops, even if the target comes
        // down to its level.
        boolean flying = Boolean.TRUE.equals(BrainUtils.getMemory(entity, ThematicMemoryType.FLYING));
        // Example: a target 5 blocks higher, or 25 blocks away, sends it into the air; one 3
        // higher and 20 away is walked to.
        boolean needsFlight = target.method_23318() - entity.method_23318() > FLY_HEIGHT || entity.method_5739(target) > FLY_DISTANCE;
        if (flying || needsFlight) {
            BrainUtils.setMemory(entity, ThematicMemoryType.FLYING, true);
            entity.method_5875(true);
            // Unit vector toward the target scaled to 0.6, which replaces the velocity every tick.
            class_243 toward = target.method_19538().method_1020(entity.method_19538()).method_1029().method_1021(FLY_SPEED);
            entity.method_18799(toward);
        } else {
            entity.method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), 1.0);
        }
        entity.method_5988().method_6226(target, 30f, 30f);
    }

    @Override
    protected void stop(E entity) {
        BrainUtils.clearMemory(entity, ThematicMemoryType.FLYING);
        entity.method_5875(false);
    }
}
