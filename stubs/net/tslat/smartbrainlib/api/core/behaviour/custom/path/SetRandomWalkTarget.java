// Stand-in for SmartBrainLib's SetRandomWalkTarget.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import net.minecraft.class_1308;
import net.minecraft.class_243;
import net.minecraft.class_5819;
import net.tslat.smartbrainlib.api.core.SmartBrain;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

// When the owner has no walk target, picks a random spot within the horizontal radius around it to walk to. The spot
// keeps the owner's height: there is no terrain search here, so the vertical range is not used.
public class SetRandomWalkTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    protected double radiusXZ = 10;
    protected float speedModifier = 1;

    public SetRandomWalkTarget<E> setRadius(double xz, double y) {
        this.radiusXZ = xz;
        return this;
    }

    public SetRandomWalkTarget<E> speedModifier(float modifier) {
        this.speedModifier = modifier;
        return this;
    }

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        return BrainUtils.getWalkTarget(entity) == null;
    }

    @Override
    protected void start(E entity) {
        class_5819 random = entity.method_6051();
        double dx = (random.method_43057() * 2 - 1) * radiusXZ;
        double dz = (random.method_43057() * 2 - 1) * radiusXZ;
        class_243 pos = new class_243(entity.method_23317() + dx, entity.method_23318(), entity.method_23321() + dz);
        BrainUtils.setWalkTarget(entity, new SmartBrain.WalkTarget(null, pos, speedModifier, 0));
    }
}
