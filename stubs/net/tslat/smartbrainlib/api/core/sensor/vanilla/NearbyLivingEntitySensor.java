// Stand-in for SmartBrainLib's NearbyLivingEntitySensor.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.class_1309;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

// Remembers the living entities within the owner's follow range that pass the predicate, nearest first.
public class NearbyLivingEntitySensor<E extends class_1309> extends ExtendedSensor<E> {
    protected BiPredicate<class_1309, E> predicate = (target, entity) -> true;

    public NearbyLivingEntitySensor<E> setPredicate(BiPredicate<class_1309, E> predicate) {
        this.predicate = predicate;
        return this;
    }

    @Override
    protected void sense(E entity) {
        double range = BrainUtils.followRange(entity);
        List<class_1309> found = new ArrayList<>(entity.method_37908().method_8390(class_1309.class,
                entity.method_5829().method_1014(range),
                target -> target != entity && target.method_5805() && entity.method_5858(target) <= range * range
                        && predicate.test(target, entity)));
        found.sort(Comparator.comparingDouble(entity::method_5858));
        BrainUtils.setMemory(entity, class_4140.field_18441, found);
    }
}
