package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntitySithHolocron;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for the Sith holocron, drawn with the "sith_holocron" block assets.
 */
public class SithHolocronRenderer extends GeoBlockRenderer<BlockEntitySithHolocron> {

    public SithHolocronRenderer() {
        // Renaming this id means renaming the geo, texture and animation files in the thematic
        // block folders.
        super(new DefaultedBlockGeoModel<>(class_2960.method_43902("thematic", "sith_holocron")));
    }
}
