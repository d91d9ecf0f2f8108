package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.criminal.AbstractCriminalEntity;
import bond.thematic.mod.entity.model.CriminalVariantEntityModel;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Criminals and Hydra soldiers, drawn with their variant model and scaled by the given width and
 * height.
 */
public class CriminalVariantEntityRenderer<T extends AbstractCriminalEntity> extends GeoEntityRenderer<T> {

    public CriminalVariantEntityRenderer(class_5617.class_5618 renderManager, CriminalVariantEntityModel<T> model, float scaleWidth, float scaleHeight) {
        super(renderManager, model);
        // Set after super(), so these values win over the parent's defaults for every entity this
        // renderer instance draws.
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
    }
}
