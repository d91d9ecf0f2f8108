/*
 * Maps water shard entities to geometry, texture and animation files in the mod's item asset
 * folders rather than its entity folders. Each getter builds a new class_2960 on every call and
 * ignores the entity passed in.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.WaterShardEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class WaterShardModel extends GeoModel<WaterShardEntity> {

    @Override
    public class_2960 getModelResource(WaterShardEntity object) {
        return class_2960.method_43902("thematic", "geo/item/water_shard.geo.json");
    }

    @Override
    public class_2960 getTextureResource(WaterShardEntity object) {
        return class_2960.method_43902("thematic", "textures/item/water_shard.png");
    }

    @Override
    public class_2960 getAnimationResource(WaterShardEntity animatable) {
        return class_2960.method_43902("thematic", "animations/item/water_shard.animation.json");
    }
}
