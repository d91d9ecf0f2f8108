/*
 * Renders the gel with a GeckoLib defaulted model; the explosive_gel name in the thematic
 * namespace fixes its geometry, texture and animation paths, and nothing else is overridden.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ExplosiveGelEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Thrown explosive gel; assets come from the defaulted "explosive_gel" entity files.
 */
public class EntityExplosiveGelRenderer extends GeoEntityRenderer<ExplosiveGelEntity> {

    public EntityExplosiveGelRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "explosive_gel")));
    }
}
