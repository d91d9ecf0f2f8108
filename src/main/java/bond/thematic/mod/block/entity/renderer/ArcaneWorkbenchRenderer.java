/*
 * Draws the arcane workbench block entity through GeckoLib, taking assets and the draw layer from
 * one ArcaneWorkbenchModel made per renderer instance.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityArcaneWorkbench;
import bond.thematic.mod.block.entity.model.ArcaneWorkbenchModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ArcaneWorkbenchRenderer extends GeoBlockRenderer<BlockEntityArcaneWorkbench> {

    public ArcaneWorkbenchRenderer() {
        super(new ArcaneWorkbenchModel());
    }
}
