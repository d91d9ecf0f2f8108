package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.TrainConstructEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Hard-light train construct; assets come from the defaulted "construct_train" entity files, named like
 * the missile construct.
 */
public class EntityTrainConstructRenderer extends GeoEntityRenderer<TrainConstructEntity> {

    public EntityTrainConstructRenderer(class_5617.class_5618 renderManager) {
        // "construct_train" selects the files. TrainConstructEntity registers no controllers, so
        // no animations play.
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "construct_train")));
    }
}
