/*
 * GeckoLib item renderer for the arcane workbench block item; each renderer instance builds its
 * own ArcaneWorkbenchItemModel.
 */
package bond.thematic.mod.block.item.renderer;

import bond.thematic.mod.block.item.BlockItemArcaneWorkbench;
import bond.thematic.mod.block.item.model.ArcaneWorkbenchItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ArcaneWorkbenchItemRenderer extends GeoItemRenderer<BlockItemArcaneWorkbench> {
    public ArcaneWorkbenchItemRenderer() {
        super(new ArcaneWorkbenchItemModel());
    }
}
