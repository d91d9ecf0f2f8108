package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.BulletEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Bullet fired by the gun criminals; assets come from the defaulted "bullet" entity files.
 */
public class EntityBulletRenderer extends GeoEntityRenderer<BulletEntity> {

    public EntityBulletRenderer(class_5617.class_5618 renderManager) {
        // "bullet" must match the asset file names in the thematic namespace.
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "bullet")));
    }
}
