/*
 * Renders the dart through GeckoLib's defaulted model, which derives geometry, texture and
 * animation locations from the fletchette name; scale and render type stay at the defaults.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.FletchetteEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Fletchette dart; assets come from the defaulted "fletchette" entity files.
 */
public class EntityFletchetteRenderer extends GeoEntityRenderer<FletchetteEntity> {

    public EntityFletchetteRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "fletchette")));
    }
}
