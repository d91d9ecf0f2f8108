package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntitySuitBench;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for the suit bench, drawn with the "suit_bench" block assets.
 */
public class SuitBenchRenderer extends GeoBlockRenderer<BlockEntitySuitBench> {

    public SuitBenchRenderer() {
        // Renaming this id means renaming the geo, texture and animation files in the thematic
        // block folders.
        super(new DefaultedBlockGeoModel<>(class_2960.method_43902("thematic", "suit_bench")));
    }
}
