/*
 * Renders the Mjolnir block entity with GeckoLib, backed by a single MjolnirBlockModel created
 * when the renderer is constructed.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityMjolnirBlock;
import bond.thematic.mod.block.entity.model.MjolnirBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class MjolnirBlockRenderer extends GeoBlockRenderer<BlockEntityMjolnirBlock> {

    public MjolnirBlockRenderer() {
        super(new MjolnirBlockModel());
    }

}
