package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityGadgetBench;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for the gadget bench, drawn with the "gadget_bench" block assets.
 */
public class GadgetBenchRenderer extends GeoBlockRenderer<BlockEntityGadgetBench> {

    public GadgetBenchRenderer() {
        // GeckoLib expands this id into the geo, texture and animation files for gadget_bench
        // under its block folders.
        super(new DefaultedBlockGeoModel<>(class_2960.method_43902("thematic", "gadget_bench")));
    }
}
