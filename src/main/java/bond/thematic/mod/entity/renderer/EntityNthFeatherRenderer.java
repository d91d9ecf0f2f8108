/*
 * Renders the feather through a defaulted GeckoLib model whose asset paths come from the
 * nth_feather name; unlike the mace, no rotation to the entity's heading is added.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.NthFeatherEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Thrown Nth metal feather; assets come from the defaulted "nth_feather" entity files.
 */
public class EntityNthFeatherRenderer extends GeoEntityRenderer<NthFeatherEntity> {

    public EntityNthFeatherRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "nth_feather")));
    }
}
