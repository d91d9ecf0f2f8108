/*
 * Renders Kabal's buzzsaw with GeckoLib, using a defaulted entity model that derives geo, texture
 * and animation paths from one thematic-namespace id.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.KabalBuzzsawEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Kabal's thrown buzzsaw; assets come from the defaulted "kabal_buzzsaw" entity files.
 */
public class KabalBuzzsawRenderer extends GeoEntityRenderer<KabalBuzzsawEntity> {

    public KabalBuzzsawRenderer(class_5617.class_5618 renderManager) {
        // Renaming this id moves all three asset lookups together.
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "kabal_buzzsaw")));
    }
}
