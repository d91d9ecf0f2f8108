package bond.thematic.api.layered.modifier;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Vec3f;
import bond.thematic.api.layered.IAnimation;

import org.jetbrains.annotations.Nullable;

/**
 * A link in a ModifierLayer's chain: it wraps the animation (or modifier) below it and by default
 * passes everything through; subclasses change the timing or the output.
 */
public abstract class AbstractModifier implements IAnimation {
    @Nullable
    protected IAnimation anim;

    /** Set by the ModifierLayer when the chain is built. */
    public void setAnim(@Nullable IAnimation anim) {
        this.anim = anim;
    }

    @Override
    public boolean isActive() {
        // Without a wrapped animation, the modifier is inactive, does not tick, and returns value0
        // unchanged.
        return anim != null && anim.isActive();
    }

    @Override
    public void tick() {
        if (anim != null) anim.tick();
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        return anim != null ? anim.get3DTransform(modelName, type, tickDelta, value0) : value0;
    }
}
