// Stand-in for SmartBrainLib's BrainActivityGroup: the tasks of one activity (core, idle or fight), in priority order.
package net.tslat.smartbrainlib.api.core;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_4097;

/**
 * Holds only the tasks, unlike SmartBrainLib, whose groups also record an activity and priorities,
 * so coreTasks, idleTasks and fightTasks build identical groups here.
 */
public class BrainActivityGroup<T extends class_1309> {
    private final List<class_4097<? super T>> behaviours;

    public BrainActivityGroup(List<class_4097<? super T>> behaviours) {
        this.behaviours = List.copyOf(behaviours);
    }

    public static <T extends class_1309> BrainActivityGroup<T> empty() {
        return new BrainActivityGroup<>(List.of());
    }

    @SafeVarargs
    public static <T extends class_1309> BrainActivityGroup<T> coreTasks(class_4097<? super T>... behaviours) {
        return new BrainActivityGroup<T>(Arrays.asList(behaviours));
    }

    @SafeVarargs
    public static <T extends class_1309> BrainActivityGroup<T> idleTasks(class_4097<? super T>... behaviours) {
        return new BrainActivityGroup<T>(Arrays.asList(behaviours));
    }

    @SafeVarargs
    public static <T extends class_1309> BrainActivityGroup<T> fightTasks(class_4097<? super T>... behaviours) {
        return new BrainActivityGroup<T>(Arrays.asList(behaviours));
    }

    public List<class_4097<? super T>> getBehaviours() {
        return behaviours;
    }

    public boolean isEmpty() {
        return behaviours.isEmpty();
    }
}
