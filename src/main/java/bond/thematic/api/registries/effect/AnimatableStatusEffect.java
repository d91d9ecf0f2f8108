package bond.thematic.api.registries.effect;

import net.minecraft.class_2960;

/**
 * An effect that plays a player animation while it lasts; the client adds the animation as a layer
 * keyed by priority when the effect is applied and removes that layer when it ends.
 */
public interface AnimatableStatusEffect {
    /**
     * The animation played while the effect lasts.
     */
    class_2960 animation();

    /**
     * Key of the animation layer, used to remove the layer again when the effect ends.
     */
    int priority();
}
