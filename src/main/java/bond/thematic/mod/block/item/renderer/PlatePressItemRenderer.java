/*
 * GeckoLib item renderer for the plate press block item; each renderer instance builds its own
 * PlatePressItemModel.
 */
package bond.thematic.mod.block.item.renderer;

import bond.thematic.mod.block.item.BlockItemPlatePress;
import bond.thematic.mod.block.item.model.PlatePressItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class PlatePressItemRenderer extends GeoItemRenderer<BlockItemPlatePress> {
    public PlatePressItemRenderer() {
        super(new PlatePressItemModel());
    }
}
