/*
 * Renders the drone from GeckoLib's default thematic "drone" model and animation paths, but pins
 * the texture to one fixed file whatever the entity's state.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.DroneEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class DroneEntityModel extends DefaultedEntityGeoModel<DroneEntity> {

    private static final class_2960 TEXTURE_RESOURCE = new class_2960("thematic", "textures/entity/drone.png");

    public DroneEntityModel() {
        super(new class_2960("thematic", "drone"));
    }

    @Override
    public class_2960 getTextureResource(DroneEntity entity) {
        return TEXTURE_RESOURCE;
    }
}
