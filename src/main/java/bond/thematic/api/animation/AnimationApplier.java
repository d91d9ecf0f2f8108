package bond.thematic.api.animation;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.impl.AnimationProcessor;
import bond.thematic.api.core.util.Vec3f;
import bond.thematic.api.layered.IAnimation;

import net.minecraft.class_630;

/**
 * A player's animation processor that can also write the animation into a model part: its pivot
 * (position), rotation, scale and bend, starting from the pose the model already gave the part.
 */
public class AnimationApplier extends AnimationProcessor {

    public AnimationApplier(IAnimation animation) {
        super(animation);
    }

    /** Does nothing while no animation is active, so the vanilla pose stays. */
    public void updatePart(String partName, class_630 part) {
        if (!isActive()) return;
        // The part's current values are the starting point handed to the animation, and whatever
        // comes back replaces them on all three axes.
        Vec3f pos = get3DTransform(partName, TransformType.POSITION, new Vec3f(part.field_3657, part.field_3656, part.field_3655));
        part.field_3657 = pos.getX();
        part.field_3656 = pos.getY();
        part.field_3655 = pos.getZ();
        Vec3f rot = get3DTransform(partName, TransformType.ROTATION, new Vec3f(part.field_3654, part.field_3675, part.field_3674));
        part.field_3654 = rot.getX();
        part.field_3675 = rot.getY();
        part.field_3674 = rot.getZ();
        Vec3f scale = get3DTransform(partName, TransformType.SCALE, new Vec3f(part.field_37938, part.field_37939, part.field_37940));
        part.field_37938 = scale.getX();
        part.field_37939 = scale.getY();
        part.field_37940 = scale.getZ();
        // Bend runs last, so it acts on a part whose pivot, rotation and scale have already been
        // written.
        IBendHelper.INSTANCE.bend(part, getBend(partName));
    }
}
