package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ScientistEntity;
import bond.thematic.mod.entity.model.ScientistEntityModel;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Scientists: the name picks the model's default assets (the model itself switches between the
 * STAR Labs and Silas Stone looks) and the scale sizes the model evenly.
 */
public class ScientistEntityRenderer extends GeoEntityRenderer<ScientistEntity> {

    public ScientistEntityRenderer(class_5617.class_5618 renderManager, String name, float scale) {
        super(renderManager, new ScientistEntityModel(name));
        // Width and height share one factor, so the model scales evenly. The look switch lives in
        // ScientistEntityModel.
        this.scaleWidth = scale;
        this.scaleHeight = scale;
    }
}
