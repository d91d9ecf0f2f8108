/*
 * Renders the exploding teeth with GeckoLib; one thematic-namespace id lets the defaulted entity
 * model find its geo, texture and animation files.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ExplodingTeethAbstractEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Exploding chattering teeth; assets come from the defaulted "teeth" entity files.
 */
public class TeethRenderer extends GeoEntityRenderer<ExplodingTeethAbstractEntity> {

    public TeethRenderer(class_5617.class_5618 renderManager) {
        // Changing this id changes all three asset paths at once.
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "teeth")));
    }
}
