/*
 * Draws the centrifuge through GeckoLib's block renderer, with a new CentrifugeModel built in the
 * constructor supplying every asset and the draw layer.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.CentrifugeBlockEntity;
import bond.thematic.mod.block.entity.model.CentrifugeModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for {@link CentrifugeBlockEntity}.
 *
 */

public class CentrifugeRenderer extends GeoBlockRenderer<CentrifugeBlockEntity> {

    public CentrifugeRenderer() {
        super(new CentrifugeModel());
    }
}
