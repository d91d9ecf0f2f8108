// Stand-in for SmartBrainLib's ExtendedSensor.
package net.tslat.smartbrainlib.api.core.sensor;

import net.minecraft.class_1309;

// Scans the owner's surroundings every few ticks and writes what it finds into the owner's brain memories.
public abstract class ExtendedSensor<E extends class_1309> {
    protected int scanRate = 20;
    private int nextScan = 0;

    public void tick(E entity) {
        if (--nextScan <= 0) {
            nextScan = scanRate;
            sense(entity);
        }
    }

    protected abstract void sense(E entity);
}
