package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ConstructJetEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Hard-light jet construct; assets come from the defaulted "construct_jet" entity files, named like the
 * missile construct.
 */
public class EntityJetConstructRenderer extends GeoEntityRenderer<ConstructJetEntity> {

    public EntityJetConstructRenderer(class_5617.class_5618 renderManager) {
        // "construct_jet" must match the geometry, texture and animation files in the thematic
        // namespace.
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "construct_jet")));
    }
}
