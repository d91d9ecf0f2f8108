package bond.thematic.mod.entity.renderer;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.entity.model.HumanLikeModel;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Human-shaped mobs (Arkillo, Grundy, the old Flash): the name picks the model's assets and the
 * scale sizes the model evenly.
 */
public class HumanLikeRenderer extends GeoEntityRenderer<AbstractBaseHumanEntity> {

    public HumanLikeRenderer(class_5617.class_5618 renderManager, String name, float scale) {
        super(renderManager, new HumanLikeModel(name));
        // One factor goes to both width and height, so proportions hold; 1.5 makes the mob half
        // again as big each way.
        this.scaleWidth = scale;
        this.scaleHeight = scale;
    }
}
