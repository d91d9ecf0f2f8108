package bond.thematic.api.registries.armors.armor.client.layer;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Render layer that the Embrace Fear ability adds to the suit's armour renderer.
 */
public class FearEffectRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    /**
     * All behaviour comes from BaseThematicRenderLayer; this subclass only fixes the type.
     */
    public FearEffectRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }
}
