/*
 * GeckoLib item renderer for the Stark workbench block item; each renderer instance builds its own
 * StarkWorkbenchItemModel.
 */
package bond.thematic.mod.block.item.renderer;

import bond.thematic.mod.block.item.BlockItemStarkWorkbench;
import bond.thematic.mod.block.item.model.StarkWorkbenchItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class StarkWorkbenchItemRenderer extends GeoItemRenderer<BlockItemStarkWorkbench> {
    public StarkWorkbenchItemRenderer() {
        super(new StarkWorkbenchItemModel());
    }
}
