// Stand-in for SmartBrainLib's LookAtTarget.
package net.tslat.smartbrainlib.api.core.behaviour.custom.look;

import net.minecraft.class_1308;
import net.minecraft.class_243;
import net.tslat.smartbrainlib.api.core.SmartBrain;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

// Turns the owner toward its look target while there is one; the look target is cleared when the task stops.
public class LookAtTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    @Override
    protected boolean checkExtraStartConditions(E entity) {
        return BrainUtils.getLookTarget(entity) != null;
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        SmartBrain.LookTarget target = BrainUtils.getLookTarget(entity);
        return target != null && (target.entity() == null || target.entity().method_5805());
    }

    @Override
    protected void start(E entity) {
        look(entity);
    }

    @Override
    protected void tick(E entity) {
        look(entity);
    }

    @Override
    protected void stop(E entity) {
        BrainUtils.setLookTarget(entity, null);
    }

    private void look(E entity) {
        SmartBrain.LookTarget target = BrainUtils.getLookTarget(entity);
        if (target == null)
            return;
        if (target.entity() != null) {
            entity.method_5988().method_6226(target.entity(), 30f, 30f);
        } else {
            // A fixed spot sets the body yaw at once here; SmartBrainLib's LookAtTarget steers the
            // look control for every target.
            class_243 pos = target.position();
            double dx = pos.field_1352 - entity.method_23317();
            double dz = pos.field_1350 - entity.method_23321();
            entity.method_36456((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90f);
        }
    }
}
