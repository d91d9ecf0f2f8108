/*
 * GeckoLib item renderer for the Mjolnir block item; each renderer instance builds its own
 * MjolnirBlockItemModel.
 */
package bond.thematic.mod.block.item.renderer;

import bond.thematic.mod.block.item.BlockItemMjolnirBlock;
import bond.thematic.mod.block.item.model.MjolnirBlockItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class MjolnirBlockItemRenderer extends GeoItemRenderer<BlockItemMjolnirBlock> {
    public MjolnirBlockItemRenderer() {
        super(new MjolnirBlockItemModel());
    }
}
