// Stand-in for SmartBrainLib's SmartBrain: each tick the sensors fill memories, then the core tasks and the tasks of the
// active activity (fight while an attack target is remembered, idle otherwise) start, tick or stop.
package net.tslat.smartbrainlib.api.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4095;
import net.minecraft.class_4097;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

import org.jetbrains.annotations.Nullable;

public class SmartBrain<E extends class_1309 & SmartBrainOwner<E>> extends class_4095<E> {
    /** Where the owner should walk: a fixed position, or an entity it follows. */
    public record WalkTarget(@Nullable class_1297 entity, class_243 pos, float speed, int closeEnough) {
        public class_243 position() {
            return entity != null ? entity.method_19538() : pos;
        }
    }

    /** What the owner should look at: an entity, or a fixed position. */
    public record LookTarget(@Nullable class_1297 entity, class_243 pos) {
        public class_243 position() {
            return entity != null ? entity.method_33571() : pos;
        }
    }

    private boolean built = false;
    private final List<ExtendedSensor<E>> sensors = new ArrayList<>();
    private BrainActivityGroup<E> core = BrainActivityGroup.empty();
    private BrainActivityGroup<E> idle = BrainActivityGroup.empty();
    private BrainActivityGroup<E> fight = BrainActivityGroup.empty();
    @Nullable
    private BrainActivityGroup<E> active = null;

    @Nullable
    public WalkTarget walkTarget = null;
    @Nullable
    public LookTarget lookTarget = null;

    /** The owner's sensors and task groups are read on the first tick, once the owner is fully built. */
    @SuppressWarnings("unchecked")
    private void build(E entity) {
        // Built on the first tick here; SmartBrainLib's provider gives the brain its sensors and
        // tasks when it makes it.
        built = true;
        for (ExtendedSensor<? extends E> sensor : entity.getSensors())
            sensors.add((ExtendedSensor<E>) sensor);
        core = orEmpty(entity.getCoreTasks());
        idle = orEmpty(entity.getIdleTasks());
        fight = orEmpty(entity.getFightTasks());
    }

    private static <T extends class_1309> BrainActivityGroup<T> orEmpty(@Nullable BrainActivityGroup<T> group) {
        return group == null ? BrainActivityGroup.empty() : group;
    }

    public void tick(E entity) {
        if (!built)
            build(entity);

        for (ExtendedSensor<E> sensor : sensors)
            sensor.tick(entity);

        BrainActivityGroup<E> next = method_18896(class_4140.field_22355) && !fight.isEmpty() ? fight : idle;
        if (next != active) {
            if (active != null)
                stopAll(active, entity);
            active = next;
        }

        runGroup(core, entity);
        runGroup(active, entity);
    }

    private void runGroup(BrainActivityGroup<E> group, E entity) {
        for (class_4097<? super E> task : group.getBehaviours()) {
            // Other task kinds are skipped here; SmartBrainLib also runs vanilla behaviours.
            if (task instanceof ExtendedBehaviour<? super E> behaviour) {
                if (behaviour.isRunning())
                    behaviour.tickOrStop(entity);
                else
                    behaviour.tryStart(entity);
            }
        }
    }

    private void stopAll(BrainActivityGroup<E> group, E entity) {
        for (class_4097<? super E> task : group.getBehaviours()) {
            if (task instanceof ExtendedBehaviour<? super E> behaviour && behaviour.isRunning())
                behaviour.doStop(entity);
        }
    }
}
