/*
 * Renders the knife with a defaulted GeckoLib model built from the throwing_knife name, so
 * renaming the assets means changing that string; nothing else is overridden.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ThrowingKnifeEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Thrown knife; assets come from the defaulted "throwing_knife" entity files.
 */
public class EntityThrowingKnifeRenderer extends GeoEntityRenderer<ThrowingKnifeEntity> {

    public EntityThrowingKnifeRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "throwing_knife")));
    }
}
