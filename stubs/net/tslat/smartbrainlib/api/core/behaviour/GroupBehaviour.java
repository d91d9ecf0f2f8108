// Stand-in for SmartBrainLib's GroupBehaviour: a task made of child tasks, one of which runs at a time.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.List;

import net.minecraft.class_1309;

import org.jetbrains.annotations.Nullable;

public abstract class GroupBehaviour<E extends class_1309> extends ExtendedBehaviour<E> {
    protected final List<ExtendedBehaviour<? super E>> behaviours;
    @Nullable
    protected ExtendedBehaviour<? super E> runningBehaviour = null;

    @SafeVarargs
    protected GroupBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        this.behaviours = List.of(behaviours);
        this.runtimeProvider = entity -> Integer.MAX_VALUE;
    }

    /** The order in which the children are tried. */
    protected abstract List<ExtendedBehaviour<? super E>> candidates(E entity);

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        runningBehaviour = null;
        for (ExtendedBehaviour<? super E> behaviour : candidates(entity)) {
            if (behaviour.tryStart(entity)) {
                runningBehaviour = behaviour;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return runningBehaviour != null && runningBehaviour.isRunning();
    }

    @Override
    protected void tick(E entity) {
        if (runningBehaviour != null)
            runningBehaviour.tickOrStop(entity);
    }

    @Override
    protected void stop(E entity) {
        if (runningBehaviour != null && runningBehaviour.isRunning())
            runningBehaviour.doStop(entity);
        runningBehaviour = null;
    }
}
