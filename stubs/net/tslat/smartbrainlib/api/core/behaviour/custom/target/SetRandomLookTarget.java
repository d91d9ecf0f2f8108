// Stand-in for SmartBrainLib's SetRandomLookTarget.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.tslat.smartbrainlib.api.core.SmartBrain;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

// When the owner looks at nothing, picks a random direction around it to look at.
public class SetRandomLookTarget<E extends class_1309> extends ExtendedBehaviour<E> {
    @Override
    protected boolean checkExtraStartConditions(E entity) {
        return BrainUtils.getLookTarget(entity) == null;
    }

    @Override
    protected void start(E entity) {
        double angle = entity.method_6051().method_43057() * Math.PI * 2;
        class_243 eyes = entity.method_33571();
        class_243 pos = new class_243(eyes.field_1352 + Math.cos(angle) * 4, eyes.field_1351, eyes.field_1350 + Math.sin(angle) * 4);
        BrainUtils.setLookTarget(entity, new SmartBrain.LookTarget(null, pos));
    }
}
