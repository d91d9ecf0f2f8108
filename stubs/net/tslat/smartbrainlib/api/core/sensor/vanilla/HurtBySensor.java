// Stand-in for SmartBrainLib's HurtBySensor: remembers the living entity that last hurt the owner while it is alive.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import net.minecraft.class_1309;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

public class HurtBySensor<E extends class_1309> extends ExtendedSensor<E> {
    public HurtBySensor() {
        this.scanRate = 1;
    }

    @Override
    protected void sense(E entity) {
        class_1309 attacker = entity.method_6065();
        BrainUtils.setMemory(entity, class_4140.field_18452, attacker != null && attacker.method_5805() ? attacker : null);
    }
}
