// Stand-in for SmartBrainLib's NearbyPlayersSensor.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1309;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

// Remembers the non-spectator players within the owner's follow range, nearest first.
public class NearbyPlayersSensor<E extends class_1309> extends ExtendedSensor<E> {
    @Override
    protected void sense(E entity) {
        double range = BrainUtils.followRange(entity);
        List<class_1657> players = new ArrayList<>();
        for (class_1657 player : entity.method_37908().method_18456()) {
            if (player != entity && !player.method_7325() && entity.method_5858(player) <= range * range)
                players.add(player);
        }
        players.sort(Comparator.comparingDouble(entity::method_5858));
        BrainUtils.setMemory(entity, class_4140.field_18443, players);
    }
}
