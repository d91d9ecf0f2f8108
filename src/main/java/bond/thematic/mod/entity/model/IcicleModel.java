/*
 * Maps icicle entities to one fixed geometry file, texture and animation file. It uses the plain
 * GeoModel, so no path is derived from a name and no head turning applies. The animation file sits
 * directly under animations/, not under animations/entity/.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.IcicleEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class IcicleModel extends GeoModel<IcicleEntity> {

    private static final class_2960 MODEL_RESOURCE = new class_2960("thematic", "geo/entity/icicle_entity.geo.json");
    private static final class_2960 TEXTURE_RESOURCE = new class_2960("thematic", "textures/entity/icicle_entity.png");
    private static final class_2960 ANIMATION_RESOURCE = new class_2960("thematic", "animations/icicle.animation.json");

    @Override
    public class_2960 getModelResource(IcicleEntity entity) {
        return MODEL_RESOURCE;
    }

    @Override
    public class_2960 getTextureResource(IcicleEntity entity) {
        return TEXTURE_RESOURCE;
    }

    @Override
    public class_2960 getAnimationResource(IcicleEntity entity) {
        return ANIMATION_RESOURCE;
    }
}
