/*
 * Renders the tentacle with GeckoLib; the defaulted entity model resolves geo, texture and
 * animation files from one id.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.TentacleEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Sea tentacle; assets come from the defaulted "tentacle" entity files.
 */
public class TentacleRenderer extends GeoEntityRenderer<TentacleEntity> {

    public TentacleRenderer(class_5617.class_5618 renderManager) {
        // All three asset paths follow this single id.
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "tentacle")));
    }
}
