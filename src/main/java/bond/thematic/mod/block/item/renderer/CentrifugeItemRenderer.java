/*
 * GeckoLib item renderer for the centrifuge block item; each renderer instance builds its own
 * CentrifugeItemModel.
 */
package bond.thematic.mod.block.item.renderer;

import bond.thematic.mod.block.item.BlockItemCentrifuge;
import bond.thematic.mod.block.item.model.CentrifugeItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CentrifugeItemRenderer extends GeoItemRenderer<BlockItemCentrifuge> {
    public CentrifugeItemRenderer() {
        super(new CentrifugeItemModel());
    }
}
