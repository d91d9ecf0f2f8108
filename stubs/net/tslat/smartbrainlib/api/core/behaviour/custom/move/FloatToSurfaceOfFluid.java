// Stand-in for SmartBrainLib's FloatToSurfaceOfFluid: while the owner is in water or lava, it rises a little each tick.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import net.minecraft.class_1308;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class FloatToSurfaceOfFluid<E extends class_1308> extends ExtendedBehaviour<E> {
    @Override
    protected boolean checkExtraStartConditions(E entity) {
        return entity.method_5799() || entity.method_5771();
    }

    @Override
    protected void start(E entity) {
        // Pushes velocity up here; SmartBrainLib's version makes the jump control jump.
        if (entity.method_6051().method_43057() < 0.8f)
            entity.method_18799(entity.method_18798().method_1031(0, 0.04, 0));
    }
}
