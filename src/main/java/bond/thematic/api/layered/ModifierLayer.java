/*
 * Adding a modifier rebuilds every link in the chain. Queries then go only to its outermost end,
 * so the whole chain stands in for one IAnimation. A layer with no animation and no modifiers is
 * inactive, is not ticked and returns the incoming pose as it is.
 */
package bond.thematic.api.layered;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Vec3f;
import bond.thematic.api.layered.modifier.AbstractModifier;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * An animation wrapped in a chain of modifiers: the first modifier wraps the animation, each later
 * one wraps the one before, and the layer answers through the last.
 */
public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private final List<AbstractModifier> modifiers = new ArrayList<>();
    @Nullable
    private final T animation;

    public ModifierLayer(@Nullable T animation) {
        this.animation = animation;
    }

    public void addModifierLast(AbstractModifier modifier) {
        modifiers.add(modifier);
        relink();
    }

    public int size() {
        return modifiers.size();
    }

    /**
     * The chain is rebuilt from the bottom on each add, so the links always follow the list order.
     * With a null animation, the first modifier wraps null and passes value0 through.
     */
    private void relink() {
        IAnimation inner = animation;
        for (AbstractModifier modifier : modifiers) {
            modifier.setAnim(inner);
            inner = modifier;
        }
    }

    @Nullable
    private IAnimation outer() {
        // The last modifier wraps all the others, so asking it runs the full chain. With no
        // modifiers, the bare animation answers.
        return modifiers.isEmpty() ? animation : modifiers.get(modifiers.size() - 1);
    }

    @Override
    public boolean isActive() {
        IAnimation outer = outer();
        return outer != null && outer.isActive();
    }

    @Override
    public void tick() {
        IAnimation outer = outer();
        if (outer != null) outer.tick();
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        IAnimation outer = outer();
        return outer != null ? outer.get3DTransform(modelName, type, tickDelta, value0) : value0;
    }
}
