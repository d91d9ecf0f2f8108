package bond.thematic.api.registries.item.construct.client;

import bond.thematic.api.registries.item.construct.ConstructItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * GeckoLib item renderer for the constructs, drawing the model it is given.
 */
public class ConstructRenderer extends GeoItemRenderer<ConstructItem> {

    public ConstructRenderer(ConstructModel model) {
        // The model decides the texture and render layer; this class adds nothing to it.
        super(model);
    }
}
