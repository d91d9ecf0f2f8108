package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityArrowBench;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for the arrow bench, drawn with the "arrow_bench" block assets.
 */
public class ArrowBenchRenderer extends GeoBlockRenderer<BlockEntityArrowBench> {

    public ArrowBenchRenderer() {
        // GeckoLib expands this id into the geo, texture and animation files for arrow_bench under
        // its block folders.
        super(new DefaultedBlockGeoModel<>(class_2960.method_43902("thematic", "arrow_bench")));
    }
}
