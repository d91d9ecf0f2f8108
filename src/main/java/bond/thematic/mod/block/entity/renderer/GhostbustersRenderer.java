package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityGhostbusters;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for the Ghostbusters block, drawn with the "ghostbusters" block assets.
 */
public class GhostbustersRenderer extends GeoBlockRenderer<BlockEntityGhostbusters> {

    public GhostbustersRenderer() {
        // GeckoLib expands this id into the geo, texture and animation files for ghostbusters
        // under its block folders.
        super(new DefaultedBlockGeoModel<>(class_2960.method_43902("thematic", "ghostbusters")));
    }
}
