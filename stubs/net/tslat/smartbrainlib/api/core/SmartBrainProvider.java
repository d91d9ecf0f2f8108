// Stand-in for SmartBrainLib's SmartBrainProvider: the brain profile that makes a SmartBrain for its owner.
package net.tslat.smartbrainlib.api.core;

import com.mojang.serialization.Dynamic;

import net.minecraft.class_1309;
import net.minecraft.class_4095;
import net.tslat.smartbrainlib.api.SmartBrainOwner;

public class SmartBrainProvider<E extends class_1309 & SmartBrainOwner<E>> extends class_4095.class_5303<E> {
    /**
     * The owner is ignored here; SmartBrainLib's provider takes its sensors and tasks.
     */
    public SmartBrainProvider(E owner) {
    }

    @Override
    public class_4095<E> method_28335(Dynamic<?> data) {
        return new SmartBrain<>();
    }
}
