/*
 * Uses one GeckoLib model for every statue block entity. Each resource path is worked out at
 * render time from the statue's block identifier, so a new statue needs no renderer of its own,
 * only matching asset files.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.statue.BlockEntityStatue;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * One renderer for every statue: the statue's block id picks its block assets, so "superman_statue"
 * gives geo/block/superman_statue.geo.json, textures/block/superman_statue.png and
 * animations/block/superman_statue.animation.json.
 */
public class StatueRenderer extends GeoBlockRenderer<BlockEntityStatue> {

    public StatueRenderer() {
        // An anonymous GeoModel is used because the three paths depend on which statue is being
        // drawn, unlike the fixed id used by DefaultedBlockGeoModel.
        super(new GeoModel<>() {
            @Override
            public class_2960 getModelResource(BlockEntityStatue animatable) {
                return asset(animatable, "geo/block/", ".geo.json");
            }

            @Override
            public class_2960 getTextureResource(BlockEntityStatue animatable) {
                return asset(animatable, "textures/block/", ".png");
            }

            @Override
            public class_2960 getAnimationResource(BlockEntityStatue animatable) {
                return asset(animatable, "animations/block/", ".animation.json");
            }
        });
    }

    /**
     * The namespace is kept from the id and only the path is wrapped. For example,
     * thematic:batman_statue with "animations/block/" and ".animation.json" gives
     * thematic:animations/block/batman_statue.animation.json.
     */
    private static class_2960 asset(BlockEntityStatue statue, String folder, String suffix) {
        class_2960 id = statue.getBlockIdentifier();
        return class_2960.method_43902(id.method_12836(), folder + id.method_12832() + suffix);
    }
}
