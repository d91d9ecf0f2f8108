/*
 * Renders the Stark workbench block entity through GeckoLib, using one StarkWorkbenchModel built
 * by the constructor for its assets and layer.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityStarkWorkbench;
import bond.thematic.mod.block.entity.model.StarkWorkbenchModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class StarkWorkbenchRenderer extends GeoBlockRenderer<BlockEntityStarkWorkbench> {

    public StarkWorkbenchRenderer() {
        super(new StarkWorkbenchModel());
    }
}
