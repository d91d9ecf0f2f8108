package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.criminal.AbstractCriminalEntity;
import bond.thematic.mod.entity.model.CriminalVariantEntityModel;

import net.minecraft.class_5617;

/**
 * Criminals that fight up close or throw things: the criminal model plus the layer that draws the
 * main-hand item in the right hand.
 */
public class MeleeCriminalEntityRenderer extends CriminalVariantEntityRenderer<AbstractCriminalEntity> {

    public MeleeCriminalEntityRenderer(class_5617.class_5618 renderManager, CriminalVariantEntityModel<AbstractCriminalEntity> model) {
        // Sizing stays at 1.0 each way. Only the held-item layer differs from the gun criminal's,
        // and it draws the main-hand item.
        super(renderManager, model, 1.0f, 1.0f);
        addRenderLayer(new MeleeCriminalHeldItemLayer(this));
    }
}
