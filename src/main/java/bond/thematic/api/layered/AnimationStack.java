package bond.thematic.api.layered;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Vec3f;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's animation layers, each under a priority. Layers are applied from the lowest priority
 * to the highest, each starting from the pose the ones below left, so a higher layer wins where
 * both move the same part.
 */
public class AnimationStack implements IAnimation {

    private record Layer(int priority, IAnimation animation) {
    }

    private final List<Layer> layers = new ArrayList<>();

    @Override
    public boolean isActive() {
        for (Layer layer : layers) {
            if (layer.animation().isActive()) return true;
        }
        return false;
    }

    @Override
    public void tick() {
        // Ticks a copy, so a layer that adds or removes layers while ticking does not break the
        // loop. Such changes show from the next tick.
        for (Layer layer : new ArrayList<>(layers)) {
            if (layer.animation().isActive()) layer.animation().tick();
        }
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        // Each active layer starts from what the layers before it returned. With no active layer,
        // value0 comes back unchanged.
        Vec3f value = value0;
        for (Layer layer : layers) {
            if (layer.animation().isActive()) {
                value = layer.animation().get3DTransform(modelName, type, tickDelta, value);
            }
        }
        return value;
    }

    /**
     * Adds the layer after any layers of the same priority, so of two layers with one priority the
     * newer one wins.
     */
    public void addAnimLayer(int priority, IAnimation layer) {
        int index = 0;
        while (index < layers.size() && layers.get(index).priority() <= priority) index++;
        layers.add(index, new Layer(priority, layer));
    }

    /** Removes every layer of the priority. */
    public void removeLayer(int priority) {
        layers.removeIf(layer -> layer.priority() == priority);
    }

    /** Removes the layer wherever it is; true if it was there. */
    public boolean removeLayer(IAnimation layer) {
        // Compares by identity, not equals, and drops every entry of that instance.
        return layers.removeIf(entry -> entry.animation() == layer);
    }
}
