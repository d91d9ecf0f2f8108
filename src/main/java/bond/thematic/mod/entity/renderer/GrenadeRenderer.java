package bond.thematic.mod.entity.renderer;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Shared renderer for the thrown explosives; each registration hands it the model of its throwable
 * (grenade, rubble, molotov, flashbang).
 */
public class GrenadeRenderer extends GeoEntityRenderer<AbstractExplodeThrowableEntity> {

    public GrenadeRenderer(class_5617.class_5618 renderManager, GeoModel<AbstractExplodeThrowableEntity> model) {
        // The model passed in decides the assets. One class serves the grenade, rubble, molotov
        // and flashbang models.
        super(renderManager, model);
    }
}
