// Stand-in for SmartBrainLib's ExtendedBehaviour.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_1309;
import net.minecraft.class_4097;

// A brain task with start/stop conditions, a run time, a cooldown and callbacks, set through builder-style methods.
// The clock is the owner's age in ticks.
public abstract class ExtendedBehaviour<E extends class_1309> extends class_4097<E> {
    protected Predicate<E> startCondition = entity -> true;
    protected Function<E, Integer> runtimeProvider = entity -> 60;
    protected Function<E, Integer> cooldownProvider = entity -> 0;
    protected Consumer<E> taskStartCallback = entity -> {};
    protected Consumer<E> taskStopCallback = entity -> {};

    private boolean running = false;
    protected long startTick = 0;
    private long stopTick = 0;
    private long cooldownFinishedAt = 0;

    protected static long now(class_1309 entity) {
        // The owner's age here; SmartBrainLib times tasks by the world's game time.
        return entity.field_6012;
    }

    /** Only starts when the predicate holds as well. */
    public ExtendedBehaviour<E> startCondition(Predicate<E> predicate) {
        this.startCondition = predicate;
        return this;
    }

    /** Runs at most this many ticks. */
    public ExtendedBehaviour<E> runFor(Function<E, Integer> timeProvider) {
        this.runtimeProvider = timeProvider;
        return this;
    }

    /** Cannot start again until this many ticks after it stopped. */
    public ExtendedBehaviour<E> cooldownFor(Function<E, Integer> timeProvider) {
        this.cooldownProvider = timeProvider;
        return this;
    }

    public ExtendedBehaviour<E> whenStarting(Consumer<E> callback) {
        this.taskStartCallback = callback;
        return this;
    }

    public ExtendedBehaviour<E> whenStopping(Consumer<E> callback) {
        this.taskStopCallback = callback;
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isOnCooldown(E entity) {
        return now(entity) < cooldownFinishedAt;
    }

    /** Starts the task if it is idle, off cooldown and its conditions hold. A task that has nothing more to do
     * once started stops again at once. */
    public boolean tryStart(E entity) {
        if (running || isOnCooldown(entity) || !startCondition.test(entity) || !checkExtraStartConditions(entity))
            return false;
        running = true;
        startTick = now(entity);
        stopTick = startTick + Math.max(0, runtimeProvider.apply(entity));
        start(entity);
        taskStartCallback.accept(entity);
        if (!shouldKeepRunning(entity))
            doStop(entity);
        return true;
    }

    /** One tick of a running task: it stops when its time is up or it is done. */
    public void tickOrStop(E entity) {
        if (!running)
            return;
        if (now(entity) >= stopTick || !shouldKeepRunning(entity)) {
            doStop(entity);
            return;
        }
        tick(entity);
    }

    public void doStop(E entity) {
        if (!running)
            return;
        running = false;
        stop(entity);
        taskStopCallback.accept(entity);
        cooldownFinishedAt = now(entity) + Math.max(0, cooldownProvider.apply(entity));
    }

    protected boolean checkExtraStartConditions(E entity) {
        return true;
    }

    protected void start(E entity) {}

    protected void tick(E entity) {}

    protected void stop(E entity) {}

    /** Whether a started task keeps running on later ticks; false makes it a one-tick task. */
    protected boolean shouldKeepRunning(E entity) {
        return false;
    }
}
