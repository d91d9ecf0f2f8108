// Stand-in for SmartBrainLib's SmartBrainOwner: an entity whose brain is built from its sensors and task groups.
package net.tslat.smartbrainlib.api;

import java.util.List;

import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrain;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

public interface SmartBrainOwner<T extends class_1309 & SmartBrainOwner<T>> {
    List<? extends ExtendedSensor<? extends T>> getSensors();

    default BrainActivityGroup<T> getCoreTasks() {
        return BrainActivityGroup.empty();
    }

    default BrainActivityGroup<T> getIdleTasks() {
        return BrainActivityGroup.empty();
    }

    default BrainActivityGroup<T> getFightTasks() {
        return BrainActivityGroup.empty();
    }

    /** Runs one brain tick: sensors, then the core tasks and the tasks of the active activity. */
    @SuppressWarnings("unchecked")
    default void tickBrain(T entity) {
        if (entity.method_18868() instanceof SmartBrain<?> brain)
            ((SmartBrain<T>) brain).tick(entity);
    }
}
