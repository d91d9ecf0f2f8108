package bond.thematic.mod.entity.ai.move;

import bond.thematic.mod.entity.ai.brain.ThematicMemoryType;

import java.util.function.Function;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Takes off over whatever blocks the way: once a mob with a target has run into a wall for the given
 * number of ticks in a row, it flies up (without gravity, 0.5 blocks per tick) until it is clear of
 * the wall, then on toward its target, for at most 60 ticks; it lands again when done.
 */
public class ObstructedFly extends ExtendedBehaviour<class_1308> {
    private static final double CLIMB_SPEED = 0.5;

    private Function<class_1308, Integer> reactionTime = entity -> 40;
    /**
     * Counts blocked start checks in a row; it lives in this instance, so each mob needs its own
     * behaviour object.
     */
    private int blockedTicks = 0;

    public ObstructedFly() {
        this.runtimeProvider = entity -> 60;
    }

    /**
     * Ticks the mob must stay blocked before it takes off.
     */
    public ObstructedFly timeBeforeReacting(Function<class_1308, Integer> reactionTime) {
        this.reactionTime = reactionTime;
        return this;
    }

    @Override
    protected boolean checkExtraStartConditions(class_1308 entity) {
        // Losing the target or getting free of the wall resets the count, so only an unbroken run
        // of blocked checks starts a flight.
        if (BrainUtils.getTargetOfEntity(entity) == null || !entity.field_5976) {
            blockedTicks = 0;
            return false;
        }
        // With the default of 40, the 40th blocked check in a row starts it.
        return ++blockedTicks >= reactionTime.apply(entity);
    }

    @Override
    protected boolean shouldKeepRunning(class_1308 entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        // Keeps flying while the target lives, wall or not, until the 60-tick runtime ends.
        return target != null && target.method_5805();
    }

    @Override
    protected void start(class_1308 entity) {
        blockedTicks = 0;
        BrainUtils.setMemory(entity, ThematicMemoryType.FLYING, true);
        entity.method_5875(true);
        tick(entity);
    }

    @Override
    protected void tick(class_1308 entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null)
            return;
        // Climbs straight up while still touching the wall; once clear, it heads for the target
        // instead.
        if (entity.field_5976) {
            entity.method_18799(new class_243(0, CLIMB_SPEED, 0));
        } else {
            class_243 toward = target.method_19538().method_1020(entity.method_19538()).method_1029().method_1021(CLIMB_SPEED);
            entity.method_18799(toward);
        }
    }

    @Override
    protected void stop(class_1308 entity) {
        BrainUtils.clearMemory(entity, ThematicMemoryType.FLYING);
        entity.method_5875(false);
    }
}
