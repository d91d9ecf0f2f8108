package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.WaterShardEntity;
import bond.thematic.mod.entity.model.WaterShardModel;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Water shard projectile drawn with the water shard item assets.
 */
public class WaterShardRenderer extends GeoEntityRenderer<WaterShardEntity> {

    public WaterShardRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new WaterShardModel());
    }
}
