/*
 * Renders the thrown chain with a GeckoLib defaulted model whose geometry, texture and animation
 * paths all derive from the chain_throw name in the thematic namespace.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ChainThrowEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Thrown chain; assets come from the defaulted "chain_throw" entity files.
 */
public class ChainThrowRenderer extends GeoEntityRenderer<ChainThrowEntity> {

    public ChainThrowRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "chain_throw")));
    }
}
