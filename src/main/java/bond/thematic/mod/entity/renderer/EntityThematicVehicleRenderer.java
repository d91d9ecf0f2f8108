package bond.thematic.mod.entity.renderer;

import bond.thematic.api.registries.entity.AbstractVehicleEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renderer shared by the vehicles: the name picks the defaulted entity assets ("batmobile" gives
 * geo/entity/batmobile.geo.json and so on) and the scale sizes the model evenly.
 */
public class EntityThematicVehicleRenderer extends GeoEntityRenderer<AbstractVehicleEntity> {

    public EntityThematicVehicleRenderer(class_5617.class_5618 renderManager, String name, float scale) {
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", name)));
        // The same factor is used for both, so the model keeps its proportions. A scale of 2.0
        // draws it twice as wide and twice as tall.
        this.scaleWidth = scale;
        this.scaleHeight = scale;
    }
}
