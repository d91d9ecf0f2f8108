package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityJediHolocron;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for the Jedi holocron, drawn with the "jedi_holocron" block assets.
 */
public class JediHolocronRenderer extends GeoBlockRenderer<BlockEntityJediHolocron> {

    public JediHolocronRenderer() {
        // GeckoLib expands this id into the geo, texture and animation files for jedi_holocron
        // under its block folders.
        super(new DefaultedBlockGeoModel<>(class_2960.method_43902("thematic", "jedi_holocron")));
    }
}
