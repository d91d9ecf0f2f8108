package bond.thematic.api.registries.armors.armor.client.layer;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Render layer that the Wrecking Ball ability adds to the suit's armour renderer.
 */
public class WreckingBallRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    /**
     * All behaviour comes from BaseThematicRenderLayer; this subclass only fixes the type.
     */
    public WreckingBallRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }
}
