/*
 * Renders the helmet with GeckoLib's defaulted model keyed by garrick_helmet under the thematic
 * namespace; with no overrides, scale, rotation and render type are the base renderer's.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.GarrickHelmetEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Jay Garrick's thrown helmet; assets come from the defaulted "garrick_helmet" entity files.
 */
public class EntityHelmetRenderer extends GeoEntityRenderer<GarrickHelmetEntity> {

    public EntityHelmetRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "garrick_helmet")));
    }
}
