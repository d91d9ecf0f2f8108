package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityAmmoBench;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for the ammo bench, drawn with the "ammo_bench" block assets.
 */
public class AmmoBenchRenderer extends GeoBlockRenderer<BlockEntityAmmoBench> {

    public AmmoBenchRenderer() {
        // GeckoLib expands this id into the geo, texture and animation files for ammo_bench under
        // its block folders.
        super(new DefaultedBlockGeoModel<>(class_2960.method_43902("thematic", "ammo_bench")));
    }
}
