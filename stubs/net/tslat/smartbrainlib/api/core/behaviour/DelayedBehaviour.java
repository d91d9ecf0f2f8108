// Stand-in for SmartBrainLib's DelayedBehaviour: a task whose action happens a fixed number of ticks after it starts.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Consumer;

import net.minecraft.class_1309;

public abstract class DelayedBehaviour<E extends class_1309> extends ExtendedBehaviour<E> {
    protected final int delayTime;
    protected Consumer<E> delayedCallback = entity -> {};
    private boolean delayFinished = true;

    protected DelayedBehaviour(int delayTicks) {
        this.delayTime = delayTicks;
        this.runtimeProvider = entity -> Math.max(60, delayTicks + 1);
    }

    /** Runs when the delayed action happens. */
    public DelayedBehaviour<E> whenActivating(Consumer<E> callback) {
        this.delayedCallback = callback;
        return this;
    }

    @Override
    public boolean tryStart(E entity) {
        if (isRunning())
            return false;
        delayFinished = false;
        boolean started = super.tryStart(entity);
        if (!started)
            delayFinished = true;
        return started;
    }

    @Override
    public void tickOrStop(E entity) {
        if (isRunning() && !delayFinished && now(entity) - startTick >= delayTime) {
            delayFinished = true;
            doDelayedAction(entity);
            delayedCallback.accept(entity);
        }
        super.tickOrStop(entity);
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return !delayFinished;
    }

    /** The action itself, done once the delay has passed. */
    protected void doDelayedAction(E entity) {}
}
